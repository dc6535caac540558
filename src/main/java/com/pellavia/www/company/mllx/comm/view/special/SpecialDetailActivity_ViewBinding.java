/*
 * Connects SpecialDetailActivity's bound fields and click handler to its layout, and undoes that
 * on unbind. Six views are looked up by id in the source, each required to exist with the expected
 * type. menu_img is both a field and a click source, so it is found once as a View, cast to
 * ImageView, and given a listener. menu_img and back_img both send debounced clicks to
 * target.onClick, which tells them apart by id. unbind works only once, clearing the target, the
 * six fields and both listeners.
 */
package com.pellavia.www.company.mllx.comm.view.special;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class SpecialDetailActivity_ViewBinding implements Unbinder {

    private SpecialDetailActivity target;

    /**
     * Click sources kept for unbind: menu_img and back_img.
     */
    private View view2131231159;
    private View view2131230814;

    public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target) {
        // With no explicit source, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SpecialDetailActivity_ViewBinding(final SpecialDetailActivity target, View source) {
        this.target = target;

        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BetterRecyclerView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        view2131231159 = Utils.findRequiredView(source, R.id.menu_img, "field 'menu_img' and method 'onClick'");
        // castView checks the type of the view already found instead of looking it up again.
        target.menu_img = Utils.castView(view2131231159, R.id.menu_img, "field 'menu_img'", ImageView.class);
        view2131231159.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", FrameLayout.class);
        view2131230814 = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view2131230814.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialDetailActivity target = this.target;
        // Throws if unbind already ran, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateView = null;
        target.refush_view = null;
        target.recyclerView = null;
        target.title_tv = null;
        target.menu_img = null;
        target.show = null;

        // Removing both listeners drops the references they hold to the activity.
        view2131231159.setOnClickListener(null);
        view2131231159 = null;
        view2131230814.setOnClickListener(null);
        view2131230814 = null;

    }
}
