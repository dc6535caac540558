package com.pellavia.www.company.mllx.comm.view.volunter;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerMainContract;
import com.pellavia.www.company.mllx.comm.presenter.volunter.VolunteerMainPresenter;
import com.pellavia.www.company.mllx.comm.view.ScanActivity;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

/**
 * Volunteer home: the volunteer's name and service time over the four entries (punch, projects,
 * own data, best volunteers) of VolunteerMainAdapter.
 */
public class VolunteerMainActivity extends BaseActivity<VolunteerMainPresenter> implements VolunteerMainContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerView;

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    /**
     * The presenter's constructor already shows the stored volunteer, or closes the screen when
     * the login is gone.
     */
    @Override
    public void initPresenter() {
        mPresenter = new VolunteerMainPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("志愿服务");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mPresenter.initAdapter(this);
    }

    /**
     * Refreshes the service time, unless the presenter already closed the screen.
     */
    @Override
    public void initData() {
        if (!isFinishing()) {
            mPresenter.loadData();
        }
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * The presenter passes the name first and the service time second (the contract's parameter
     * names have them the other way round).
     */
    @Override
    public void setInfo(String name, String time) {
        name_tv.setText(name);
        time_tv.setText(getString(R.string.views_volunteer_time, "" + time));
    }

    /**
     * ScanActivity in its default volunteer mode opens the punch screen with the scanned project.
     */
    @Override
    public void scan() {
        launchActivity(new Intent(getContext(), ScanActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_main;
    }
}
