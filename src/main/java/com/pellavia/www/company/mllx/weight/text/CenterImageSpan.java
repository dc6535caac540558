/*
 * An ImageSpan that draws its drawable centered vertically on the text line instead of resting it
 * on the baseline.
 */
package com.pellavia.www.company.mllx.weight.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 处理ImageSpan图片与文字对齐的问题。将自适应图片居中
 */
public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    public CenterImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The text's vertical middle is y plus half of (ascent + descent), with ascent negative;
        // half the drawable height is then subtracted. Example: y=40, ascent=-30, descent=8 gives
        // (80-22)/2=29, and a drawable with bottom 20 lands at 19.
        int transY = (y + y + metrics.descent + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
