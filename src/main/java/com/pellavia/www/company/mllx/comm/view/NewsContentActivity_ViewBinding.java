/*
 * Binds NewsContentActivity's annotated view fields and its click handler to views found under a
 * root view, and undoes the binding in unbind. The one-argument constructor uses the window's
 * decor view as the root. Each lookup is required and fails with a message naming the field or
 * method whose id is missing. Six clickable views get a debouncing listener that forwards to
 * target.onClick, and their references are kept so unbind can detach those listeners.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class NewsContentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and then used as the marker that the bindings are already cleared.
     */
    private NewsContentActivity target;

    /**
     * Kept only so unbind can remove listeners; share_img, comment_ly and edt_taste have no field
     * on the activity, so these hold their only references here.
     */
    private View menuImgView;
    private View backImgView;
    private View collectionImgView;
    private View shareImgView;
    private View commentLyView;
    private View edtTasteView;

    public NewsContentActivity_ViewBinding(NewsContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsContentActivity_ViewBinding(final NewsContentActivity target, View source) {
        this.target = target;

        View view;
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // menu_img is both a field and a click target, so it is looked up once as a plain View and
        // then cast, and the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu_img' and method 'onClick'");
        target.menu_img = Utils.castView(view, R.id.menu_img, "field 'menu_img'", ImageView.class);
        menuImgView = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottom_rl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottom_rl'", RelativeLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.collection_img, "field 'collection_img' and method 'onClick'");
        target.collection_img = Utils.castView(view, R.id.collection_img, "field 'collection_img'", ImageView.class);
        collectionImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.comment_tv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'comment_tv'", TextView.class);
        // Only the click is bound here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.share_img, "method 'onClick'");
        shareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_ly, "method 'onClick'");
        commentLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_taste, "method 'onClick'");
        edtTasteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsContentActivity target = this.target;
        // Calling unbind a second time throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.multiStateView = null;
        target.title_tv = null;
        target.menu_img = null;
        target.back_img = null;
        target.bottom_rl = null;
        target.container = null;
        target.show = null;
        target.collection_img = null;
        target.comment_tv = null;

        // Listeners are removed so the views no longer refer back to the activity.
        menuImgView.setOnClickListener(null);
        menuImgView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        collectionImgView.setOnClickListener(null);
        collectionImgView = null;
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        commentLyView.setOnClickListener(null);
        commentLyView = null;
        edtTasteView.setOnClickListener(null);
        edtTasteView = null;
    }
}
