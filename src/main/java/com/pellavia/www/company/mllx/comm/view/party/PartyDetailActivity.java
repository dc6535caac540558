/*
 * Shows one party's header (title, image, description and a subscribe button) above a ViewPager of
 * fragments with a MagicIndicator tab strip. The presenter is built from the launching Intent;
 * initView then has it create the fragment adapter and the tab navigator, which are passed to
 * setAdapter and setTab. initData asks it to load the party, and setPartyInfo draws the result.
 * The subscribe button calls mPresenter.header(), and setSub repaints the button, either from
 * loaded data or when the presenter calls it directly.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.party.PartyDetailContract;
import com.pellavia.www.company.mllx.comm.presenter.party.PartyDetailPresenter;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PartyDetailActivity extends BaseActivity<PartyDetailPresenter> implements PartyDetailContract.IView {

    @BindView(R.id.subscribe_tv)
    TextView subscribe_tv;
    @BindView(R.id.icon_img)
    ImageView icon_img;
    @BindView(R.id.party_title_tv)
    TextView title_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    /**
     * Any click other than back_img, which here can only be subscribe_tv, is handed to the
     * presenter.
     */
    @OnClick({R.id.back_img, R.id.subscribe_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            onBackPressed();
        } else {
            mPresenter.header();
        }
    }

    @Override
    public void initPresenter() {
        // The Intent goes to the presenter as is; this class reads none of its extras.
        mPresenter = new PartyDetailPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        viewpager.setScrollble(true);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        viewpager.setOffscreenPageLimit(3);

        // Pages are fragments managed by this activity's support FragmentManager.
        mPresenter.initAdapter(getSupportFragmentManager());

        mPresenter.initTab(getContext());
    }

    @Override
    public void initData() {
        mPresenter.loadData();
    }

    @Override
    public void setAdapter(BaseFragmentStateAdapter adapter) {
        viewpager.setAdapter(adapter);
    }

    @Override
    public void setTab(CommonNavigator commonNavigator) {
        magic_indicator.setNavigator(commonNavigator);
        // The bind call forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    @Override
    public void setCurrentItem(int position) {
        // true makes the pager animate to the page instead of jumping.
        viewpager.setCurrentItem(position, true);
    }

    @Override
    public void setPartyInfo(PartyItemEntity data) {
        // With no data the header keeps its layout defaults.
        if (data == null) {
            return;
        }
        // Concatenating with "" turns the value into a String, so a null title or produce shows as
        // the text null.
        title_tv.setText(data.getTitle() + "");
        //默认图片
        ImageLoader.displayImage(getContext(), data.getTitleimg() + "", icon_img, R.drawable.ic_news_empty);
        content_tv.setText(data.getProduce() + "");

        // Only isding == 1 counts as subscribed; 0 or any other value shows the subscribe style.
        setSub(data.getIsding() == 1);
    }

    @Override
    public void setSub(boolean isSub) {
        // Text, background and text colour change together, so the button never mixes the two
        // looks.
        if (isSub) {
            subscribe_tv.setText(R.string.subscribed);
            subscribe_tv.setBackgroundResource(R.drawable.subscribed_background);
            subscribe_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.subscribed_text_color));
        } else {
            subscribe_tv.setText(R.string.subscribe);
            subscribe_tv.setBackgroundResource(R.drawable.subscribe_background);
            subscribe_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.subscribe_text_color));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_party_detail;
    }
}
