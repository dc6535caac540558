// Stand-in for ultra-ptr's load-more fork (in.srain.cube:ptr-load-more), not served: whether the
// content may be pulled down, and what a refresh does.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
