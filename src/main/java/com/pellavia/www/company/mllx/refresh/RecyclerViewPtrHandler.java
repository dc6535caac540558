package com.pellavia.www.company.mllx.refresh;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Base pull-to-refresh handler that allows a pull only when the RecyclerView is empty or scrolled
 * to its very top.
 */
public abstract class RecyclerViewPtrHandler implements PtrHandler {

    private RecyclerView recyclerView;

    public RecyclerViewPtrHandler(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    /**
     * True for an empty list or when item 0 is at the top. Layout managers other than Linear and
     * StaggeredGrid always give false once children exist. GridLayoutManager extends
     * LinearLayoutManager, so it takes the first branch.
     */
    public static boolean checkCanDoRefresh(RecyclerView recyclerView) {
        if (recyclerView.getChildCount() == 0) {
            return true;
        }

        // first view is not top
        if (recyclerView.getChildAt(0).getTop() != 0) {
            return false;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

            // -1 is RecyclerView.NO_POSITION, meaning no item is fully visible. Any position above
            // 0 falls through to false.
            if (firstVisibleItemPosition == 0) {
                // If the first item is completely visible
                return true;
            } else if (firstVisibleItemPosition == -1) {
                // If no item is completely visible, return true if the first visible item is the
                // 0th item
                return linearLayoutManager.findFirstVisibleItemPosition() == 0 ? true : false;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The array holds one entry per span. An entry of -1 means that span has no item
                // in range.
                int[] firstPositions = staggeredGridLayoutManager
                        .findFirstVisibleItemPositions(null);

                // Determine if any of the first fully visible items is the 0th item. If no item is fully
			    // visible, return true if any of the items visible is the 0th item
                boolean allEqualNeg1 = true;
                for (int i = 0; i < firstPositions.length; i++) {
                    if (firstPositions[i] == 0) {
                        return true;
                    }

                    if (firstPositions[i] != -1) {
                        allEqualNeg1 = false;
                    }
                }

                // all items are not visible, so check if the 0th items is visible
                if (allEqualNeg1) {
                    firstPositions = staggeredGridLayoutManager
                            .findFirstVisibleItemPositions(null);
                    for (int i = 0; i < firstPositions.length; i++) {
                        if (firstPositions[i] == 0) {
                            return true;
                        }
                    }
                }
            }

        return false;
    }

    public boolean checkCanDoRefresh() {
        return RecyclerViewPtrHandler.checkCanDoRefresh(recyclerView);
    }

    /**
     * PtrFrameLayout asks this before starting a pull. The frame, content and header views are
     * ignored.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkCanDoRefresh();
    }

}
