/*
 * Fills MineFragment's seventeen view fields by looking each id up in the given root view and
 * casting it to the field's type, and clears all of them in unbind. Unlike the Md5Activity binding
 * it attaches no listeners; MineFragment wires its own clicks in initViews.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * source must contain every id below. findRequiredViewAsType throws if an id is missing or its
     * view is not of the requested type, so a layout change that drops or retypes one of these
     * views fails here.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;


        // The quoted text only names the field in the error message.
        target.login_ly = Utils.findRequiredViewAsType(source, R.id.login_ly, "field 'login_ly'", LinearLayout.class);
        target.phone_img = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phone_img'", ImageView.class);
        target.wechat_img = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechat_img'", ImageView.class);
        target.qq_img = Utils.findRequiredViewAsType(source, R.id.qq_img, "field 'qq_img'", ImageView.class);
        target.weibo_img = Utils.findRequiredViewAsType(source, R.id.weibo_img, "field 'weibo_img'", ImageView.class);
        target.user_ly = Utils.findRequiredViewAsType(source, R.id.user_ly, "field 'user_ly'", LinearLayout.class);
        target.edit_data_tv = Utils.findRequiredViewAsType(source, R.id.edit_data_tv, "field 'edit_data_tv'", TextView.class);
        // head_img is requested as CircleImageView to match the field's declared type; changing
        // either means changing both.
        target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
        target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
        target.gold_ly = Utils.findRequiredViewAsType(source, R.id.gold_ly, "field 'gold_ly'", LinearLayout.class);
        target.my_gold_tv = Utils.findRequiredViewAsType(source, R.id.my_gold_tv, "field 'my_gold_tv'", TextView.class);
        target.mine_collection_ly = Utils.findRequiredViewAsType(source, R.id.mine_collection_ly, "field 'mine_collection_ly'", LinearLayout.class);
        target.mine_history_ly = Utils.findRequiredViewAsType(source, R.id.mine_history_ly, "field 'mine_history_ly'", LinearLayout.class);
        target.mine_delete_ly = Utils.findRequiredViewAsType(source, R.id.mine_delete_ly, "field 'mine_delete_ly'", LinearLayout.class);
        target.mine_msg_fy = Utils.findRequiredViewAsType(source, R.id.mine_msg_fy, "field 'mine_msg_fy'", FrameLayout.class);
        target.message_number_tv = Utils.findRequiredViewAsType(source, R.id.message_number_tv, "field 'message_number_tv'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", BetterRecyclerView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // After this every view field in MineFragment is null, so its code that touches them, such
        // as event handlers or image callbacks, must not run after unbind. A new bound field needs
        // both a lookup above and a reset here.
        target.login_ly = null;
        target.phone_img = null;
        target.wechat_img = null;
        target.qq_img = null;
        target.weibo_img = null;
        target.user_ly = null;
        target.edit_data_tv = null;
        target.head_img = null;
        target.nickname_tv = null;
        target.gold_ly = null;
        target.my_gold_tv = null;
        target.mine_collection_ly = null;
        target.mine_history_ly = null;
        target.mine_delete_ly = null;
        target.mine_msg_fy = null;
        target.message_number_tv = null;
        target.recycler_view = null;
    }
}
