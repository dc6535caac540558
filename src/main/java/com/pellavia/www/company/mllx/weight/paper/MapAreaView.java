/*
 * An image view that reports taps to a Handler and can briefly shade a region. A press records
 * where the finger went down, and on release or cancel a movement under 6 pixels on both axes
 * counts as a tap. A tap is sent as message 0 carrying a MapPoint with the release position.
 * setClickPath fills the given path over the image, and a runnable clears it refresh_time
 * milliseconds later. setHandler must come before setClickPath, because setClickPath posts through
 * mHandler without checking it for null.
 */
package com.pellavia.www.company.mllx.weight.paper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashSet;
import java.util.Set;

public class MapAreaView extends AppCompatImageView {

    /**
     * Delay in milliseconds before a shaded path is cleared.
     */
    public static final int refresh_time = 300;
    protected Paint paint = new Paint();
    private Context mContext;
    private Handler mHandler;
    private Set<String> mFocus;
    private Path mPath;
    /**
     * 是否移动。
     */
    private boolean isMove;
    private int firstX;
    private int secondX;
    private int x1;
    private int x2;
    private int y1;
    private int y2;

    public MapAreaView(Context context) {
        super(context);
        mContext = context;
        initDatas();
    }

    public MapAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initDatas();
    }

    private void initDatas() {
        mFocus = new HashSet<>();
        paint.setStyle(Paint.Style.FILL);
        // 0x3F alpha over black gives a translucent fill, 63 out of 255, so the image shows
        // through the shading.
        paint.setColor(0x3F000000);
        initMapArea();
    }


    protected RectF mPathRectF = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPath != null) {
            // The path is drawn after super.onDraw, so the shading lies on top of the image.
            canvas.drawPath(mPath, paint);
        }
    }

    public void setClickPath(Path clickPath) {
        this.mPath = clickPath;
        this.invalidate();
        mHandler.postDelayed(run, refresh_time);
    }

    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Clearing mPath makes the next draw show the plain image, and postInvalidate can
            // request that draw from any thread.
            mPath = null;
            MapAreaView.this.postInvalidate();
        }
    };

    PointF downP = new PointF();
    PointF curP = new PointF(); // 获取当前手指位置

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // curP is refreshed on every event, so at release it holds the lift-off point that is
        // compared with downP.
        curP.x = event.getX();
        curP.y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstX = (int) event.getX();
                x1 = (int) event.getX();
                y1 = (int) event.getY();
                downP.x = event.getX();
                downP.y = event.getY();
                // Returning true for the press is what makes the view receive the following move
                // and release events.
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                secondX = (int) event.getX();
                x2 = (int) event.getX();
                y2 = (int) event.getY();
                // Treat a release close to the press position as a click
                if (Math.abs(downP.x - curP.x) < 6 && Math.abs(downP.y - curP.y) < 6) {
                    if (mHandler != null) {
                        MapPoint mp = new MapPoint(event.getX(), event.getY());
                        // The Handler gets what 0 with the MapPoint as obj, and sendToTarget
                        // queues it to that Handler.
                        Message msg = mHandler.obtainMessage(0, mp);
                        msg.sendToTarget();
                    }
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void checkAreas(MotionEvent event) {

    }


    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void initMapArea() {

    }
}
