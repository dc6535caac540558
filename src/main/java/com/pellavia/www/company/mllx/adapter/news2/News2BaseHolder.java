/*
 * Base for the news list row holders: the constructor inflates the given layout and binds the
 * annotated fields, so subclasses can use their views as soon as super returns. setData installs a
 * row click that opens the bound news entry, except for a fixed set of view types. showPics fills
 * a list of image slots from a picture list.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.ClickProxy;

import java.util.List;

public class News2BaseHolder extends BaseViewHolder<News2Entity> {
    public News2BaseHolder(ViewGroup parent, int res) {
        super(parent, res);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(final News2Entity data) {
        super.setData(data);
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View types 1, 8, 10, 11, 12, 13 and 16 ignore the row click; any other type
                // opens the entry passed to this setData call.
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

    /**
     * Every icon slot is loaded. Slots past the end of pics, or all slots when it is null, get an
     * empty url, so ic_news_empty shows. For example, with two pictures slots 0 and 1 get urls and
     * slot 2 gets "".
     */
    protected void showPics(List<ImageView> icons, List<News2Entity.NewsTitleImage> pics) {
        for (int i = 0; i < icons.size(); i++) {
            String url = "";
            if (pics != null && i <= (pics.size() - 1)) {
                url = pics.get(i).url;
            }
            // Concatenating with "" turns a null url into the text "null" instead of passing null.
            ImageLoader.displayImage(getContext(), ImageLoader.getDefaultListOptions(), "" + url, icons.get(i),
                    R.drawable.ic_news_empty);
        }
    }
}
