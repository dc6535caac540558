/*
 * Shows a volunteer's profile. The presenter, built from the launching Intent, loads the data when
 * initData runs. It returns the data through setInfo, together with a flag saying whether this is
 * the current user's own profile. setInfo sets the title from that flag and fills the avatar and
 * the labelled text fields from the VolunteerUserEntity.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerUserDataContract;
import com.pellavia.www.company.mllx.comm.presenter.volunter.VolunteerUserDataPresenter;
import com.pellavia.www.company.mllx.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class VolunteerUserDataActivity extends BaseActivity<VolunteerUserDataPresenter> implements VolunteerUserDataContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.volunteer_minedata_img)
    CircleImageView volunteer_minedata_img;
    @BindView(R.id.volunteer_minedata_name)
    TextView volunteer_minedata_name;
    @BindView(R.id.volunteer_minedata_sex)
    TextView volunteer_minedata_sex;
    @BindView(R.id.volunteer_minedata_address)
    TextView volunteer_minedata_address;
    @BindView(R.id.volunteer_minedata_timerlong)
    TextView volunteer_minedata_timerlong;
    @BindView(R.id.volunteer_minedata_serveadress)
    TextView volunteer_minedata_serveadress;
    @BindView(R.id.volunteer_minedata_zuzhi)
    TextView volunteer_minedata_zuzhi;
    @BindView(R.id.volunteer_minedata_type)
    TextView volunteer_minedata_type;


    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    /**
     * 初始化控制层
     */
    @Override
    public void initPresenter() {
        mPresenter = new VolunteerUserDataPresenter(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_user_data;
    }

    /**
     * There is nothing to prepare here; the title is set later in setInfo because it depends on
     * the loaded user.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mPresenter.loadData();
    }


    @Override
    public void setInfo(VolunteerUserEntity volunteerUserEntity, boolean self) {
        // self selects the fixed own-profile title. Otherwise the username is followed by a
        // suffix, so a null username shows as null plus the suffix.
        if (self) {
            title_tv.setText("我的资料");
        } else {
            title_tv.setText(volunteerUserEntity.getUsernames() + "的资料");
        }

        // A zero border width draws the CircleImageView avatar without its ring.
        volunteer_minedata_img.setBorderWidth(0);
        // The photo URL goes to ImageLoader with ic_news_empty passed as the drawable argument.
        ImageLoader.displayImage(this, volunteerUserEntity.getPhoto(), volunteer_minedata_img, R.drawable.ic_news_empty);
        volunteer_minedata_name.setText(volunteerUserEntity.getUsernames());
        // Each field is a fixed label plus the entity value, concatenated with no unit or
        // formatting added, so servicetime appears exactly as the entity returns it and a null
        // value reads null.
        volunteer_minedata_sex.setText("性别：" + volunteerUserEntity.getGender());
        volunteer_minedata_address.setText("所属区域：" + volunteerUserEntity.getArea());
        volunteer_minedata_timerlong.setText("志愿时长：" + volunteerUserEntity.getServicetime());
        volunteer_minedata_serveadress.setText("服务区域：" + volunteerUserEntity.getServicedistrict());
        volunteer_minedata_zuzhi.setText("所在组织：" + volunteerUserEntity.getOrganization());
        volunteer_minedata_type.setText("服务类别：" + volunteerUserEntity.getServicetype());
    }
}
