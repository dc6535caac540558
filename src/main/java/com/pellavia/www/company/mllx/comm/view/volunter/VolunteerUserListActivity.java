/*
 * Shows a two-column grid of outstanding volunteers under a fixed title, and leaves the adapter
 * and data loading to its presenter. The presenter is created with this activity as its view,
 * builds the adapter in initView and loads items in initData. setAdapter is the contract callback
 * through which it installs that adapter on the grid.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerUserListContract;
import com.pellavia.www.company.mllx.comm.presenter.volunter.VolunteerUserListPresenter;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

public class VolunteerUserListActivity extends BaseActivity<VolunteerUserListPresenter> implements VolunteerUserListContract.IView {

    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView title_tv;


    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void initPresenter() {
        // initView and initData both dereference mPresenter, so this must run before either of
        // them.
        mPresenter = new VolunteerUserListPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("优秀志愿者");

        // The grid layout manager, with a span count of 2, is in place before the presenter builds
        // and hands back the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mPresenter.initAdapter(this);
    }
    @Override
    public void initData() {
        mPresenter.loadData();
    }


    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        // The wildcard type lets the presenter install an adapter of any item type.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_user_list;
    }

}
