/*
 * Fills a politics row holder's name, position, image and action views, plus a list of two news
 * title views, from the inflated row. Unbind nulls them all and may run only once.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class PoliticsAdapter$PoliticsHolder_ViewBinding implements Unbinder {
    private PoliticsAdapter.PoliticsHolder target;

    public PoliticsAdapter$PoliticsHolder_ViewBinding(PoliticsAdapter.PoliticsHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_politics = Utils.findRequiredViewAsType(source, R.id.tv_politics, "field 'tv_politics'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
        // Both news lookups are required and throw if a view is missing, so the list always holds
        // two views in order: tv_news_1 then tv_news_2. The adapter matches news items against
        // this order.
        target.titles = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_news_1, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_news_2, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        PoliticsAdapter.PoliticsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_politics = null;
        target.image = null;
        target.tv_click = null;
        target.titles = null;
    }
}
