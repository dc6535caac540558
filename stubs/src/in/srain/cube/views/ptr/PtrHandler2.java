// Stand-in for ultra-ptr's load-more fork (in.srain.cube:ptr-load-more), not served: a handler
// that also loads more when the content is pulled up at its end.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {

    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
