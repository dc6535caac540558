// Stand-in for HorizontalRefreshLayout's RefreshHeader (xiao.free.horizontalrefreshlayout), not
// served: the view shown at an end of a sideways refresh layout while it is dragged.
package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {

    /** A drag from the given end (mode) started; view is the header's view. */
    void onStart(int mode, View view);

    /** Dragged distance px so far, percent of the refresh distance. */
    void onDragging(float distance, float percent, View view);

    /** Far enough: releasing now refreshes. */
    void onReadyToRelease(View view);

    void onRefreshing(View view);

    /** Makes the header's view for parent. */
    View getView(ViewGroup parent);
}
