package com.pellavia.www.company.mllx.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pellavia.www.company.mllx.R;

/**
 * Shows one of four views: 0 content (the view's XML child), 1 error, 2 empty, 3 loading. The
 * error, empty and loading views come from msv_errorView, msv_emptyView and msv_loadingView, or
 * from view_state_error, view_state_empty and view_state_loading when the layout names none.
 */
public class MultiStateView extends FrameLayout {
    private static final int CONTENT = 0;
    private static final int ERROR = 1;
    private static final int EMPTY = 2;
    private static final int LOADING = 3;

    private final View[] views = new View[4];
    private int viewState;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, CONTENT);
        addStateView(ERROR, a.getResourceId(R.styleable.MultiStateView_msv_errorView, R.layout.view_state_error));
        addStateView(EMPTY, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, R.layout.view_state_empty));
        addStateView(LOADING, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, R.layout.view_state_loading));
        a.recycle();
    }

    private void addStateView(int state, int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        views[state] = view;
        addView(view);
    }

    /**
     * Any child that is not one of the state views is the content; the last one added wins.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != views[ERROR] && child != views[EMPTY] && child != views[LOADING]) {
            views[CONTENT] = child;
        }
        updateVisibility();
    }

    /**
     * The view shown for state (0 to 3), or null when there is none, e.g. no content child yet.
     */
    public View getView(int state) {
        return state >= CONTENT && state <= LOADING ? views[state] : null;
    }

    /**
     * Shows the view of state and hides the others.
     */
    public void setViewState(int state) {
        viewState = state;
        updateVisibility();
    }

    private void updateVisibility() {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == viewState ? View.VISIBLE : View.GONE);
            }
        }
    }
}
