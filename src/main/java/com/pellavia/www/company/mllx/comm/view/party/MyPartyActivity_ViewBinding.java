/*
 * Connects MyPartyActivity's @BindView fields and @OnClick method to the views in its layout, and
 * undoes that in unbind. Construction looks up every required view by id under source, failing if
 * one is missing or of the wrong type, and gives back_img and menu_fy a DebouncingOnClickListener
 * that forwards to target.onClick. The two clicked views are kept in fields only so that unbind
 * can take their listeners off again; unbind works once and throws on a second call.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class MyPartyActivity_ViewBinding implements Unbinder {
    private MyPartyActivity target;

    private View view7f08005e;
    private View view7f0801b6;

    /**
     * Uses the window's decor view as the root, so the activity's content view has to be set
     * before this constructor runs.
     */
    public MyPartyActivity_ViewBinding(MyPartyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPartyActivity_ViewBinding(final MyPartyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view cannot be cast; the quoted
        // text names the field in that error message.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
        // Both clicks reach the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view7f08005e = view;
        // ButterKnife's debouncing listener drops a click that comes in right after another, so a
        // fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_fy, "method 'onClick'");
        view7f0801b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPartyActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, and any later use of them in the activity fails
        // with a NullPointerException.
        target.title_tv = null;
        target.menu_tv = null;
        target.multiStateView = null;
        target.refush_view = null;
        target.recyclerview = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
        view7f0801b6.setOnClickListener(null);
        view7f0801b6 = null;
    }
}
