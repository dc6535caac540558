/*
 * Shows the launch screen and decides when to move on to the main screen. It reads an isBack flag
 * and any push payload from the intent. On a first launch that is not isBack, it asks the
 * presenter to show the privacy dialog. Otherwise it requests permissions first and then calls
 * load(), which starts optional services and asks the presenter for data. The presenter then
 * drives the screen through loadAdv, loadVideo, setSecond, setAdvTips and startMain. The push
 * payload is carried forward to the main screen under the same "PUSH_KEY" extra.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cyrolor.CyroLor;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.contract.LoadingContract;
import com.pellavia.www.company.mllx.comm.presenter.LoadingPresenter;
import com.pellavia.www.company.mllx.image.GlideApp;
import com.pellavia.www.company.mllx.location.ForegroundLocationService;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.dialog.PrivacyPolicyDialog;
import com.melnefen.jpush.JPushEntity;
import com.melnefen.jpush.JPushUtils;
import com.melnefen.videoplayer.EmptyControlVideo;
import com.melnefen.voicepanel.VoicePanelManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LoadingActivity extends BaseActivity<LoadingPresenter> implements LoadingContract.IView,
        EasyPermissions.PermissionCallbacks {
    /**
     * Intent extra key for isBack. When it is true, join_tv and bottom_rl are shown up front, and
     * the skip controls are left hidden by loadAdv and loadVideo.
     */
    public static final String BACK_KEY = "isBack";
    @BindView(R.id.video_view)
    EmptyControlVideo videoView;
    @BindView(R.id.imageView_2)
    ImageView imageView;
    @BindView(R.id.video_skip_ll)
    LinearLayout video_skip_ll;

    @BindView(R.id.skip_ll)
    LinearLayout skip_ll;
    @BindView(R.id.countdown_tv)
    TextView countdown_tv;
    @BindView(R.id.advstr_ll)
    LinearLayout advstr_ll;
    @BindView(R.id.advstr_tv)
    TextView advstr_tv;

    @BindView(R.id.advText_ll)
    LinearLayout advText_ll;
    @BindView(R.id.advText)
    TextView advText;

    @BindView(R.id.join_tv)
    TextView join_tv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottom_rl;


    /**
     * Request code handed to EasyPermissions; the permission callbacks below never compare against
     * it.
     */
    private static final int PERMISSIONS_PERM = 0x7c;
    /**
     * Push payload, taken from the push extras first and from a "PUSH_KEY" parcelable if that
     * yields null; it stays null when neither is present.
     */
    private JPushEntity jpush;
    private boolean isBack = false;
    /**
     * hasPermissions() requires every entry here. load() checks smaller subsets instead, so a
     * partial grant can still enable part of the startup.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
    };

    /**
     * The image and the video's own click both go to presenter.click. Either skip control goes to
     * startMain. join_tv closes this screen without starting the main screen.
     */
    @OnClick({R.id.imageView_2, R.id.skip_ll, R.id.join_tv,R.id.video_skip_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_2:
                mPresenter.click(getContext());
                break;
            case R.id.skip_ll:
            case R.id.video_skip_ll:
                startMain();
                break;
            case R.id.join_tv:
                killMyself();
                break;
        }
    }


    @Override
    protected void onVoicePause() {
    }

    @Override
    protected void onVoiceResume() {
    }

    @Override
    protected void onDestroy() {
        // Stops the location service that load() may have started. Clearing the video callback
        // before releasing players means no completion or click callback can reach this activity
        // afterwards.
        ForegroundLocationService.getInstance(this).stop();
        if (videoView != null) videoView.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GSYVideoType.setShowType(-4);
        UserHelper.getInstance().setUserCrashReport();
    }

    @Override
    public void initPresenter() {
        // isBack must be read before the presenter is built because the presenter takes it;
        // initView and initData read the same field later.
        this.isBack = getIntent().getBooleanExtra(LoadingActivity.BACK_KEY, false);
        mPresenter = new LoadingPresenter(this, isBack);
        // Falls back to a payload that an earlier screen forwarded under "PUSH_KEY", the same key
        // startMain uses.
        jpush = JPushUtils.getJPushExtras(LoadingActivity.this, getIntent());
        if (jpush == null) {
            jpush = getIntent().getParcelableExtra("PUSH_KEY");
        }
    }

    @Override
    public void initView() {
        if (isBack) {
            join_tv.setVisibility(View.VISIBLE);
            bottom_rl.setVisibility(View.VISIBLE);
        }
        this.setSwipeBackEnableFalse();
    }

    @Override
    public void initData() {
        // The privacy dialog appears only while the first-join flag is still set and the screen
        // was not opened with isBack. Accepting it clears the flag and calls permissionsTask, so
        // permissions are never requested before acceptance.
        if (!isBack && SettingHelper.getInstance().getIsFirstJoin()) {
            //首次加载，显示提示
            mPresenter.showPrivacyPolicy();
        } else {
            // 首次加载之后，自动开启权限申请
            permissionsTask();
        }
    }

    /**
     * If every permission is already held, it loads at once. Otherwise it requests them with a
     * rationale made of three labels joined by newlines, and the answer arrives through
     * onRequestPermissionsResult.
     */
    public void permissionsTask() {
        if (hasPermissions()) {
            load();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.message_permission_rationale,
                    TextUtils.join("\n", new String[]{
                            "位置信息",
                            "存储空间",
                            "手机信息"
                    })), PERMISSIONS_PERM, permissions);
        }
    }


    /**
     * Each service is gated on its own subset, while getData always runs. For example, if storage,
     * audio and phone are granted but location is denied, the voice panel is set up, location is
     * not started, and data is still fetched.
     */
    private void load() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE)) {
            VoicePanelManager.getInstance(this);
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
            ForegroundLocationService.getInstance(this).start();
        mPresenter.getData();
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    /**
     * Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from the system settings screen, it loads whatever the user chose;
        // load() re-checks each subset itself.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            load();
        }
    }

    @Override
    public void loadAdv(String advLoc) {
        imageView.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(CyroLor.getScreenWidth(), Target.SIZE_ORIGINAL);
        GlideApp.with(this).setDefaultRequestOptions(options).load(advLoc)
                .transition(DrawableTransitionOptions.withCrossFade(800))
                .into(imageView);
        if (!isBack) {
            skip_ll.setVisibility(View.VISIBLE);
            bottom_rl.setVisibility(View.VISIBLE);
            // Alpha is set to 0 before the animation so the bottom bar fades in from fully
            // transparent over 800 ms.
            bottom_rl.setAlpha(0);
            bottom_rl.setVisibility(View.VISIBLE);
            // 设置渐变透明度动画效果
            bottom_rl.animate().alpha(1).setDuration(800).setListener(null);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void loadVideo(String advLoc) {
        videoView.setUp(advLoc, true, "");
        videoView.startPlayLogic();
        videoView.setVisibility(View.VISIBLE);

        if (!isBack) {
            video_skip_ll.setVisibility(View.VISIBLE);
        }

        // Finishing playback leads to startMain, and a tap on the video goes to the presenter like
        // a tap on the image. Once the video shows, the ad image is hidden.
        videoView.setOnCompleteListener(new EmptyControlVideo.OnCompleteListener() {
            @Override
            public void onCompletion() {

                startMain();
            }

            @Override
            public void onClick() {
                mPresenter.click(getContext());
            }

            @Override
            public void onShow() {
                imageView.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void initWindows() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fullScreen(true).init();
    }

    @Override
    public void setSecond(int second) {
        // Shows skip_ll even when isBack, so a countdown always exposes skip; for example, 3 is
        // shown as "3s".
        skip_ll.setVisibility(View.VISIBLE);
        countdown_tv.setText(second + "s");
    }

    @Override
    public void setAdvTips(String advstrTips, String advTextTips) {
        // Each tip is shown only when it is non-empty. Null or "" leaves that container at its
        // current visibility and text.
        if (!TextUtils.isEmpty(advstrTips)) {
            advstr_ll.setVisibility(View.VISIBLE);
            advstr_tv.setText(advstrTips);
        }
        if (!TextUtils.isEmpty(advTextTips)) {
            advText_ll.setVisibility(View.VISIBLE);
            advText.setText(advTextTips);
        }
    }

    @Override
    public Intent startMainIntent() {
        // Builds the same intent that startMain starts, but without launching it.
        Intent i = new Intent(this, MainUtils.getMainClz());
        if (jpush != null) i.putExtra("PUSH_KEY", jpush);
        return i;
    }

    @Override
    public void startMain() {
        imageView.setVisibility(View.VISIBLE);
        // If a main screen already exists, this screen just closes. Otherwise the main screen is
        // started with the push payload, and this method does not finish this screen.
        if (!ActivitySwitch.isHasMain()) {
            Intent i = new Intent(this, MainUtils.getMainClz());
            if (jpush != null) i.putExtra("PUSH_KEY", jpush);
            startActivity(i);
        } else killMyself();
    }


    @Override
    public void showPrivacyPolicy(String html) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(getContext());
        // With cancel and outside-touch both disabled, only the dialog's buttons can close it.
        // Declining finishes this screen, accepting stores the flag and asks for permissions, and
        // the two link handlers open pages through the presenter.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContent(html);
        dialog.setOnPrivacyPolicyListener(new PrivacyPolicyDialog.OnPrivacyPolicyListener() {
            @Override
            public void onINotGoIt() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onIGoIt() {
                dialog.dismiss();
                SettingHelper.getInstance().setIsFirstJoin(false);
                permissionsTask();
            }

            @Override
            public void onPrivacyPolicy() {
                mPresenter.startPrivacyProtocol(getContext());
            }

            @Override
            public void onUserNotes() {
                mPresenter.startUserNote(getContext());
            }
        });
    }

    @Override
    public void showImage() {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void killMyself() {
        // Closes through the base class's defultfinish rather than finish().
        this.defultfinish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        load();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog, and returning from it reaches
        // onActivityResult and load(). Any other denial takes no further action here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

}
