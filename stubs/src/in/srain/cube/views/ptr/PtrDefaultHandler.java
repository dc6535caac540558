// Stand-in for ultra-ptr's load-more fork (in.srain.cube:ptr-load-more), not served: refresh
// allowed while the content can't scroll further up.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
