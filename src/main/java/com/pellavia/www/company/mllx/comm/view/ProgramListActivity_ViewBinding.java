/*
 * Binds ProgramListActivity's views: the constructor looks up the three required views and stores
 * them in the activity's fields, then routes back-button clicks to the activity's onClick. unbind
 * reverses each step and can run only once.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class ProgramListActivity_ViewBinding implements Unbinder {
    private ProgramListActivity target;

    private View view2131230814;

    public ProgramListActivity_ViewBinding(ProgramListActivity target) {
        // The window's decor view serves as the search root, so every id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ProgramListActivity_ViewBinding(final ProgramListActivity target, View source) {
        this.target = target;

        View view;
        target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
        // The back view is kept in a field so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view2131230814 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so back cannot fire twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ProgramListActivity target = this.target;
        // target is cleared at the first unbind, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refush_view = null;
        target.multiStateView = null;
        target.recyclerview = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        view2131230814.setOnClickListener(null);
        view2131230814 = null;

    }
}
