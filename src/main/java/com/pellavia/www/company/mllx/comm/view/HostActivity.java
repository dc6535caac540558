/*
 * Screen for changing the API host that DebugUtils holds. It shows the current host and, when the
 * user confirms, stores the non-empty text from the edit field as the new host. After saving, it
 * shows a message and refreshes the label from DebugUtils.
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

public class HostActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.host_edt)
    EditText host_edt;
    @BindView(R.id.host_tv)
    TextView host_tv;

    @OnClick({R.id.back_img, R.id.ok_btn})
    public void onClick(View view) {
        // Only two ids are bound here, so any view other than back_img is treated as the confirm
        // button.
        if (view.getId() == R.id.back_img) {
            onBackPressed();
        } else {
            String input = host_edt.getText().toString();
            // Empty input gets the failure message. The text is not trimmed, so input made only of
            // spaces passes this check.
            if (!TextUtils.isEmpty(input)) {
                DebugUtils.getInstance().setHost(input);
                showMessage("切换Host之后杀死重启APP才能生效");
                // The label reads the host back from DebugUtils rather than reusing input, so it
                // shows whatever setHost actually stored.
                host_tv.setText("当前HOST(长按可复制)：" + DebugUtils.getInstance().getHost());
            } else {
                showMessage("切换失败");
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title_tv.setText("切换接口Host");
        host_tv.setText("当前HOST(长按可复制)：" + DebugUtils.getInstance().getHost());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    public void initData() {
    }
}
