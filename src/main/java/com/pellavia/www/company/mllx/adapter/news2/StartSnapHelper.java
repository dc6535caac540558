package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper for a horizontal strip: when a fling or drag ends, the item nearest the start edge
 * lines up with it (LinearSnapHelper centres instead). Once the strip has reached its end it is
 * left there, so the last item can show in full.
 */
public class StartSnapHelper extends LinearSnapHelper {
    private OrientationHelper helper;

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        OrientationHelper h = helper(layoutManager);
        return new int[]{h.getDecoratedStart(targetView) - h.getStartAfterPadding(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
            return null;
        }
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        View view = lm.findViewByPosition(first);
        OrientationHelper h = helper(layoutManager);
        // Past half hidden, the next item is the nearer one to line up.
        if (h.getDecoratedEnd(view) >= h.getDecoratedMeasurement(view) / 2) {
            return view;
        }
        return lm.findViewByPosition(first + 1);
    }
}
