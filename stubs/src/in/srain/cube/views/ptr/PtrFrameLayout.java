// Stand-in for ultra-ptr's load-more fork (in.srain.cube:ptr-load-more), not served (Maven Central
// has only the plain ultra-ptr, whose PtrUIHandler differs): a frame whose content can be pulled
// down to refresh (header) or up to load more (footer), telling its handler and UI handlers.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ultra-ptr, whose frame scrolls the header and content with an animation, this frame sets
 * each offset at once through moveTo and lays out again, so UI handlers get one position change
 * per move rather than a series of animated steps.
 */
public class PtrFrameLayout extends ViewGroup {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private View header;
    private View footer;
    private View content;
    private PtrHandler handler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final PtrIndicator indicator = new PtrIndicator();

    private byte status = PTR_STATUS_INIT;
    /** Pull offset: above 0 the header shows, below 0 the footer. */
    private int offset;
    private boolean loadingHeader = true;
    private boolean autoRefresh;
    private boolean pullToRefresh;
    private boolean disableHorizontal;
    private float resistance = 1.7f;
    private float ratioToRefresh = 1.2f;
    private int loadingMinTime;
    private long loadingStart;

    private float downX;
    private float lastY;
    private boolean dragging;
    private boolean horizontal;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View view) {
        if (footer != null) removeView(footer);
        footer = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        uiHandlers.add(uiHandler);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        handler = ptrHandler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioToRefresh = ratio;
    }

    /**
     * In ultra-ptr this duration sets how long the header takes to scroll closed; here the
     * argument is dropped, and reset() jumps the offset straight to 0.
     */
    public void setDurationToCloseHeader(int duration) {
        // the stand-in moves at once
    }

    public void setLoadingMinTime(int time) {
        loadingMinTime = time;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        disableHorizontal = disable;
    }

    public int getOffsetToRefresh() {
        return (int) (height(header) * ratioToRefresh);
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * In ultra-ptr, atOnce decides whether refreshing begins right away or only once the header
     * has scrolled into view; here atOnce is ignored, the header is placed at its full height
     * immediately, and loading starts in the same call.
     */
    public void autoRefresh(boolean atOnce) {
        if (status != PTR_STATUS_INIT) return;
        autoRefresh = true;
        status = PTR_STATUS_PREPARE;
        for (PtrUIHandler h : uiHandlers) h.onUIRefreshPrepare(this);
        moveTo(height(header), false);
        startLoading(true);
    }

    public void refreshComplete() {
        if (status != PTR_STATUS_LOADING) return;
        long left = loadingMinTime - (System.currentTimeMillis() - loadingStart);
        if (left > 0) {
            postDelayed(this::refreshComplete, left);
            loadingStart -= left;
            return;
        }
        status = PTR_STATUS_COMPLETE;
        for (PtrUIHandler h : uiHandlers) h.onUIRefreshComplete(this, loadingHeader);
        reset();
    }

    private void startLoading(boolean isHeader) {
        status = PTR_STATUS_LOADING;
        loadingHeader = isHeader;
        loadingStart = System.currentTimeMillis();
        for (PtrUIHandler h : uiHandlers) h.onUIRefreshBegin(this);
        if (handler == null) return;
        if (isHeader) handler.onRefreshBegin(this);
        else ((PtrHandler2) handler).onLoadMoreBegin(this);
    }

    private void reset() {
        moveTo(0, false);
        status = PTR_STATUS_INIT;
        autoRefresh = false;
        for (PtrUIHandler h : uiHandlers) h.onUIReset(this);
    }

    private void moveTo(int to, boolean underTouch) {
        offset = to;
        indicator.setCurrentPos(Math.abs(to));
        for (PtrUIHandler h : uiHandlers) h.onUIPositionChange(this, underTouch, status, indicator);
        requestLayout();
    }

    private static int height(View v) {
        return v == null ? 0 : v.getMeasuredHeight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) content = child;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || content == null || handler == null || status == PTR_STATUS_LOADING) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                lastY = e.getY();
                dragging = false;
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (e.getY() - lastY) / resistance;
                if (!dragging && disableHorizontal && Math.abs(e.getX() - downX) > Math.abs(e.getY() - lastY)) {
                    horizontal = true;
                }
                lastY = e.getY();
                if (horizontal) break;
                boolean down = offset > 0 || (offset == 0 && dy > 0 && handler.checkCanDoRefresh(this, content, header));
                boolean up = offset < 0 || (offset == 0 && dy < 0 && footer != null && handler instanceof PtrHandler2
                        && ((PtrHandler2) handler).checkCanDoLoadMore(this, content, footer));
                if (!down && !up) break;
                if (!dragging) {
                    dragging = true;
                    status = PTR_STATUS_PREPARE;
                    for (PtrUIHandler h : uiHandlers) h.onUIRefreshPrepare(this);
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                int to = (int) (offset + dy);
                moveTo(down ? Math.max(to, 0) : Math.min(to, 0), true);
                if (pullToRefresh && Math.abs(offset) >= getOffsetToRefresh()) {
                    dragging = false;
                    startLoading(offset > 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) break;
                dragging = false;
                if (Math.abs(offset) >= getOffsetToRefresh() && offset != 0) {
                    boolean isHeader = offset > 0;
                    moveTo(isHeader ? height(header) : -height(footer), false);
                    startLoading(isHeader);
                } else {
                    reset();
                }
                return true;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (header != null) header.layout(0, offset - height(header), width, offset);
        if (content != null) content.layout(0, offset, width, offset + height);
        if (footer != null) footer.layout(0, height + offset, width, height + offset + height(footer));
    }
}
