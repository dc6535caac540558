/*
 * Chat screen with an AI robot. The presenter loads the history, owns the adapter, sends the typed
 * message on commit and scrolls the list through scroll(). A multi-state view shows progress,
 * content, empty or error. Tapping the error view, like initData itself, starts a full reload.
 * Pull-to-refresh is wired up but turned off. Tapping the input area focuses it, opens the
 * keyboard and then scrolls to the newest message.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.RobotAdapter;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.mine.RobotContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.RobotPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.FastScrollLinearLayoutManager;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.silencedut.taskscheduler.TaskScheduler;

import in.srain.cube.views.ptr.PtrFrameLayout;

import razerdp.util.InputMethodUtils;

public class RobotActivity extends BaseActivity<RobotPresenter> implements RobotContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;
    @BindView(R.id.edt_text)
    EditText edt_text;
    /**
     * Kept as a field because scroll() moves the list through it directly.
     */
    private FastScrollLinearLayoutManager manager;

    @OnClick({R.id.back_img, R.id.tv_click, R.id.edt_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_click:
                mPresenter.commit();
                // The text is cleared only after commit returns, so anything that reads getMessage
                // during commit still sees the typed message.
                edt_text.setText("");
                break;
            case R.id.edt_fl:
                edt_text.requestFocus();
                // The keyboard opens after a 100 ms delay. The scroll is set for 350 ms, so it
                // runs after that request, once the list has been resized.
                InputMethodUtils.showInputMethod(edt_text, 100);
                TaskScheduler.runOnUIThread(() -> mPresenter.scrollBottom(), 350);
                break;
        }
    }

    @Override
    public void initWindows() {
        // Status-bar styling is applied only when the layout has a top_view, because it is used as
        // the status bar spacer.
        if (findViewById(R.id.top_view) != null) {
            ImmersionBar.with(this)
                    .statusBarView(findViewById(R.id.top_view))
                    .navigationBarColor(R.color.night_white)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.statusPrimaryDark)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new RobotPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("AI机器人");
        manager = new FastScrollLinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads through initData, which also switches to the progress state. This only
                // matters if refresh is enabled, since it is disabled below.
                RobotActivity.this.initData();
            }
        });
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.8F);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        mPresenter.initAdapter(getContext());
        // The pull gesture is disabled, so the handler above does not fire from a user pull.
        refush_view.setEnabled(false);
        // Index 1 is the state showError sets, so tapping the error view retries the load.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void initData() {
        // The progress state is set before the request, so a slow response shows the loader rather
        // than old content.
        showProgress();
        mPresenter.getData();
    }

    @Override
    public void setAdapter(RobotAdapter adapter) {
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
    public void onRefresh() {
        mPresenter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_robot;
    }

    @Override
    public String getMessage() {
        return edt_text.getText().toString();
    }

    @Override
    public void scroll(int i) {
        manager.scrollToPosition(i);
    }


}
