/*
 * Runs a QR scanner whose handling of a decoded result depends on intent extras. "BOOLEAN" set
 * means the raw text is returned to the caller as the activity result. Otherwise, when "DATA" is
 * true (the default), a pid is parsed from a fixed project URL and passed on according to the
 * "dop" extra. When "DATA" is false, the text goes to ActivitySwitch.startQRCodeNews. The camera
 * runs from onStart to onStop. A rejected scan restarts detection after a delay, and a header
 * button toggles the flashlight.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerPunchActivity;
import com.silencedut.taskscheduler.TaskScheduler;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final String TAG = ScanActivity.class.getSimpleName();

    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;

    /**
     * isVolunter comes from the "DATA" extra and isResult from "BOOLEAN". Both are read in
     * initPresenter and checked on every scan result.
     */
    boolean isVolunter = true;
    boolean isResult = false;

    @Override
    public void initPresenter() {
        isVolunter = getIntent().getBooleanExtra("DATA", true);
        isResult = getIntent().getBooleanExtra("BOOLEAN", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title_tv.setText("扫描二维码");
        menu_tv.setText("开灯");
        menu_tv.setVisibility(View.VISIBLE);
        mZBarView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera(); // 打开摄像头预览
        // Branches that reject a result call startSpot again to resume detection.
        mZBarView.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera(); // 关闭摄像头预览
        // Stopping the camera turns the light off, so the flag and the label are reset to match.
        isFlash = false;
        menu_tv.setText("开灯");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * Tracks whether the torch is on. It picks the next action and label in onClick.
     */
    private boolean isFlash = false;

    @OnClick({R.id.back_img, R.id.menu_fy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

            case R.id.menu_fy:
                if (isFlash) {
                    mZBarView.closeFlashlight();
                    menu_tv.setText("开灯");
                    isFlash = false;
                } else {
                    mZBarView.openFlashlight();
                    menu_tv.setText("关灯");
                    isFlash = true;
                }
                break;
        }
    }

    private void vibrate() {
        // Vibrates for 200 ms to confirm a decode.
        Vibrator vibrator = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        CyroLor.LogD(TAG, "扫描结果为：" + result);
        vibrate();
        // An empty result does nothing more, and detection is not restarted.
        if (!TextUtils.isEmpty(result)) {
            // Return mode: the raw text goes back unparsed, and the screen closes with a slide
            // animation.
            if (isResult) {
                Intent intent = new Intent();
                intent.putExtra("DATA", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, 0);
            } else {
                if (isVolunter) {
                    String pid = null;
                    // The regex escape splits on a literal "?". Exactly two parts are required, so
                    // a second "?" makes the code invalid. For example, "<page>?a=1&pid=42" gives
                    // the query "a=1&pid=42", then the parts ["a=1","pid=42"], and pid "42".
                    String[] pts = result.split("\\?");
                    if (pts != null && pts.length == 2) {
                        // The part before "?" must equal this page address exactly. Query
                        // parameters can come in any order, and the first "pid=" found wins.
                        if (TextUtils.equals(pts[0], "http://www.jxzyz.cn/view_xm.php")) {
                            String[] prs = pts[1].split("&");
                            if (prs.length > 0) {
                                for (int i = 0; i < prs.length; i++) {
                                    if (prs[i].startsWith("pid=")) {
                                        pid = prs[i].substring(4);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // A missing pid, or a bare "pid=", shows an invalid-code message and resumes
                    // scanning after 1000 ms.
                    if (TextUtils.isEmpty(pid)) {
                        showMessage("二维码失效!");
                        TaskScheduler.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                mZBarView.startSpot();
                            }
                        }, 1000L);
                    } else {
                        // dop "1" returns the pid as the result, and "2" opens the punch screen
                        // with TYPE 2. Any other non-empty dop does neither but still finishes. A
                        // missing or empty dop opens the punch screen without TYPE.
                        String dop = getIntent().getStringExtra("dop");
                        if (!TextUtils.isEmpty(dop)) {
                            if (TextUtils.equals("1", dop)) {
                                Intent intent = new Intent();
                                intent.putExtra("pid", pid);
                                setResult(Activity.RESULT_OK, intent);
                            } else if (TextUtils.equals("2", dop)) {
                                Intent intent = new Intent(getContext(), VolunteerPunchActivity.class);
                                intent.putExtra("pid", pid);
                                intent.putExtra("TYPE", 2);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getContext(), VolunteerPunchActivity.class);
                            intent.putExtra("pid", pid);
                            startActivity(intent);
                        }
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, 0);
                    }
                } else {
                    // startQRCodeNews returns true when it handled the text. The screen then
                    // closes; otherwise scanning resumes after 800 ms.
                    if (ActivitySwitch.startQRCodeNews(getContext(), result)) {
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, 0);
                    } else {
                        TaskScheduler.runOnUIThread(() -> mZBarView.startSpot(), 800L);
                    }
                }
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZBarView.getScanBoxView().getTipText();
        // The leading newline puts the hint on its own line below the existing tip text.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops the hint being appended again each time darkness is
            // reported.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the text at the start of the hint, dropping the hint and anything after it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged, and the screen stays open.
        CyroLor.LogD(TAG, "打开相机出错");
    }

}
