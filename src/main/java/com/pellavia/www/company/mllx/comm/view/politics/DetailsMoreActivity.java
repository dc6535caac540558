/*
 * Shows the extended profile for the entry whose id arrived in the launching intent: a logo, a
 * name, a description and seven more text fields. DetailsMorePresenter receives that intent in
 * initPresenter, fetches the data and returns it through loadData. The show methods switch the
 * MultiStateView among loading (3), content (0), error (1) and empty (2).
 */
package com.pellavia.www.company.mllx.comm.view.politics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.DetailsMoreEntity;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.politics.DetailsMoreContract;
import com.pellavia.www.company.mllx.comm.presenter.politics.DetailsMorePresenter;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class DetailsMoreActivity extends BaseActivity<DetailsMorePresenter> implements DetailsMoreContract.IView {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date_1)
    TextView tv_date_1;
    @BindView(R.id.tv_date_2)
    TextView tv_date_2;
    @BindView(R.id.tv_date_3)
    TextView tv_date_3;
    @BindView(R.id.tv_date_4)
    TextView tv_date_4;
    @BindView(R.id.tv_date_5)
    TextView tv_date_5;
    @BindView(R.id.tv_date_6)
    TextView tv_date_6;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;


    /**
     * Only the back view is bound, so the switch has one case. It finishes this activity and
     * returns to the screen that started it.
     */
    @OnClick(R.id.back_img)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new DetailsMorePresenter(this, getIntent());
    }

    @Override
    public void initView() {
        // state 1 is the error view: tapping it retries
        multiStateView.getView(1).setOnClickListener(view -> initData());
    }

    @Override
    public void initData() {
        // The loading state is set first and then the request starts. A retry from the error view
        // repeats both steps.
        showProgress();
        mPresenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_more;
    }

    @Override
    public void loadData(DetailsMoreEntity entity) {
        // The logo, like each text below, becomes a String by appending an empty string, so a
        // missing value turns into the text null.
        ImageLoader.displayImage(getContext(), entity.getLogo() + "", image, R.drawable.ic_news_empty);

        tv_name.setText(entity.getName() + "");
        tv_message.setText(entity.getDescription() + "");
        // tv_date gets the hometown. tv_date_1 to tv_date_6 get, in order, the nation, birth,
        // getJoin_c_c_p_date, university, degree and work start date.
        tv_date.setText(entity.getHometown() + "");
        tv_date_1.setText(entity.getNation() + "");
        tv_date_2.setText(entity.getBirth() + "");
        tv_date_3.setText(entity.getJoin_c_c_p_date() + "");
        tv_date_4.setText(entity.getUniversity() + "");
        tv_date_5.setText(entity.getEdu_degree() + "");
        tv_date_6.setText(entity.getStart_work_date() + "");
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
