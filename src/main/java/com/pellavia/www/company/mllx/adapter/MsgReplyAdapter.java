package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.GTimeTransform;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.MsgReplyEntity;

/**
 * Lists reply notifications. Every row uses the MsgReplyHolder layout, so viewType is ignored.
 */
public class MsgReplyAdapter extends RecyclerArrayAdapter<MsgReplyEntity> {
    public MsgReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgReplyHolder(parent);
    }

    public class MsgReplyHolder extends BaseViewHolder<MsgReplyEntity> {
        @BindView(R.id.tv_reply)
        TextView tv_reply;

        @BindView(R.id.tv_message_1)
        TextView tv_message_1;

        @BindView(R.id.tv_message_2)
        TextView tv_message_2;

        @BindView(R.id.tv_time)
        TextView tv_time;

        public MsgReplyHolder(ViewGroup parent) {
            super(parent, R.layout.item_msg_reply);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MsgReplyEntity data) {
            super.setData(data);
            // Prefixing "" turns a null value into the text "null" rather than throwing.
            tv_message_1.setText("" + data.getComment());
            tv_message_2.setText("" + data.getNewsTitle());
            // Only a positive timestamp is formatted. For zero or negative, tv_time is cleared
            // in this call.
            if (data.getCreateTime()>0){
                GTimeTransform recent = new GTimeTransform(data.getCreateTime());
                tv_time.setText(recent.toString(new GTimeTransform.RecentDateFormat("yyyy-MM-dd")));
            } else {
                tv_time.setText("");
            }

            // Fills CONTENT_FORMAT: replier name in blue, a fixed grey label, then the reply text.
            // For example, name A and reply B render as A, the label, then B. Both are escaped
            // before the HTML is parsed.
            tv_reply.setText(Html.fromHtml(String.format(CONTENT_FORMAT, TextUtils.htmlEncode("" + data.getRecomentName()),
                    TextUtils.htmlEncode("" + data.getRecomment()))));
        }

        /**
         * This can be static inside an inner class because it is a compile-time constant.
         */
        private static final String CONTENT_FORMAT = "<font color='#3f91c5'>%1$s</font><font color='#868d97'>回复你的评论：</font>%2$s";

    }
}
