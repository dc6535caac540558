/*
 * Plays a frame-by-frame animation in an ImageView by decoding each frame's drawable in turn on
 * the UI thread. The constructor reads the frame list from an XML resource whose item elements
 * name drawables, shows the first frame, and decodes it into a bitmap that later decodes use as
 * inBitmap. start() posts a runnable that reschedules itself every delayMillis and swaps in the
 * next frame from getNext(). stop() only clears shouldRun, so the loop ends on its next tick,
 * which resets the flags and notifies the listener. The ImageView is held through a SoftReference,
 * and the loop also ends once it has been cleared.
 */
package com.pellavia.www.company.mllx.refresh;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.ImageView;

import com.pellavia.www.company.mllx.image.GlideApp;
import com.silencedut.taskscheduler.TaskScheduler;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class FramesSequenceAnimation {

    /**
     * Time between frames, taken as 1000 / fps with integer division, so 18 fps gives 55 ms.
     */
    private int delayMillis;
    /**
     * Index of the frame last shown. It starts at -1 so that the first getNext() returns index 0.
     */
    private int currentFrames;
    private SoftReference<ImageView> mSoftReferenceImageView;
    private boolean shouldRun; // 动画是否应继续播放
    private boolean isRunning; // 帧循环是否正在执行
    /**
     * Set when a runnable is posted and cleared only when the loop exits. It stops a second
     * start() from posting a second loop before the first tick has set isRunning.
     */
    private boolean isStart = false; // 是否已经启动过帧循环
    private boolean oneShot = false;

    private BitmapFactory.Options bitmapOptions; // 位图缓存 意味着重复使用相同的位图(如果可能的话)作为后续解码的输入
    private Bitmap bitmap = null;
    private FramesSequenceAnimationListener onAnimationStoppedListener;
    private Context context;
    private int framesResourceID;
    private List<Integer> animationFrames;

    public FramesSequenceAnimation(Context context, ImageView imageView, int framesResourceID, int fps) {
        this.context = context;
        this.framesResourceID = framesResourceID;
        currentFrames = -1;
        shouldRun = false;
        isRunning = false;
        // An fps of 0 throws ArithmeticException here.
        delayMillis = 1000 / fps;
        mSoftReferenceImageView = new SoftReference<>(imageView);
        getFramesResource();
        // Needs at least one parsed frame, and its drawable must be a BitmapDrawable for the cast
        // below.
        imageView.setImageResource(animationFrames.get(0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            this.bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inBitmap = this.bitmap;
            bitmapOptions.inMutable = true;
            bitmapOptions.inSampleSize = 1;
        }

        // Decodes frame 0 (getNext moves currentFrames from -1 to 0) with fresh options. The
        // result is then set as inBitmap so that later decodes can write into it.
        bitmapOptions = newOptions();
        this.bitmap = decode(bitmapOptions, getNext());
        bitmapOptions.inBitmap = bitmap;
    }

    /**
     * 显示
     *
     * @param res
     * @param view
     */
    public void displayFromDrawable(int res, final ImageView view) {
        // Loads the resource through Glide, apart from the frame loop.
        GlideApp.with(view).load(res).into(view);
    }

    /**
     * 新的管理选项
     */
    private BitmapFactory.Options newOptions() {

        BitmapFactory.Options o = new BitmapFactory.Options();
        //如果inSampleSize的值不是2的指数倍,非2的指数会向下取最近的2的指数 最小是1
        //eg: 如果是5，则向下取成4
        o.inSampleSize = 1;
        o.inMutable = true;
        // 如果设置成true，则decodefile()只会返回bitmap的宽和高，不会返回image，也就是说不会将图片真正加载到内存当中
        o.inJustDecodeBounds = false;
        //启用可清除的位图
        o.inPurgeable = true;
        o.inInputShareable = true;
        // RGB_565 stores two bytes per pixel and no alpha.
        o.inPreferredConfig = Bitmap.Config.RGB_565;
        return o;
    }

    private Bitmap decode(BitmapFactory.Options options, int res) {
        return BitmapFactory.decodeResource(mSoftReferenceImageView.get().getResources(), res, bitmapOptions);
    }

    public void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
    }

    /**
     * Advances to the next frame ID. With 3 frames and currentFrames 2, it becomes 3, then wraps
     * to 0 when looping. In one-shot mode it stays at 2 and clears shouldRun, so the next tick
     * stops the loop.
     */
    private int getNext() {
        currentFrames++;
        if (currentFrames >= animationFrames.size()) {
            if (oneShot) {
                shouldRun = false;
                currentFrames = animationFrames.size() - 1;
            } else {
                currentFrames = 0;
            }
        }
        return animationFrames.get(currentFrames);
    }

    public synchronized void start() {
        // Set before the early returns, so start() after stop() keeps a loop that is still pending
        // alive instead of letting it exit.
        shouldRun = true;
        if (isRunning) {
            return;
        }
        if (isStart) {
            return;
        }
        isStart = true;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ImageView imageView = mSoftReferenceImageView.get();
                // The stop path: the flags are reset so a later start() can post a new loop.
                if (!shouldRun || imageView == null) {
                    isRunning = false;
                    isStart = false;
                    if (onAnimationStoppedListener != null) {
                        onAnimationStoppedListener.AnimationStopped();
                    }
                    return;
                }

                isRunning = true;
                // The next tick is scheduled before this frame is drawn, so a failed decode below
                // does not break the loop.
                TaskScheduler.runOnUIThread(this, delayMillis);

                // While the view is not shown, the frame index does not advance, but ticks keep
                // coming.
                if (imageView.isShown()) {
                    int imageRes = getNext();
                    // Decoding by stream is tried only when a bitmap is held. Otherwise the frame
                    // is set directly as a resource.
                    if (FramesSequenceAnimation.this.bitmap != null) {
                        if (FramesSequenceAnimation.this.bitmap != null && !FramesSequenceAnimation.this.bitmap.isRecycled()) {
                            FramesSequenceAnimation.this.bitmap.recycle();
                            FramesSequenceAnimation.this.bitmap = null;
                        }
                        try {
                            InputStream stream = imageView.getResources().openRawResource(imageRes);
                            FramesSequenceAnimation.this.bitmap = BitmapFactory.decodeStream(stream, null, bitmapOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (FramesSequenceAnimation.this.bitmap != null) {
                                FramesSequenceAnimation.this.bitmap.recycle();
                                FramesSequenceAnimation.this.bitmap = null;
                            }
                        }
                        if (FramesSequenceAnimation.this.bitmap != null) {
                            imageView.setImageBitmap(FramesSequenceAnimation.this.bitmap);
                        } else {
                            imageView.setImageResource(imageRes);
                        }
                    } else {
                        imageView.setImageResource(imageRes);
                    }
                }
            }
        };

        TaskScheduler.runOnUIThread(runnable);
    }

    /**
     * 停止播放动画。
     */
    public synchronized void stop() {
        // Takes effect on the UI thread at the next scheduled tick, not right away.
        shouldRun = false;
    }

    private void getFramesResource() {
        loadFromXml(framesResourceID, context);
    }

    /**
     * Each item start tag adds one entry, in document order. An item with no matching attribute
     * adds 0. If parsing throws, the frames read so far are kept and the parser is still closed.
     */
    private void loadFromXml(int resId, Context context) {

        animationFrames = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(resId);

        try {
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    // Start document
                } else if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("item")) {
                        int animationFrameId = 0;
                        for (int attributeIndex = 0; attributeIndex < parser.getAttributeCount(); attributeIndex++) {
                            if (parser.getAttributeName(attributeIndex).equals("drawable") || parser.getAttributeName(attributeIndex).equals("android:drawable-xhdpi")) {
                                // The compiled attribute value starts with '@' before the numeric
                                // resource ID, so "@123" becomes 123.
                                animationFrameId = Integer.parseInt(parser.getAttributeValue(attributeIndex)
                                        .substring(1));
                            }
                        }
                        animationFrames.add(animationFrameId);
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }

    public void setFramesSequenceAnimationListener(FramesSequenceAnimationListener onAnimationStoppedListener) {
        this.onAnimationStoppedListener = onAnimationStoppedListener;
    }

    public interface FramesSequenceAnimationListener {
        public void AnimationStarted();

        public void AnimationStopped();
    }
}
