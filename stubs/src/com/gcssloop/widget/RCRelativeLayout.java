// Stand-in for RCLayout's RCRelativeLayout (com.gcssloop.widget), not served: a RelativeLayout whose
// children are clipped to rounded corners of radius app:round_corner.
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pellavia.www.company.mllx.R;

/** With no round_corner (0) it draws exactly like a RelativeLayout. */
public class RCRelativeLayout extends RelativeLayout {

    private final float radius;
    private final Path clip = new Path();

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
        radius = a.getDimension(R.styleable.RCRelativeLayout_round_corner, 0);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
