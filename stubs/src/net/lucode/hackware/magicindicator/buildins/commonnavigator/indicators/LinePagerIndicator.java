// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), not served:
// a rounded line under the current title that slides to the next one as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In MODE_EXACTLY the line is lineWidth long, centred under the title's content; in the default
 * mode it spans the content. It sits yOffset above the bottom. While scrolling, its left end moves
 * by the start interpolator and its right end by the end interpolator; with several colours, the
 * colour of page i is colors[i % n], blended while scrolling.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * Only MODE_EXACTLY is defined in this stub. The library also has MODE_MATCH_EDGE, its
     * default, which spans the whole title, and MODE_WRAP_CONTENT. Here any other mode value spans
     * whatever bounds the navigator passes.
     */
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> contentBounds) {
        positions = contentBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(position, positions.size() - 1));
        int next = Math.min(current + 1, positions.size() - 1);
        Rect from = positions.get(current);
        Rect to = positions.get(next);
        float fromLeft = leftOf(from);
        float fromRight = rightOf(from);
        float toLeft = leftOf(to);
        float toRight = rightOf(to);
        line.left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(positionOffset);
        line.right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(positionOffset);
        line.bottom = getHeight() - yOffset;
        line.top = line.bottom - lineHeight;
        if (!colors.isEmpty()) {
            int fromColor = colors.get(current % colors.size());
            int toColor = colors.get(next % colors.size());
            paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, fromColor, toColor));
        }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float leftOf(Rect content) {
        return mode == MODE_EXACTLY ? content.exactCenterX() - lineWidth / 2 : content.left;
    }

    private float rightOf(Rect content) {
        return mode == MODE_EXACTLY ? content.exactCenterX() + lineWidth / 2 : content.right;
    }
}
