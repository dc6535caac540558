/*
 * Looks up the title, cover image, time and live-time views by id in the item view, checking
 * presence and type, and assigns them to the holder; unbind drops all four references and may be
 * called only once.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsBigVideo2Holder_ViewBinding implements Unbinder {
    private NewsBigVideo2Holder target;

    public NewsBigVideo2Holder_ViewBinding(NewsBigVideo2Holder target, View source) {
        this.target = target;

        // The class argument must match the view in the layout; if title_tv were not a TextView,
        // for example, this lookup would throw.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.videoview_image = Utils.findRequiredViewAsType(source, R.id.videoview_image, "field 'videoview_image'", ImageView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.count_time_tv = Utils.findRequiredViewAsType(source, R.id.count_time_tv, "field 'count_time_tv'", TextView.class);

    }

    @Override
    public void unbind() {
        NewsBigVideo2Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of touching a released
        // holder.
        this.target = null;

        target.title_tv = null;
        target.videoview_image = null;
        target.time_tv = null;
        target.count_time_tv = null;
    }
}
