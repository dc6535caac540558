package com.pellavia.www.company.mllx.comm.presenter.paper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.paper.PagesContract;
import com.pellavia.www.company.mllx.comm.view.paper.PageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of one paper issue, one PageFragment per page, from the "DATA" list of the arguments;
 * "url" is handed on to each page.
 */
public class PagesPresenter extends BasePresenter<BaseModel, PagesContract.IView> implements PagesContract.IPresenter {

    private final String url;
    private final List<PaperEntity.DataBean.NewsBBean> pages = new ArrayList<>();

    public PagesPresenter(PagesContract.IView rootView, Bundle arguments) {
        super(rootView);
        url = arguments.getString("url", "");
        List<PaperEntity.DataBean.NewsBBean> data = arguments.getParcelableArrayList("DATA");
        if (data != null) {
            pages.addAll(data);
        }
    }

    @Override
    public void initAdapter(FragmentManager manager) {
        List<Fragment> fragments = new ArrayList<>();
        for (PaperEntity.DataBean.NewsBBean page : pages) {
            fragments.add(PageFragment.getInstance(url, page));
        }
        mRootView.setAdapter(new BaseFragmentStateAdapter(manager, fragments));
    }

    /**
     * Shows page position (from the catalog or the page list); the pager ignores one out of range.
     */
    public void setIndex(int position) {
        mRootView.setCurrentItem(position);
    }
}
