/*
 * Shows one feed item as a horizontally scrolling row of cards plus a more link. The outer holder
 * owns a NewsDDHSubAdapter, and each setData call replaces that adapter's items with the entity's
 * list, which it renders through NewsDDHSubAHolder. Each card sets its width from the screen width
 * and its margins from its position, then fills its title, source line, picture and round icon.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.image.GlideApp;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

public class NewsDDHSubsHolder extends NewsBaseHolder {

    private NewsDDHSubAdapter adapter;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewCon;

    public NewsDDHSubsHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_ddh_subs);
        // Looks the list up by id here, so the field is set before initAdapter and the layout
        // manager use it below.
        recyclerViewCon = (RecyclerView) $(R.id.recyclerView);
        initAdapter();
        // Lays the cards out left to right, not reversed; canScrollVertically returning false
        // means this row never takes vertical scroll.
        recyclerViewCon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-out user is sent to LoginActivity, started from the holder's
                // context.
                if(!UserHelper.getInstance().isLogin()){
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new NewsDDHSubAdapter(getContext());
        recyclerViewCon.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickProxy(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        }));
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // Clearing first keeps a recycled holder from showing the previous item's cards alongside
        // the new ones.
        adapter.clear();
        adapter.addAll(data.list);
    }

    public class NewsDDHSubAdapter extends RecyclerArrayAdapter<NewsEntity> {

        public NewsDDHSubAdapter(Context context) {
            super(context);
        }

        @Override
        public NewsDDHSubAHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsDDHSubAHolder(parent);
        }
    }

    public class NewsDDHSubAHolder extends NewsBaseHolder {

        TextView title_tv;
        TextView souce_tv;
        ImageView news_icon_img;
        FrameLayout group_fy;
        ImageView icon;
        CardView cardview;

        public NewsDDHSubAHolder(ViewGroup parent) {
            super(parent, R.layout.item_news_ddh_subs_item);
            title_tv = (TextView) $(R.id.title_tv);
            souce_tv = (TextView) $(R.id.souce_tv);
            news_icon_img = (ImageView) $(R.id.news_icon_img);
            group_fy = (FrameLayout) $(R.id.group_fy);
            icon = (ImageView) $(R.id.icon);
            cardview = (CardView) $(R.id.cardview);
            ViewGroup.LayoutParams ps = group_fy.getLayoutParams();
            // Integer division runs before the multiply: on a 1080-pixel-wide screen, 1080 / 7 =
            // 154 and 154 * 5 = 770 pixels.
            ps.width = CyroLor.getScreenWidth() / 7 * 5;
            group_fy.setLayoutParams(ps);
        }

        @Override
        public void setData(NewsEntity data) {
            super.setData(data);
            // Margins are only adjusted when the holder sits in a NewsDDHSubAdapter, since the
            // last-position check needs that adapter's count.
            if (getOwnerAdapter() != null && getOwnerAdapter() instanceof NewsDDHSubAdapter) {
                NewsDDHSubAdapter own = (NewsDDHSubAdapter) getOwnerAdapter();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardview.getLayoutParams();
                // The last card gets a 12dp right margin instead of 4dp, so with 3 cards, position
                // 2 ends the row with the same 12dp gap as its left side.
                if (getAdapterPosition() == own.getCount() - 1) {
                    layoutParams.bottomMargin = CyroLor.dip2px(12.0F);
                    layoutParams.topMargin = CyroLor.dip2px(4.0F);
                    layoutParams.rightMargin = CyroLor.dip2px(12.0F);
                    layoutParams.leftMargin = CyroLor.dip2px(12.0F);
                } else {
                    layoutParams.bottomMargin = CyroLor.dip2px(12.0F);
                    layoutParams.topMargin = CyroLor.dip2px(4.0F);
                    layoutParams.rightMargin = CyroLor.dip2px(4.0F);
                    layoutParams.leftMargin = CyroLor.dip2px(12.0F);
                }
                cardview.setLayoutParams(layoutParams);
            }
            // Concatenating with an empty string turns a null title into the text null rather than
            // passing null to setText.
            title_tv.setText("" + data.title);
            souce_tv.setText(data.dangdh_name + "  " + data.origin);

            // Options for the circular source icon: the empty-news drawable is shown while loading
            // and on failure, and the request keeps the original width with a height of 480
            // pixels.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.ic_news_empty)
                    .error(R.drawable.ic_news_empty)
                    .override(Target.SIZE_ORIGINAL, 480);
            // The article picture goes through ImageLoader with the same fallback drawable; the
            // icon below is loaded through GlideApp with the options above.
            ImageLoader.displayImage(getContext(), "" + data.title_img_url, news_icon_img, R.drawable.ic_news_empty);
            GlideApp.with(getContext())
                    .load("" + data.dangdh_img)
                    .apply(options)
                    .into(icon);
        }
    }
}
