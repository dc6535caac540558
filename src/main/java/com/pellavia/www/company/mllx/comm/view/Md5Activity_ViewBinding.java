/*
 * Connects Md5Activity to its layout. The constructor looks up the three text views by id in a
 * root view and gives back_img a debouncing listener that forwards to the activity's onClick.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class Md5Activity_ViewBinding implements Unbinder {
    private Md5Activity target;
    private View backImgView;

    public Md5Activity_ViewBinding(Md5Activity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public Md5Activity_ViewBinding(final Md5Activity target, View source) {
        this.target = target;


        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.md5_tv = Utils.findRequiredViewAsType(source, R.id.md5_tv, "field 'md5_tv'", TextView.class);
        target.rid_tv = Utils.findRequiredViewAsType(source, R.id.rid_tv, "field 'rid_tv'", TextView.class);
        backImgView = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Md5Activity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.title_tv = null;
        target.md5_tv = null;
        target.rid_tv = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
