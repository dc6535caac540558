/*
 * Shows each politics entry as one row: name, logo, current job, up to two news titles that open
 * the matching news item, and a tap target that opens a detail screen for the entry. Holders are
 * recycled, so setData hides every title view on each bind before showing the ones this entry
 * fills.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.PoliticsEntity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.view.politics.DetailsActivity;
import com.pellavia.www.company.mllx.image.ImageLoader;

import java.util.List;

public class PoliticsAdapter extends RecyclerArrayAdapter<PoliticsEntity> {
    public PoliticsAdapter(Context context) {
        super(context);
    }

    /**
     * Every row uses the same holder, so viewType is not consulted.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PoliticsHolder(parent);
    }

    public class PoliticsHolder extends BaseViewHolder<PoliticsEntity> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_politics)
        TextView tv_politics;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_click)
        TextView tv_click;
        @BindViews({R.id.tv_news_1, R.id.tv_news_2})
        List<TextView> titles;

        public PoliticsHolder(ViewGroup parent) {
            super(parent, R.layout.item_politics);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final PoliticsEntity data) {
            super.setData(data);
            tv_name.setText("" + data.getName());
            // No display options are passed here, unlike the party item rows; ic_news_empty is the
            // fallback drawable.
            ImageLoader.displayImage(getContext(), null, "" + data.getLogo(), image, R.drawable.ic_news_empty);
            tv_politics.setText("" + data.getCurrent_job());
            // Hiding all title views first keeps a recycled holder from showing titles left over
            // from a previous entry.
            for (int i = 0; i < titles.size(); i++) {
                titles.get(i).setVisibility(View.GONE);
            }
            if (data.getNewList() != null && !data.getNewList().isEmpty()) {
                for (int i = 0; i < data.getNewList().size(); i++) {
                    // Only the first titles.size() news items are shown. With three news items the
                    // third is skipped; with one, the second view stays hidden.
                    if (i <= titles.size() - 1) {
                        titles.get(i).setText("" + data.getNewList().get(i).title);
                        titles.get(i).setVisibility(View.VISIBLE);
                        // The tag stores the index, and the click handler reads it back to choose
                        // the news item from this entry's list.
                        titles.get(i).setTag(i);
                        titles.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int position = (int) view.getTag();
                                ActivitySwitch.startNews(getContext(), data.getNewList().get(position));
                            }
                        });
                    }
                }
            }
            // Opens the detail screen, passing the entry's id as the extra named "id".
            tv_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), DetailsActivity.class);
                    intent.putExtra("id",data.getId());
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
