/*
 * Supplies pages to a ViewPager, one page for each entry in images. Each page is a fresh inflation
 * of item_atlas. It is added to the container and returned as its own key, which isViewFromObject
 * matches by identity and destroyItem removes.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pellavia.www.company.mllx.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPageAdapter extends PagerAdapter {
    private Context context;
    private List<String> images;//图片集合

    public ViewPageAdapter(Context context) {
        this.context = context;
        this.images = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // images is created empty in the constructor, and only its size is read here.
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //创建组件布局
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_atlas, null, false);
        // The view is attached before it is returned, and destroyItem later removes this same
        // object from the container.
        container.addView(inflate);

        return inflate;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class Holder {
        ImageView image;
    }
}
