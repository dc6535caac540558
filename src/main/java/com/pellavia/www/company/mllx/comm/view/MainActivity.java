/*
 * The main screen. MainPresenter builds the bottom menu and the page adapter; this activity only
 * attaches them to the MagicIndicator and MyViewPager and binds the two together. initData asks
 * the presenter to check for an app update and refresh the push tags, then follows a push that
 * started the app. From initView until onDestroy it listens on EventBus, passing message, push,
 * column, address, top, read, video, report and share events to the presenter or to JPush. Back
 * asks for confirmation before finishing.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.melnefen.jpush.JPushEntity;
import com.melnefen.jpush.JPushUtils;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.UpdateAppEntity;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.contract.MainContract;
import com.pellavia.www.company.mllx.comm.presenter.MainPresenter;
import com.pellavia.www.company.mllx.event.GetUrlEvent;
import com.pellavia.www.company.mllx.event.MainEvent;
import com.pellavia.www.company.mllx.event.ReportEvent;
import com.pellavia.www.company.mllx.event.ShareStatisticEvent;
import com.pellavia.www.company.mllx.event.TopEvent;
import com.pellavia.www.company.mllx.event.VideoClickEvent;
import com.pellavia.www.company.mllx.rule.NewsReadableDb;
import com.pellavia.www.company.mllx.service.UpdateAppService;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.weight.MyViewPager;
import com.pellavia.www.company.mllx.weight.dialog.ExitDialog;
import com.pellavia.www.company.mllx.weight.dialog.UpdatePopup;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Set;

/**
 * 主页: the bottom menu and the tab pages (news, media, convenience, mine) that MainPresenter
 * builds, the update dialog, the push alias and tags, and the events the pages post to it.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.IView {

    @BindView(R.id.main_viewpager)
    MyViewPager viewPager;
    @BindView(R.id.main_menu)
    MagicIndicator menu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MainPresenter(this);
    }

    @Override
    public void initView() {
        // Turns the base activity's swipe-back off for this screen.
        setSwipeBackEnableFalse();
        // initTab hands the menu navigator back through setTab, and initAdapter hands the pages
        // back through setAdapter.
        mPresenter.initTab(this);
        mPresenter.initAdapter(getSupportFragmentManager());
        // Registered after the tabs and pages are set up, so handlers that reach the pager find it
        // in place. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mPresenter.updateApp();
        mPresenter.updateTags();
        // a notification that started the app leads on to its item
        JPushEntity jpush = getIntent().getParcelableExtra("PUSH_KEY");
        if (jpush != null) ActivitySwitch.start(this, jpush);
    }

    @Override
    public void setTab(CommonNavigator commonNavigator) {
        menu.setNavigator(commonNavigator);
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        // The offscreen limit equals the page count, so every tab page stays created once loaded
        // instead of being destroyed when scrolled away.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // From here on, the indicator and the pager follow each other's scrolling and selection.
        ViewPagerHelper.bind(menu, viewPager);
    }

    @Override
    public void setCurrentItem(int position) {
        // false switches pages without the sliding animation.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void showUpdateDialog(UpdateAppEntity entity) {
        // The popup shows the server's upgrade prompt. Confirming starts the update service with
        // the whole entity and closes the popup.
        new UpdatePopup(this, entity.getUpgradePrompt())
                .setOnUpdateListener((popup, content) -> {
                    UpdateAppService.startUpdateService(this, entity);
                    popup.dismiss();
                })
                .showPopupWindow();
    }

    @Override
    public void setAliasAndTags(String alias, Set<String> tags) {
        JPushUtils.setAliasAndTags(this, alias, tags);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEvent event) {
        if (event.getState() == MainEvent.MainState.MESSAGE) {
            // MESSAGE carries which red dot to change and whether to show it.
            mPresenter.updateMessage(event.getRedIndex(), event.isShow());
        } else if (event.getState() == MainEvent.MainState.PUSH) {
            // PUSH turns JPush on or off to match the saved push setting.
            JPushUtils.enableJPush(this, SettingHelper.getInstance().isPush());
        } else if (event.getState() == MainEvent.MainState.COLUMN) {
            // A COLUMN change sends the tags again, as initData does at start.
            mPresenter.updateTags();
        } else if (event.getState() == MainEvent.MainState.INITCOLUMNSUC) {
            // the news tab's columns are in: it builds their pages now
            EventBus.getDefault().post(new MainEvent(MainEvent.MainState.OTIMAHEMODE));
        }
    }

    /** A page needs the server's addresses (AppConstant.getUrls): fetched, UrlConfigEvent answers. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUrlEvent(GetUrlEvent event) {
        mPresenter.getUrls();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopEvent(TopEvent event) {
        mPresenter.showTop(event.isTop);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadEvent(NewsReadableDb entity) {
        // Passes the item along with the index of the tab on screen when the event arrives.
        mPresenter.onMainEvent(entity, viewPager.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoClickEvent(VideoClickEvent event) {
        // This event and the two below are forwarded untouched; the presenter does the work.
        mPresenter.postVideoAnalysis(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
        mPresenter.postReportInfo(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStatisticEvent(ShareStatisticEvent event) {
        mPresenter.onShareStatistic(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the city picker opened from a news row (ActivitySwitch, request 0x79 = 121) answers the news tab
        if (requestCode == 0x79) {
            // getFragments covers only fragments currently added to this manager; each
            // NewsFragment among them gets the result.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewsFragment) fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The message names the app by inserting app_name into exit_app_message.
        ExitDialog dialog = new ExitDialog(this, getString(R.string.exit_app_message, getString(R.string.app_name)));
        dialog.setOnDialogClickListener((Dialog d, ExitDialog.DialogType type) -> {
            d.dismiss();
            // Any dialog button dismisses it; only Confirm also finishes the activity.
            if (type == ExitDialog.DialogType.Confirm) finish();
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops handlers from running against a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
