package com.pellavia.www.company.mllx.adapter.news;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;

import java.util.List;

/**
 * 敢证文章
 */

public class NewsGanZhengHolder extends NewsBaseHolder {

    @BindViews({R.id.item_ganzheng_text1,
            R.id.item_ganzheng_text2,
            R.id.item_ganzheng_text3})
    List<TextView> titles;

    public NewsGanZhengHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_ganzheng);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // Shows at most titles.size(), which is three titles; extra sub-channels are skipped. With
        // fewer entries, the remaining views are cleared. subChannel must be non-null.
        for (int i = 0; i < data.subChannel.size(); i++) {
            if (i >= 0 && i <= titles.size() - 1) {
                titles.get(i).setText("" + data.subChannel.get(i).title);
            }
        }
        for (int i = data.subChannel.size(); i < titles.size(); i++) {
            titles.get(i).setText("");
        }
    }

}
