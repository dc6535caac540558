package com.pellavia.www.company.mllx.comm.presenter.paper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.paper.PageContract;
import com.pellavia.www.company.mllx.weight.paper.MapArea;

import java.util.ArrayList;
import java.util.List;

/**
 * One paper page from the "DATA" argument: its picture, and the tappable article areas built from
 * its sections. A relative picture address is taken against the "url" argument.
 */
public class PagePresenter extends BasePresenter<BaseModel, PageContract.IView> implements PageContract.IPresenter {

    private final String url;
    private final PaperEntity.DataBean.NewsBBean page;
    private final List<MapArea> mapAreas = new ArrayList<>();

    public PagePresenter(PageContract.IView rootView, Bundle arguments) {
        super(rootView);
        url = arguments.getString("url", "");
        page = arguments.getParcelable("DATA");
    }

    /**
     * The article areas of the page, in section order; empty until loadData has run.
     */
    public List<MapArea> getMapArea() {
        return mapAreas;
    }

    /**
     * Builds the areas again, shows the picture and lets the view report taps.
     */
    public void loadData(Context context) {
        mapAreas.clear();
        if (page == null) {
            return;
        }
        if (page.getSection() != null) {
            for (PaperEntity.DataBean.NewsBBean.SectionBean section : page.getSection()) {
                if (section.getPos() != null && section.getBase() != null) {
                    mapAreas.add(new MapArea(context, section.getPos(), section.getBase()));
                }
            }
        }
        String pic = "" + page.getPic();
        mRootView.showImage(pic.startsWith("http") || TextUtils.isEmpty(url) ? pic : url + pic);
        mRootView.setHandler();
    }
}
