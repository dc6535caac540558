// Stand-in for HorizontalProgressView (com.white.progressview), not served: a horizontal progress bar
// that draws the reached part, the rest, and the percentage between them.
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate, it is an ordinary horizontal ProgressBar. Otherwise it draws a blue line
 * up to the progress, the percentage text, then a grey line to the end.
 */
public class HorizontalProgressView extends ProgressBar {

    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = context.getResources().getDisplayMetrics().density;
        reached.setColor(0xFF3F8FE8);
        unreached.setColor(0xFFD3D3D3);
        text.setColor(0xFF3F8FE8);
        text.setTextSize(10 * density);
        reached.setStrokeWidth(2 * density);
        unreached.setStrokeWidth(2 * density);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (isIndeterminate()) {
            super.onDraw(canvas);
            return;
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        float fraction = getMax() > 0 ? (float) getProgress() / getMax() : 0f;
        String label = (int) (fraction * 100) + "%";
        float labelWidth = text.measureText(label);
        float gap = labelWidth / 4;
        float end = left + (right - left - labelWidth - 2 * gap) * fraction;
        if (end > left) {
            canvas.drawLine(left, y, end, y, reached);
        }
        canvas.drawText(label, end + gap, y - (text.descent() + text.ascent()) / 2, text);
        float rest = end + labelWidth + 2 * gap;
        if (rest < right) {
            canvas.drawLine(rest, y, right, y, unreached);
        }
    }
}
