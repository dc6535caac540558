/*
 * Builds a vertical, spaced list of catalog entries whose adapter comes from the presenter. The
 * presenter is made from the fragment arguments and must exist before its adapter and data calls
 * run. The built adapter comes back through setAdapter.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.comm.contract.paper.CatalogContract;
import com.pellavia.www.company.mllx.comm.presenter.paper.CatalogPresenter;
import com.pellavia.www.company.mllx.weight.subscribe.SpaceDecoration;

import java.util.ArrayList;

public class CatalogFragment extends BaseFragment<CatalogPresenter> implements CatalogContract.IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Packs the URL under "url" and the entry list under "DATA" in the arguments, which initData
     * hands unchanged to the presenter.
     */
    public static BaseFragment getInstance(String url, ArrayList<PaperEntity.Data2Bean> parcelable) {
        BaseFragment fragment = new CatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putParcelableArrayList("DATA", parcelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_catalog, null, false);
    }

    @Override
    protected void initData() {
        // The presenter is created here, so initAdapter and loadData below must stay after this
        // line.
        mPresenter = new CatalogPresenter(this, getArguments());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 8dp between items and turns off the padding before the first item and along the
        // edges.
        SpaceDecoration decoration = new SpaceDecoration(CyroLor.dip2px(8));
        decoration.setPaddingStart(false);
        decoration.setPaddingEdgeSide(false);
        recyclerView.addItemDecoration(decoration);
        // The presenter builds the adapter and hands it back through setAdapter, so the
        // RecyclerView must already have its layout manager.
        mPresenter.initAdapter(getContext());
        mPresenter.loadData();
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
