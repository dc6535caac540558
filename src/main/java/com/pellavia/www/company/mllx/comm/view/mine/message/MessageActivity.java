/*
 * Hosts a tabbed pager whose fragment adapter and tab navigator are built by MessagePresenter.
 * initPresenter creates the presenter, and initData asks it for the adapter and the tabs.
 * setAdapter attaches the adapter to the pager, and setTab attaches the navigator to the indicator
 * and links the two. Tapping the back view finishes the activity.
 */
package com.pellavia.www.company.mllx.comm.view.mine.message;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.MessageContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.message.MessagePresenter;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;

    @BindView(R.id.viewPage)
    MyViewPager viewPage;

    @Override
    public void initPresenter() {
        mPresenter = new MessagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        title_tv.setText("我的消息");
        // Swiping between pages is enabled, and up to four pages on each side stay alive, so
        // switching tabs nearby does not recreate them.
        viewPage.setScrollble(true);
        viewPage.setOffscreenPageLimit(4);
    }

    @Override
    public void initData() {
        // Passes the activity's support fragment manager, which will own the page fragments.
        mPresenter.initAdapter(getSupportFragmentManager());
        mPresenter.initTab(getContext());
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        viewPage.setAdapter(adapter);
    }

    @Override
    public void setTab(CommonNavigator adapter) {
        tabLayout.setNavigator(adapter);
        // Forwards the pager's page changes and scroll offsets to the indicator, so a swipe moves
        // the tab selection.
        ViewPagerHelper.bind(tabLayout,viewPage);
    }

    @Override
    public void setCurrentItem(int item) {
        // Switches page with a smooth scroll.
        viewPage.setCurrentItem(item, true);
    }

    @OnClick(R.id.back_img)
    public void onClick(View view){
        // Only back_img is wired to this handler, so the switch has a single case.
        switch (view.getId()){
            case R.id.back_img :
                finish();
                break;
        }
    }
}
