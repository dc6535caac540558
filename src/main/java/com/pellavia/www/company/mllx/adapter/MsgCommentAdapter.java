/*
 * Lists MsgCommentEntity items, with one item_msg_comment row each. A row puts the entity's news
 * title in tv_content and its creation time as a date in tv_time. tv_title shows the entity's
 * content after a grey label, rendered from HTML.
 */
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
import com.pellavia.www.company.mllx.api.entity.MsgCommentEntity;

public class MsgCommentAdapter extends RecyclerArrayAdapter<MsgCommentEntity> {

    public MsgCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgCommentHolder(parent);
    }

    public class MsgCommentHolder extends BaseViewHolder<MsgCommentEntity> {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;

        /**
         * HTML template: the label sits inside a font color tag, and %s receives the already
         * escaped content, so a % in that content is not read as a format code.
         */
        private static final String CONTENT_FORMAT = "<font color='#868d97'>发表评论：</font>%s";

        public MsgCommentHolder(ViewGroup parent) {
            super(parent, R.layout.item_msg_comment);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MsgCommentEntity data) {
            super.setData(data);
            // Concatenation makes a null news title show as "null".
            tv_content.setText("" + data.getNewsTitle());

            // Only a positive create time is formatted. Zero or a negative value clears the text,
            // so a recycled row shows no stale date.
            if (data.getCreateTime() > 0) {
                GTimeTransform transform = new GTimeTransform(data.getCreateTime());
                tv_time.setText(transform.toString(new GTimeTransform.RecentDateFormat("yyyy-MM-dd")));
            } else {
                tv_time.setText("");
            }

            // A null content shows as "null". The content is escaped, then parsed as HTML together
            // with the label.
            tv_title.setText(Html.fromHtml(String.format(CONTENT_FORMAT, TextUtils.htmlEncode(data.getContent() + ""))));
        }
    }
}
