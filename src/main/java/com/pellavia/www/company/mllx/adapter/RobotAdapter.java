/*
 * Splits the chat into two row kinds. getViewType maps user messages to 2 and everything else to
 * 1, and OnCreateViewHolder uses that number to build a UserHolder (item_robot_right) or a
 * RobotHolder (item_robot_left). Each holder's setData writes the message text, and user rows also
 * load the avatar from the message's icon.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.db.model.Robot2Entity;
import com.pellavia.www.company.mllx.image.ImageLoader;

/**
 * Chat with the robot: the user's messages (type 2) on the right with the user's avatar, the
 * robot's answers (type 1) on the left.
 */
public class RobotAdapter extends RecyclerArrayAdapter<Robot2Entity> {

    private static final int TYPE_USER = 2;

    public RobotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Any type other than 2, such as 0 or 3, collapses to 1 and is shown as a robot row.
        return getItem(position).type == TYPE_USER ? TYPE_USER : 1;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_USER ? new UserHolder(parent) : new RobotHolder(parent);
    }

    public static class RobotHolder extends BaseViewHolder<Robot2Entity> {

        private final TextView tv_message;

        public RobotHolder(ViewGroup parent) {
            super(parent, R.layout.item_robot_left);
            tv_message = $(R.id.tv_message);
        }

        @Override
        public void setData(Robot2Entity data) {
            super.setData(data);
            // A null message shows as "null" because it is concatenated with an empty string.
            tv_message.setText("" + data.message);
        }
    }

    public static class UserHolder extends BaseViewHolder<Robot2Entity> {

        private final TextView tv_message;
        private final ImageView iv_icon;

        public UserHolder(ViewGroup parent) {
            super(parent, R.layout.item_robot_right);
            tv_message = $(R.id.tv_message);
            iv_icon = $(R.id.iv_icon);
        }

        @Override
        public void setData(Robot2Entity data) {
            super.setData(data);
            tv_message.setText("" + data.message);
            // The icon is passed as a string, so a null icon reaches ImageLoader as "null" along
            // with the default head drawable.
            ImageLoader.displayImage(getContext(), "" + data.icon, iv_icon, R.drawable.ic_mine_defult_head);
        }
    }
}
