/*
 * Binds the views of MessageDetailsActivity's layout to its fields and sends clicks on back_img to
 * the activity's onClick, then undoes all of it in unbind. The constructor looks up each required
 * view under the given root. A missing id or a view of the wrong type fails with the quoted field
 * description. unbind clears the fields and the stored click view, and may run only once per
 * binding.
 */
package com.pellavia.www.company.mllx.comm.view.mine.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;

    /**
     * Keeps back_img here so unbind can still detach its click listener after the activity's own
     * field has been set to null.
     */
    private View view7f08005e;

    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
        view7f08005e = view;
        // The debouncing listener drops a repeated tap that arrives while the previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.back_img = null;
        target.multiStateView = null;
        target.refush_view = null;
        target.recyclerview = null;

        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
    }
}
