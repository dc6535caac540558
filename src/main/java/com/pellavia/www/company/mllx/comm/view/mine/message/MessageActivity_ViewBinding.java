/*
 * Binds MessageActivity's title, pager and tab indicator, and sends debounced clicks on the back
 * view to the activity's onClick. unbind clears the fields and the listener, and it throws if
 * called twice.
 */
package com.pellavia.www.company.mllx.comm.view.mine.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageActivity_ViewBinding implements Unbinder {

    private MessageActivity target;

    /**
     * Kept only so unbind can remove the back view's listener.
     */
    private View view2131230814;

    public MessageActivity_ViewBinding(MessageActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view is not of the requested
        // type.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", MyViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
        view2131230814 = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        // The debouncing listener collapses rapid repeated taps, so a double tap does not reach
        // onClick twice in a row.
        view2131230814.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.viewPage = null;
        target.tabLayout = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
    }
}
