/*
 * Draws a thin two-colour bar with its percentage label riding along it. setProgress clamps the
 * value and invalidates; onMeasure makes the height the taller of the label and the bar, plus
 * padding; onDraw places the label at a point proportional to progress and draws the reached bar
 * before it and the unreached bar after it. Sizes are given in dp and turned into pixels with the
 * screen density when the view is built.
 */
package com.pellavia.www.company.mllx.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar out of 100 with its percentage written on it: the reached part of the
 * bar, then "NN%", then the unreached part. The vote rows step it up one point at a time.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes, fixed at construction from the dp values.
     */
    private final float barHeight;
    private final float textGap;
    /**
     * Kept within 0..100 by setProgress.
     */
    private int progress = 0;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(Color.parseColor("#FFFF4444"));
        unreachedPaint.setColor(Color.parseColor("#FFDDDDDD"));
        textPaint.setColor(Color.parseColor("#FFFF4444"));
        barHeight = dp(2);
        textGap = dp(3);
        textPaint.setTextSize(dp(10));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /**
     * Goes through setProgress, so stepping past the top stops there: 99 plus 5 gives 100.
     */
    public void incrementProgressBy(int by) {
        setProgress(progress + by);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ascent is negative, so this is the full font height the label needs.
        int textHeight = (int) (textPaint.descent() - textPaint.ascent());
        int height = Math.max(textHeight, (int) barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The label's left edge travels over the width minus the label's own width, so at 100 it
        // ends flush with the right padding: width 300, label 30, progress 50 gives left + 135.
        float textStart = left + (width - textWidth) * progress / MAX;
        float barTop = centerY - barHeight / 2;
        // Near 0 the reached segment would have zero or negative length, so it is left out and the
        // label starts at the left edge.
        if (textStart - textGap > left) {
            canvas.drawRect(left, barTop, textStart - textGap, barTop + barHeight, reachedPaint);
        }
        // Subtracting half of descent plus ascent (a negative sum) moves the baseline down so the
        // glyphs are centred on the bar's centre line.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textGap;
        // At 100 the label reaches the right edge, so there is no unreached part to draw.
        if (unreachedStart < left + width) {
            canvas.drawRect(unreachedStart, barTop, left + width, barTop + barHeight, unreachedPaint);
        }
    }
}
