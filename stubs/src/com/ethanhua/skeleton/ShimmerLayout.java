// Part of the Skeleton stand-in (com.ethanhua.skeleton), not served: a frame that sweeps a light
// band of one colour across the shapes of its children, over and over.
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.widget.FrameLayout;

/** One sweep takes duration ms; the band is tilted by angle degrees. */
class ShimmerLayout extends FrameLayout {

    private final Paint paint = new Paint();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final int color;
    private final int angle;

    ShimmerLayout(Context context, View content, int color, int duration, int angle) {
        super(context);
        this.color = color;
        this.angle = angle;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        addView(content);
        setWillNotDraw(false);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> invalidate());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        float band = width / 2f;
        float x = -band + (width + band) * (Float) animator.getAnimatedValue();
        float rise = (float) Math.tan(Math.toRadians(angle)) * band;
        paint.setShader(new LinearGradient(x, 0, x + band, rise,
                new int[]{color & 0x00ffffff, color, color & 0x00ffffff}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        canvas.restoreToCount(layer);
    }
}
