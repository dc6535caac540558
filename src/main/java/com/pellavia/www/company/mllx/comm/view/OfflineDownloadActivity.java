/*
 * Lists items for offline download, with OfflineDownloadPresenter owning data and selection.
 * initView sets the title, shows a download menu text and asks the presenter for the adapter,
 * which arrives through setAdapter. initData requests the list. Taps on back, the menu and
 * quanxuan_ll go to onClick. The presenter reports the select-all result through setAllSelect, and
 * the multi-state view uses 0 content, 1 error, 2 empty and 3 progress.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.OfflineDownloadContract;
import com.pellavia.www.company.mllx.comm.presenter.OfflineDownloadPresenter;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class OfflineDownloadActivity extends BaseActivity<OfflineDownloadPresenter> implements OfflineDownloadContract.IView {

    public static final int CODE = 0x11d4;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;


    @Override
    public void initPresenter() {
        // mPresenter is used in initView and initData, so this must run before either of them.
        mPresenter = new OfflineDownloadPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("离线下载");
        menu_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        menu_tv.setVisibility(View.VISIBLE);
        menu_tv.setText("下载");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // View 1 is the error view set by showError, so tapping it reloads through initData.
        multiStateView.getView(1).setOnClickListener(view -> initData());
        mPresenter.initAdapter(this);
    }

    @Override
    public void initData() {
        mPresenter.getData();
    }


    @OnClick({R.id.back_img, R.id.menu_tv, R.id.quanxuan_ll})
    public void onClick(View view) {
        // Ids come from the @OnClick list, and any other id falls through with no action.
        switch (view.getId()) {
            case R.id.back_img:
                //返回
                onBackPressed();
                break;
            case R.id.menu_tv:
                // The menu text set in initView is the download trigger.
                mPresenter.startDownload();
                break;
            case R.id.quanxuan_ll:
                // The presenter decides the new selection and reports it back through
                // setAllSelect.
                mPresenter.allSelect();
                break;
        }

    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        multiStateView.setViewState(3);
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }

    @Override
    public void setAllSelect(boolean isAll) {
        // A checked icon for all selected, an unchecked one otherwise.
        imageView1.setImageResource(isAll ? R.drawable.ic_gou_lixian : R.drawable.ic_notgou_lixian);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline;
    }
}
