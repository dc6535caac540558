/*
 * Shows one volunteer project's details. The presenter is built from the launching Intent,
 * initData asks it to load, and it hands back a VolunteerProjectEntity through setData, which
 * fills the labelled text views. The comment row is made non-clickable in initView and is switched
 * back on at the end of setData, so opening comments through the presenter's startComment is tied
 * to a project having been shown. The back image just calls onBackPressed.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.VolunteerProjectEntity;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerProjectDetailContract;
import com.pellavia.www.company.mllx.comm.presenter.volunter.VolunteerProjectDetailPresenter;

public class VolunteerProjectDetailActivity extends BaseActivity<VolunteerProjectDetailPresenter> implements VolunteerProjectDetailContract.IView {


    @BindView(R.id.title_tv)
    TextView title_tv;


    @BindView(R.id.volunteer_projectdetail_title)
    TextView volunteer_projectdetail_title;
    @BindView(R.id.volunteer_projectdetail_tttimer)
    TextView volunteer_projectdetail_tttimer;
    @BindView(R.id.volunteer_projectdetail_yuedu)
    TextView volunteer_projectdetail_yuedu;
    @BindView(R.id.volunteer_projectdetail_id)
    TextView volunteer_projectdetail_id;
    @BindView(R.id.volunteer_projectdetail_type)
    TextView volunteer_projectdetail_type;
    @BindView(R.id.volunteer_projectdetail_starttimer)
    TextView volunteer_projectdetail_starttimer;
    @BindView(R.id.volunteer_projectdetail_endtimer)
    TextView volunteer_projectdetail_endtimer;
    @BindView(R.id.volunteer_projectdetail_contacts)
    TextView volunteer_projectdetail_contacts;
    @BindView(R.id.volunteer_projectdetail_release)
    TextView volunteer_projectdetail_release;
    @BindView(R.id.volunteer_projectdetail_jianjie)
    TextView volunteer_projectdetail_jianjie;
    @BindView(R.id.volunteer_projectdetail_servse)
    TextView volunteer_projectdetail_servse;

    @BindView(R.id.comment_ly)
    LinearLayout comment_ly;


    /**
     * Both bound ids arrive here. Anything other than back_img falls to default, and in practice
     * that is comment_ly, so the default branch asks the presenter to open the comment screen with
     * this activity's context.
     */
    @OnClick({R.id.back_img, R.id.comment_ly})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_img:
                onBackPressed();
                break;
            default:
                mPresenter.startComment(getContext());
                break;
        }

    }

    @Override
    public void initPresenter() {
        // The presenter gets the launching Intent, so the caller's extras are available on its
        // side rather than in the activity.
        mPresenter = new VolunteerProjectDetailPresenter(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void initView() {
        // It stays disabled until setData runs, and setData turns it back on.
        comment_ly.setClickable(false);
        title_tv.setText("项目详情");

    }

    @Override
    public void initData() {
        mPresenter.loadData();
    }

    @Override
    public void setData(VolunteerProjectEntity volunteerProjectEntity) {
        volunteer_projectdetail_title.setText(volunteerProjectEntity.getProject_name());
        volunteer_projectdetail_tttimer.setText(volunteerProjectEntity.getP_addtime());
        // Each line is a fixed label plus the entity value joined with +. A null getter result
        // therefore shows as the text null after the label; a missing project id, for example,
        // displays the prefix followed by null.
        volunteer_projectdetail_id.setText("项目ID：" + volunteerProjectEntity.getProject_id());
        volunteer_projectdetail_type.setText("项目类型：" + volunteerProjectEntity.getProject_type());
        volunteer_projectdetail_starttimer.setText("开始时间：" + volunteerProjectEntity.getProject_starttime());
        volunteer_projectdetail_endtimer.setText("结束时间：" + volunteerProjectEntity.getProject_endtime());
        volunteer_projectdetail_contacts.setText("联系人：" + volunteerProjectEntity.getProject_linkman());
        volunteer_projectdetail_release.setText("发布组织：" + volunteerProjectEntity.getProject_publisherrealname());
        volunteer_projectdetail_jianjie.setText("项目简介：" + volunteerProjectEntity.getProject_introduction());
        volunteer_projectdetail_servse.setText("服务内容：" + volunteerProjectEntity.getProject_content());
        // Re-enabled only after every field has been written, so the comment row becomes active
        // once a project is on screen.
        comment_ly.setClickable(true);
    }
}
