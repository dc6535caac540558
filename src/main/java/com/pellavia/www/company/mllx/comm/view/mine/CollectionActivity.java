/*
 * Builds the collection screen. initView sets up the title bar and pager options, then initData
 * asks CollectionPresenter for the pager adapter and the tab navigator, which come back through
 * setAdapter and setTab. The presenter can also switch pages through setCurrentItem. The menu
 * button opens a confirmation dialog that only posts an event on EventBus; this activity clears
 * nothing itself.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.mine.CollectionContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.CollectionPresenter;
import com.pellavia.www.company.mllx.event.CollectionClearEvent;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's collections: news and video tabs from CollectionPresenter. "Clear all" goes to the
 * visible tab as a CollectionClearEvent.
 */
public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.viewPage)
    MyViewPager viewPage;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;

    @OnClick({R.id.menu_tv, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // menu_tv is the clear-all button, made visible in initView; back_img closes the
            // screen with finish rather than onBackPressed.
            case R.id.menu_tv://清空
                setDialog();
                break;
            case R.id.back_img://返回
                finish();
                break;
        }
    }

    /**
     * Cancel only dismisses; the confirmed clearing is done by the visible collection page.
     */
    private void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("全部清空")
                .setMessage("确定清空收藏？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The event carries no data, and posting it with no subscriber registered
                        // does nothing.
                        EventBus.getDefault().post(new CollectionClearEvent());
                    }
                })
                .setNegativeButton(R.string.cancel, null);
        // The dialog uses the activity as its context, so it belongs to this screen's window.
        builder.create().show();
    }

    @Override
    public void initPresenter() {
        mPresenter = new CollectionPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("我的收藏");
        menu_tv.setText("全部清空");
        // The menu text takes the app's primary colour, so it differs from the default title-bar
        // menu style.
        menu_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        menu_tv.setVisibility(View.VISIBLE);
        viewPage.setScrollble(true);
        // With a limit of 1, ViewPager keeps one page on each side of the visible one alive
        // instead of destroying it on swipe.
        viewPage.setOffscreenPageLimit(1);
    }

    @Override
    public void initData() {
        // The support fragment manager is passed, so the pager's fragments are tied to this
        // activity's lifecycle.
        mPresenter.initAdapter(getSupportFragmentManager());
        mPresenter.initTab(getContext());
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        viewPage.setAdapter(adapter);
    }

    @Override
    public void setTab(CommonNavigator navigator) {
        tabLayout.setNavigator(navigator);
        // bind forwards the pager's scroll and page-selected events to the indicator, which keeps
        // the tab highlight in step with swipes.
        ViewPagerHelper.bind(tabLayout, viewPage);
    }

    @Override
    public void setCurrentItem(int position) {
        // true makes the pager animate to the page instead of jumping there.
        viewPage.setCurrentItem(position, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }
}
