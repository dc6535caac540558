/*
 * Connects SpecialActivity's bound fields and back-button handler to the views of its layout, and
 * disconnects them on unbind. Each field is looked up by id in the source view and must exist with
 * the expected type, or the constructor throws. Back-image clicks reach target.onClick through a
 * debouncing listener. unbind can run only once: it clears the target, the four view fields and
 * the click listener.
 */
package com.pellavia.www.company.mllx.comm.view.special;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class SpecialActivity_ViewBinding implements Unbinder {

    private SpecialActivity target;

    /**
     * Kept so unbind can remove the click listener from the back image.
     */
    private View view2131230814;

    public SpecialActivity_ViewBinding(SpecialActivity target) {
        // With no explicit source, the window's decor view is searched, so the layout must already
        // be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
        this.target = target;

        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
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
        SpecialActivity target = this.target;
        // A second unbind fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multiStateView = null;
        target.refush_view = null;
        target.recyclerview = null;
        target.title_tv = null;

        // Removing the listener drops the reference it holds to the activity.
        view2131230814.setOnClickListener(null);
        view2131230814 = null;

    }
}
