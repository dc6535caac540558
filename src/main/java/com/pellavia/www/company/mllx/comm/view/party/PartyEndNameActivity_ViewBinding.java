/*
 * Connects PartyEndNameActivity's @BindView fields and @OnClick method to the views in its layout,
 * and clears them in unbind. Each field is found by id under source, with an exception if it is
 * missing or of the wrong type; back_img and menu_fy get debouncing listeners that call
 * target.onClick. Only the two click views are kept, so unbind can remove their listeners, and a
 * second unbind throws.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class PartyEndNameActivity_ViewBinding implements Unbinder {
    private PartyEndNameActivity target;

    private View view7f08005e;
    private View view7f0801b6;

    public PartyEndNameActivity_ViewBinding(PartyEndNameActivity target) {
        // Looks views up under the decor view, so the content view must be set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    public PartyEndNameActivity_ViewBinding(final PartyEndNameActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error thrown if the lookup fails.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.menu_recycler_view = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menu_recycler_view'", BetterRecyclerView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", BetterRecyclerView.class);
        target.menu_img = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menu_img'", ImageView.class);
        // back_img and menu_fy share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view7f08005e = view;
        // Rapid repeat taps are dropped, so one tap on the menu opens one search screen.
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
        PartyEndNameActivity target = this.target;
        // target serves as the bound flag; null means bindings are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released.
        target.title_tv = null;
        target.multiStateView = null;
        target.menu_recycler_view = null;
        target.recycler_view = null;
        target.menu_img = null;

        // Removing listeners stops them from holding on to the activity.
        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
        view7f0801b6.setOnClickListener(null);
        view7f0801b6 = null;
    }
}
