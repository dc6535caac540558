/*
 * Binds the banner row. The first bind with a non-null falshList sets up the pager (horizontal
 * scrolling, multi-screen 0.88, infinite loop, auto-scroll at 4000) with a new adapter. Later
 * binds hand the list to that adapter and then refresh the pager, in that order, so the refresh
 * sees the new list. A null falshList leaves the pager showing its earlier pages.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.ViewGroup;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.tmall.ultraviewpager.UltraViewPager;

public class News2BannerHolder extends News2BaseHolder {
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;
    private News2BannerAdapter adapter;
    public News2BannerHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_banner);
    }

   @Override
    public void setData(News2Entity data) {
        super.setData(data);
        if(data.falshList!= null){
            if(adapter == null){
                ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                adapter = new News2BannerAdapter(getContext(),data.falshList);
                ultraViewPager.setAdapter(adapter);
                ultraViewPager.setMultiScreen(0.88f);
                ultraViewPager.setInfiniteLoop(true);
                ultraViewPager.setAutoScroll(4000);
            }
            else {
                adapter.update(data.falshList);
                ultraViewPager.refresh();
            }
        }
    }
}
