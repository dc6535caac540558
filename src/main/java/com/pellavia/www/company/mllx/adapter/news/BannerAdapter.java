/*
 * Supplies pages to a rolling banner pager from a list of news entities, showing at most five
 * pages and a single placeholder page when the list is empty. getCount records whether the list is
 * empty in isZero, and onBind reads that flag to choose between the placeholder image and the
 * entity's icon and title, so the count must be taken before pages are bound. update swaps in a
 * new list and asks the pager to refresh. When hasIndex is set, each page also shows its one-based
 * position and the list size.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
 * Banner Adapter
 */

public class BannerAdapter extends StaticPagerAdapter {
    private Context mContext;
    private List<NewsEntity> entities;
    /**
     * Fixed in the constructor; decides whether the position and size labels are visible on every
     * page.
     */
    private boolean hasIndex = false;
    /**
     * Set as a side effect of getCount: true while the list is empty, meaning the single page
     * shown is the placeholder.
     */
    private boolean isZero = false;

    @Override
    public View getView(ViewGroup container, int position) {
        // Inflating with a null parent means the inflater applies no layout parameters from the
        // item layout's root.
        return LayoutInflater.from(mContext).inflate(R.layout.item_news_banner, null, false);
    }

    public boolean isZero() {
        return isZero;
    }

    @Override
    public void onBind(View view, int position) {
        super.onBind(view, position);
        ImageView imageView = view.findViewById(R.id.top_image);
        TextView tv_title = view.findViewById(R.id.top_title);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (isZero) {
            imageView.setImageResource(R.drawable.ic_new2_banner_empty);
            tv_title.setText("");
        } else {
            // ic_new2_banner_empty is the placeholder given to the loader, and prefixing the title
            // with an empty string shows a null title as the text "null".
            ImageLoader.displayImage(mContext, entities.get(position).icon, imageView, R.drawable.ic_new2_banner_empty);
            tv_title.setText("" + entities.get(position).title);
        }
        final TextView index = view.findViewById(R.id.top_index);
        final TextView size = view.findViewById(R.id.top_size);
        // Both labels follow hasIndex together; with three entries, page 0 reads 1 and /3. The
        // size label uses the full list length, so a list of eight shows /8 across five pages.
        size.setVisibility(hasIndex == false ? View.INVISIBLE : View.VISIBLE);
        index.setVisibility(hasIndex == true ? View.VISIBLE : View.INVISIBLE);
        index.setText(position + 1 + "");
        size.setText("/" + entities.size());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isZero()) return;
            }
        });
    }

    /**
     * The list starts empty, so before update the adapter reports one placeholder page.
     */
    public BannerAdapter(Context context, boolean hasIndex) {
        mContext = context;
        entities = new ArrayList<>();
        this.hasIndex = hasIndex;
        this.isZero = false;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void update(List<NewsEntity> beans) {
        entities = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list still yields one page so the pager has something to show; e.g. 0 entries
        // gives 1, 3 gives 3, 9 gives 5.
        if (entities.size() == 0) {
            isZero = true;
            return 1;
        }
        isZero = false;
        if (entities.size() > 5) {
            return 5;
        } else {
            return entities.size();
        }
    }
}
