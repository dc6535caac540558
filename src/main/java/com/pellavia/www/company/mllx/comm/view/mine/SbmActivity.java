/*
 * Screen for entering a code and handing it back to the calling screen. The menu button returns
 * the text under the key CONTENT with RESULT_OK and closes. Empty input shows a prompt and does
 * not return a result. The BOOLEAN extra only chooses between the edit title and the fill-in
 * title.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;

public class SbmActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.edt_sbm)
    EditText edt_sbm;

    @OnClick({R.id.menu_tv, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.menu_tv:
                String sbm = edt_sbm.getText().toString();
                // An empty entry stops here, so the screen stays open and no result is set.
                if (TextUtils.isEmpty(sbm)) {
                    showMessage("请输入识别码");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("CONTENT", sbm);
                // The result is set before killMyself, so the caller receives CONTENT.
                setResult(RESULT_OK, intent);
                killMyself();
                break;
        }
    }


    /**
     * Left empty because this screen uses no presenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        boolean isBoolean = getIntent().getBooleanExtra("BOOLEAN", false);
        title_tv.setText(isBoolean ? "修改识别码" : "填写识别码");
        menu_tv.setText(R.string.Sbm_text);
        menu_tv.setTextColor(ContextCompat.getColor(this, R.color.factColor));
        // The menu text is hidden in the shared layout, so it is shown here as this screen's
        // confirm button.
        menu_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_sbm;
    }
}
