package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.weight.ClickProxy;

/**
 * Base for news rows. Views are bound in the constructor, so subclasses can use their bound fields
 * right after super().
 */
public class News2BaseHolder extends BaseViewHolder<News2Entity> {
    public News2BaseHolder(ViewGroup parent, int res) {
        super(parent, res);
        // Must come after super() so that itemView exists.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(final News2Entity data) {
        super.setData(data);
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For view types 1, 8, 10–13 and 16 a row click does nothing. Every other type
                // opens the news item.
                switch (getItemViewType()) {
                    case 1:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 16:
                    case 8:
                        break;
                    default:
                        ActivitySwitch.startNews(getContext(),data);
                        break;
                }
            }
        }));
    }
}
