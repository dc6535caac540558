/*
 * Binds up to two link entries from an entity's subLink list to two tappable slots, each showing a
 * title and icon. Tapping a slot opens its URL in EasyWebActivity unless the URL is empty or the
 * title is one of two fixed labels. A null or empty subLink list leaves both slots as the previous
 * bind left them.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.image.ImageLoader;

/**
 * 我要提问
 */

public class NewsIssuesHolder extends NewsBaseHolder {
    @BindView(R.id.content1_ll)
    LinearLayout content1_ll;
    @BindView(R.id.icon1_iv)
    ImageView icon1_iv;
    @BindView(R.id.title1_tv)
    TextView title1_tv;

    @BindView(R.id.content2_ll)
    LinearLayout content2_ll;
    @BindView(R.id.icon2_iv)
    ImageView icon2_iv;
    @BindView(R.id.title2_tv)
    TextView title2_tv;

    public NewsIssuesHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_issues);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        if (data.subLink != null && !data.subLink.isEmpty()) {
            final NewsEntity one = data.subLink.get(0);
            // A slot with an empty title gets no text, icon or new listener, so this check also
            // guarantees one.title is non-null for the equals calls in the click handler.
            if (!TextUtils.isEmpty(one.title)) {
                title1_tv.setText(one.title);
                ImageLoader.displayImage(getContext(), one.icon, icon1_iv);
                content1_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries titled 我要提问 or 省市排行 do not open a web page here; every other
                        // titled entry with a URL does.
                        if(!TextUtils.isEmpty(one.url)){
                            if(one.title.equals("我要提问")){

                            }else if(one.title.equals("省市排行")){

                            }else {
                                EasyWebActivity.startWebActivity(getContext(),one.url);
                            }
                        }
                    }
                });
            }

            // Entries past the second are ignored; with three entries, only indexes 0 and 1 are
            // shown.
            if (data.subLink.size() >= 2) {
                content2_ll.setVisibility(View.VISIBLE);
                final NewsEntity two = data.subLink.get(1);
                // As with slot one, an empty title skips the text, icon and listener, keeping
                // two.title non-null in the handler below.
                if (!TextUtils.isEmpty(two.title)) {
                    title2_tv.setText(two.title);
                    ImageLoader.displayImage(getContext(), two.icon, icon2_iv);
                    content2_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!TextUtils.isEmpty(two.url)){
                                if(two.title.equals("我要提问")){

                                }else if(two.title.equals("省市排行")){

                                }else {
                                    EasyWebActivity.startWebActivity(getContext(),two.url);
                                }
                            }
                        }
                    });
                }
            } else {
                // With a single entry, slot two is hidden but keeps its space. A later bind with
                // two entries sets it back to VISIBLE.
                content2_ll.setVisibility(View.INVISIBLE);
            }

        }
    }
}
