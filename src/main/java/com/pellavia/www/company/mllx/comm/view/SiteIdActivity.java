/*
 * Debug screen for overriding three IDs held by the DebugUtils singleton. The OK button stores
 * whichever of the three edit fields are non-empty, then refreshes the "current" labels from
 * DebugUtils. The "release" labels show fixed text. No presenter is created and initData does
 * nothing, so all the work happens in initView and onClick.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.utils.DebugUtils;

public class SiteIdActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.host_edt)
    EditText host_edt;
    @BindView(R.id.news_model_edt)
    EditText news_model_edt;
    @BindView(R.id.video_model_edt)
    EditText video_model_edt;

    @BindView(R.id.tv_current_site_id)
    TextView tv_current_site_id;
    @BindView(R.id.tv_current_news_model_id)
    TextView tv_current_news_model_id;
    @BindView(R.id.tv_current_video_model_id)
    TextView tv_current_video_model_id;

    @BindView(R.id.tv_release_site_id)
    TextView tv_release_site_id;
    @BindView(R.id.tv_release_news_model_id)
    TextView tv_release_news_model_id;
    @BindView(R.id.tv_release_video_model_id)
    TextView tv_release_video_model_id;


    @OnClick({R.id.back_img, R.id.ok_btn})
    public void onClick(View view) {
        // Any click other than back_img is handled as the OK button, the only other id bound to
        // this method.
        if (view.getId() == R.id.back_img) {
            onBackPressed();
        } else {
            boolean isShow = false;
            String siteId = host_edt.getText().toString();
            String newsModelId = news_model_edt.getText().toString();
            String videoModelId = video_model_edt.getText().toString();
            // Each field is applied on its own, and an empty field leaves the stored value
            // unchanged. For example, if only the news field holds 200, only setNewsModelId("200")
            // is called. TextUtils.isEmpty rejects only zero length, so a field of spaces is
            // stored as it is.
            if (!TextUtils.isEmpty(siteId)) {
                isShow = true;
                DebugUtils.getInstance().setSiteId(siteId);
            }
            if (!TextUtils.isEmpty(newsModelId)) {
                isShow = true;
                DebugUtils.getInstance().setNewsModelId(newsModelId);
            }
            if (!TextUtils.isEmpty(videoModelId)) {
                isShow = true;
                DebugUtils.getInstance().setVideoModelId(videoModelId);
            }
            // If all three fields are empty, nothing is stored, the labels stay as they are and no
            // message appears. The message says the app must be killed and restarted before new
            // IDs take effect.
            if (isShow) {
                show();
                showMessage("切换ID之后杀死重启APP才能生效");
            }
        }
    }


    /**
     * Reads the values back from DebugUtils rather than from the edit fields, so the labels show
     * what is actually stored, including values set earlier.
     */
    private void show() {
        tv_current_site_id.setText("当前SITEID(长按可复制)：" + DebugUtils.getInstance().getSiteId());
        tv_current_news_model_id.setText("当前新闻模块ID(长按可复制)：" + DebugUtils.getInstance().getNewsModelId());
        tv_current_video_model_id.setText("当前视频模块ID(长按可复制)：" + DebugUtils.getInstance().getVideoModelId());
    }

    @Override
    public void initView() {
        title_tv.setText("切换SITEID");
        tv_release_site_id.setText("正式版SITEID(长按可复制)：523");
        tv_release_news_model_id.setText("正式版新闻模块ID(长按可复制)：116");
        tv_release_video_model_id.setText("正式版视频模块ID(长按可复制)：117");
        // Fills the current-value labels on open, so they show the stored IDs before any edit.
        show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_id;
    }
}
