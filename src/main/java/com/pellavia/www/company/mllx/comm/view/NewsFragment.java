/*
 * Hosts the news tab: a view pager of column pages with an indicator strip, whose adapter and
 * navigator are built by NewsPresenter and handed back through setAdapter and setTab. initData
 * registers on the bus, creates the presenter from the fragment arguments and wires the pager;
 * loadData shows the progress state and asks the presenter to load. Bus events rebuild the pages,
 * switch columns, scroll to the top or reload after login or logout. The subscribe screen returns
 * under request code 121 into presenter.onActivityResult, and onSwitchCity feeds the same path
 * once until resetSwitch clears the flag.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.NewsContract;
import com.pellavia.www.company.mllx.comm.presenter.NewsPresenter;
import com.pellavia.www.company.mllx.comm.view.paper.PaperActivity;
import com.pellavia.www.company.mllx.comm.view.search.SearchActivity;
import com.pellavia.www.company.mllx.event.MainEvent;
import com.pellavia.www.company.mllx.event.SetTopEvent;
import com.pellavia.www.company.mllx.event.UserEvent;
import com.pellavia.www.company.mllx.image.GlideApp;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.MyViewPager;
import com.tencent.bugly.crashreport.CrashReport;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BasePagerFragment<NewsPresenter> implements NewsContract.IView, NewsListFragment.OnSwitchCityListener, NewsListFragment.OnCallTopListener {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.paper_img)
    ImageView paperImg;
    @BindView(R.id.dot_img)
    ImageView dot_img;
    @BindView(R.id.search_img)
    ImageView searchImg;
    /**
     * Set after the first automatic city switch, which blocks further ones until resetSwitch
     * clears it.
     */
    private boolean isAutoSwitchCity = false;

    /**
     * The parameter is stored under "ID", and initData passes these arguments to the presenter.
     */
    public static BaseFragment getInstance(String param) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", param);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @OnClick({R.id.paper_img, R.id.search_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paper_img:
                PaperActivity.startActivity(getContext(), "0");
                break;
            case R.id.search_img:
                launchActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
    }

    @Override
    protected View initView() {
        // Inflated with no parent and not attached; the base fragment places the returned view.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_news, null, false);
    }

    @Override
    protected void loadData() {
        showProgress();
        mPresenter.loadData(false);
    }

    @Override
    protected void initData() {
        // Registers every time initData runs; onDestroy unregisters.
        EventBus.getDefault().register(this);
        GlideApp.with(getContext()).asGif().load(R.drawable.ic_home_paper).into(paperImg);
        // loadData and every event handler go through mPresenter, so they depend on this
        // assignment.
        mPresenter = new NewsPresenter(this, getArguments());

        viewpager.setScrollble(true);
        // Keeps up to five pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(5);
        mPresenter.initAdapter(getChildFragmentManager());
        mPresenter.initTab(getContext());
        // Only the selection matters: the presenter decides top-button visibility for the newly
        // selected page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPresenter.showTop(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEvent event) {
        // After the pages are rebuilt, INITNEWSSUC is posted so other subscribers learn of it.
        if (event.getState() == MainEvent.MainState.OTIMAHEMODE) {
            mPresenter.initFragment();
            EventBus.getDefault().post(new MainEvent(MainEvent.MainState.INITNEWSSUC));
        } else if (event.getState() == MainEvent.MainState.SWITCHCOLUMN) {
            mPresenter.clickColumn(true, event.getColumnId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(SetTopEvent event) {
        // The current page index tells the presenter which list to send to the top.
        mPresenter.setTop(viewpager.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only login and logout reload, passing true; other user states are ignored.
        if (event.getState() == UserEvent.UserState.LOGIN || event.getState() == UserEvent.UserState.LOGOUT) {
            mPresenter.loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter(BaseFragmentStateAdapter adapterList) {
        viewpager.setAdapter(adapterList);
    }

    @Override
    public void setTab(CommonNavigator commonNavigator) {
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    @Override
    public void postLogServer(int code, String msg) {
        // The code becomes the crash-report scene tag, and msg is wrapped in a new exception that
        // is reported without crashing.
        CrashReport.setUserSceneTag(getContext(), code);
        CrashReport.postCatchedException(new Exception(msg));
    }

    @Override
    public void setDot(boolean isCity) {
        dot_img.setVisibility(isCity ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSwitchCity(boolean isSwitch) {
        if (isAutoSwitchCity) return;
        // Builds the result the subscribe screen would return (request 121, RESULT_OK, isUpdate
        // true) and passes true, whereas onActivityResult passes false for a real return.
        Intent intent = new Intent();
        intent.putExtra("isUpdate", true);
        mPresenter.onActivityResult(121, Activity.RESULT_OK, intent, true);
        isAutoSwitchCity = true;
    }

    @OnClick(R.id.more_img)
    public void onClick() {
        // The presenter receives this 121 result through onActivityResult below.
        startActivityForResult(new Intent(getContext(), SubscribeActivity.class), 121);
        mActivity.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data, false);
    }

    @Override
    public void setTop(boolean show) {
        mPresenter.showTop(show);
    }

    @Override
    public void setCurrentItem(int pos) {
        viewpager.setCurrentItem(pos, true);
    }

    @Override
    public void showProgress() {
        // State 3 is the loading view; 0, 1 and 2 below are content, error and empty.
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
    public void resetSwitch() {
        isAutoSwitchCity = false;
    }
}
