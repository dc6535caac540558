/*
 * Connects PartyDetailActivity's @BindView fields and @OnClick method to the views in its layout,
 * and clears them in unbind. subscribe_tv is both a bound field and a click source, so its view is
 * found once, cast for the field and kept for the listener; back_img is only a click source. Both
 * listeners debounce and forward to target.onClick, and unbind throws if it is called a second
 * time.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PartyDetailActivity_ViewBinding implements Unbinder {
    private PartyDetailActivity target;

    private View view7f0802c4;
    private View view7f08005e;

    public PartyDetailActivity_ViewBinding(PartyDetailActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PartyDetailActivity_ViewBinding(final PartyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView covers the field and the click with a single lookup; the
        // quoted text names both uses in any error.
        view = Utils.findRequiredView(source, R.id.subscribe_tv, "field 'subscribe_tv' and method 'onClick'");
        target.subscribe_tv = Utils.castView(view, R.id.subscribe_tv, "field 'subscribe_tv'", TextView.class);
        view7f0802c4 = view;
        // Debouncing drops a click that comes in right after another one, so a fast double tap on
        // subscribe calls header() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup throws if its id is missing or the view has another type.
        target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
        // The field title_tv is bound to the id party_title_tv, so the field name and the layout
        // id differ here.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.party_title_tv, "field 'title_tv'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view7f08005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PartyDetailActivity target = this.target;
        // A null target means bindings were cleared already.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so code that runs after unbind and touches them
        // throws.
        target.subscribe_tv = null;
        target.icon_img = null;
        target.title_tv = null;
        target.content_tv = null;
        target.viewpager = null;
        target.magic_indicator = null;

        // Taking the listeners off releases their references to the activity.
        view7f0802c4.setOnClickListener(null);
        view7f0802c4 = null;
        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
    }
}
