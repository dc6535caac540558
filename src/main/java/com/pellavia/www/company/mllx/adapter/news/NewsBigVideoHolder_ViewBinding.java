/*
 * Assigns the holder's seven view fields from the item view by id: six are checked for both
 * presence and type, and view is fetched as a plain View with only a presence check. unbind clears
 * every field and works only once.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class NewsBigVideoHolder_ViewBinding implements Unbinder {
    private NewsBigVideoHolder target;

    public NewsBigVideoHolder_ViewBinding(NewsBigVideoHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here with the field named in the
        // message, so the layout must contain all seven ids.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview_vv, "field 'videoview'", SampleVideoPlayer.class);
        target.sound_img = Utils.findRequiredViewAsType(source, R.id.sound_img, "field 'sound_img'", ImageView.class);
        target.collection_img = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'collection_img'", ImageView.class);
        target.comment_img = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comment_img'", ImageView.class);
        target.message_count_tv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'message_count_tv'", TextView.class);
        // findRequiredView skips the type check since the field is declared as View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        NewsBigVideoHolder target = this.target;
        // target is set to null before the fields so a repeated unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.videoview = null;
        target.sound_img = null;
        target.collection_img = null;
        target.comment_img = null;
        target.message_count_tv = null;
        target.view = null;
    }
}
