/*
 * Shows a paper issue's table of contents. The constructor copies the "DATA" list out of the
 * arguments once, initAdapter creates the list adapter and its tap handler, and loadData puts the
 * copied entries into that adapter. loadData needs initAdapter to have run first, because adapter
 * is null until then. CatalogAdapter makes one CatalogHolder per row, and each holder shows an
 * entry's title and page name.
 */
package com.pellavia.www.company.mllx.comm.presenter.paper;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.paper.CatalogContract;
import com.pellavia.www.company.mllx.comm.view.paper.PaperDetailActivity;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog (目录) of one paper issue: its articles from the "DATA" argument, each with the page
 * it is on; a tap opens the article.
 */
public class CatalogPresenter extends BasePresenter<BaseModel, CatalogContract.IView> implements CatalogContract.IPresenter {

    private final List<PaperEntity.Data2Bean> entries = new ArrayList<>();
    private CatalogAdapter adapter;

    public CatalogPresenter(CatalogContract.IView rootView, Bundle arguments) {
        super(rootView);
        // A missing list leaves entries empty, so the catalog then shows no rows instead of
        // failing.
        List<PaperEntity.Data2Bean> data = arguments.getParcelableArrayList("DATA");
        if (data != null) {
            entries.addAll(data);
        }
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new CatalogAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickProxy(position -> {
            PaperEntity.Data2Bean entry = adapter.getItem(position);
            // The article is opened by its content id together with the paper id of its issue.
            PaperDetailActivity.startActivity(context, entry.getContentid(), entry.getPaper_id());
        }));
    }

    public void loadData() {
        // Clearing first means repeated calls show the entries once instead of appending them
        // again.
        adapter.clear();
        adapter.addAll(entries);
    }

    public static class CatalogAdapter extends RecyclerArrayAdapter<PaperEntity.Data2Bean> {

        public CatalogAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CatalogHolder(parent);
        }
    }

    public static class CatalogHolder extends BaseViewHolder<PaperEntity.Data2Bean> {

        private final TextView tv_title;
        private final TextView tv_page;

        public CatalogHolder(ViewGroup parent) {
            // Inflates item_catalog into parent. tv_title and tv_page must exist in that layout,
            // since $ looks them up by id.
            super(parent, R.layout.item_catalog);
            tv_title = $(R.id.tv_title);
            tv_page = $(R.id.tv_page);
        }

        @Override
        public void setData(PaperEntity.Data2Bean data) {
            super.setData(data);
            tv_title.setText("" + data.getTitle());
            tv_page.setText("" + data.getPageName());
        }
    }
}
