/*
 * Shows the details of one entry: a header with name, description and logo sits above a view pager
 * with a tab indicator. DetailsPresenter is built from the launching intent. It creates the pager
 * adapter and tab navigator and hands them back through setAdapter and setTab, then delivers the
 * loaded entity through loadData. The show methods switch a MultiStateView by number: 3 while
 * loading, 0 for content, 1 for error and 2 for empty. initView calls into mPresenter, so
 * initPresenter must have run before it.
 */
package com.pellavia.www.company.mllx.comm.view.politics;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.DateilsEntity;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.politics.DetailsContract;
import com.pellavia.www.company.mllx.comm.presenter.politics.DetailsPresenter;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DetailsActivity extends BaseActivity<DetailsPresenter> implements DetailsContract.IView {

    @BindView(R.id.viewPage)
    MyViewPager viewPage;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_details)
    TextView tv_details;
    @BindView(R.id.image_view)
    ImageView image_1;


    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Back closes this screen. The more link opens DetailsMoreActivity and passes the presenter's
     * id under the extra key "id".
     */
    @OnClick({R.id.back_img, R.id.tv_details_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_details_more:
                Intent intent = new Intent(this, DetailsMoreActivity.class);
                intent.putExtra("id", mPresenter.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new DetailsPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        viewPage.setScrollble(true);
        // Keeps two pages on each side of the current one attached, so their views are not torn
        // down when the user switches to a nearby tab.
        viewPage.setOffscreenPageLimit(2);
        // state 1 is the error view: tapping it retries
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        mPresenter.initAdapter(getSupportFragmentManager());
        mPresenter.initTab(getContext());
    }

    @Override
    public void initData() {
        // The progress state is set before the request starts. Only showContent, showError or
        // showEmpty move the view out of it again.
        showProgress();
        mPresenter.loadData();
    }

    @Override
    public void setAdapter(FragmentPagerAdapter adapter) {
        viewPage.setAdapter(adapter);
    }

    @Override
    public void setTab(CommonNavigator commonNavigator) {
        tabLayout.setNavigator(commonNavigator);
        // Links the indicator to the pager through a page-change listener, so swiping pages moves
        // the tab highlight.
        ViewPagerHelper.bind(tabLayout, viewPage);
    }

    @Override
    public void setCurrentItem(int pos) {
        // The true flag asks for a smooth scroll to the page rather than a jump.
        viewPage.setCurrentItem(pos, true);
    }

    @Override
    public void loadData(DateilsEntity entity) {
        // Each value is joined with an empty string, so setText receives a String whatever the
        // getter returns. A null value appears as the text null.
        tv_name.setText(entity.getName() + "");
        tv_details.setText(entity.getDescription() + "");
        ImageLoader.displayImage(getContext(), entity.getLogo() + "", image_1, R.drawable.ic_news_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_politics_details;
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

}
