/*
 * Hosts the history screen, which has a title bar with a clear-all action and a swipeable pager
 * with a tab indicator. RecordPresenter builds the pager adapter and the tab navigator, and the
 * view takes them through setAdapter and setTab; setTab also links the indicator to the pager, and
 * setCurrentItem moves the pager. Confirming the clear-all dialog touches no page directly.
 * Instead it posts a RecordClearEvent on the default EventBus, and each subscribed page decides
 * whether to act on it.
 */
package com.pellavia.www.company.mllx.comm.view.record;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.record.RecordContract;
import com.pellavia.www.company.mllx.comm.presenter.record.RecordPresenter;
import com.pellavia.www.company.mllx.event.RecordClearEvent;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class RecordActivity extends BaseActivity<RecordPresenter> implements RecordContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.viewPage)
    MyViewPager viewPage;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;

    /**
     * menu_tv and back_img both route here and the view id picks the action; any other id does
     * nothing.
     */
    @OnClick({R.id.menu_tv, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_tv://清空
                setDialog();
                break;
            case R.id.back_img://返回
                finish();
                break;
        }
    }

    /**
     * Confirm posts the clear event; cancel has no listener and only closes the dialog.
     */
    private void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("全部清空")
                .setMessage("确定清空历史记录？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除
                        EventBus.getDefault().post(new RecordClearEvent());
                    }
                })
                .setNegativeButton(R.string.cancel, null);
        builder.create().show();

    }

    @Override
    public void initPresenter() {
        mPresenter = new RecordPresenter(this);
    }

    @Override
    public void initView() {

        title_tv.setText("历史记录");
        menu_tv.setText("全部清空");
        menu_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        menu_tv.setTextSize(13.0f);
        // Swiping between pages is enabled, and up to three pages on each side of the current one
        // stay alive instead of being destroyed.
        viewPage.setScrollble(true);
        viewPage.setOffscreenPageLimit(3);

        menu_tv.setVisibility(View.VISIBLE);
        // The cast expects menu_tv's params to be FrameLayout params; the margin values are in
        // pixels, so the right margin of 20 is not scaled for density.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menu_tv.getLayoutParams();
        layoutParams.setMargins(0, 0, 20, 0);
    }

    @Override
    public void initData() {
        // Both calls use the presenter created in initPresenter, which must have run before this.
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
        ViewPagerHelper.bind(tabLayout, viewPage);
    }

    @Override
    public void setCurrentItem(int index) {
        viewPage.setCurrentItem(index, true);
    }

    @Override
    public int getLayoutId() {
        // Reuses the activity_collection layout, which must contain title_tv, menu_tv, viewPage,
        // tabLayout and back_img for binding to succeed.
        return R.layout.activity_collection;
    }
}
