/*
 * Collects a news tip and hands submitting, attaching and clearing to FactPresenter. The presenter
 * reads the fields back through the getters and drives the screen through setAdapter,
 * showSelectLayout and setAddress. For the place, the presenter calls getLocation, which checks
 * the permission and then starts ForegroundLocationService. The result comes back as a
 * LocationEvent on the main thread. onLocationEvent asks the presenter for the address on success
 * and stops the service in every case. EventBus registration in initPresenter is paired with
 * unregistration in onDestroy, and initView already uses mPresenter, so initPresenter has to run
 * first.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.FactAdapter;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.mine.FactContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.FactPresenter;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.LocationEvent;
import com.pellavia.www.company.mllx.image.MediaPicker;
import com.pellavia.www.company.mllx.location.ForegroundLocationService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * News tip (报料) form: title, place, details, name and phone, with either pictures or one video
 * attached. The place is filled from the last known location, or located once when there is none.
 */
public class FactActivity extends BaseActivity<FactPresenter> implements FactContract.IView, EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the location permission request; onPermissionsGranted does not compare it,
     * so any grant routed through EasyPermissions starts locating.
     */
    private static final int PERMISSIONS_LOCATION = 125;
    /**
     * hasPermissions is true only when both coarse and fine location are granted; if either is
     * missing, both are requested again.
     */
    private final String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.edt_detailed)
    EditText edt_detailed;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.select_ly)
    LinearLayout select_ly;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @OnClick({R.id.back_img, R.id.menu_tv, R.id.tv_image, R.id.tv_video, R.id.tv_clear, R.id.tv_hotline})
    public void onClick(View view) {
        // Each case matches an id bound in FactActivity_ViewBinding; a clicked view whose id is
        // not listed here does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.menu_tv:
                mPresenter.commit();
                break;
            case R.id.tv_image:
                // Up to 9 pictures in one pick.
                pick(MediaPicker.TYPE_IMAGE, 9);
                break;
            case R.id.tv_video:
                // Only one video can be chosen.
                pick(MediaPicker.TYPE_VIDEO, 1);
                break;
            case R.id.tv_clear:
                mPresenter.clear();
                break;
            case R.id.tv_hotline:
                showPhoneDialog();
                break;
        }
    }

    /**
     * Pictures or videos replace what was attached before, together with their type.
     */
    private void pick(int type, int max) {
        // capture is true only for pictures, so the camera option is offered when picking images
        // but not videos.
        MediaPicker.picker(MediaPicker.Builder.create(this).capture(type == MediaPicker.TYPE_IMAGE)
                .maxSelectable(max).type(type), new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                // A null or empty result leaves the current attachments and the select/clear
                // layout as they were.
                if (paths != null && !paths.isEmpty()) {
                    // The type goes with the paths so the presenter knows whether the list holds
                    // pictures or a video.
                    mPresenter.addAll(paths, type);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // EventBus throws if the same subscriber is registered twice, so this must run once per
        // instance; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mPresenter = new FactPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("新闻报料");
        menu_tv.setText("提交");
        // Attachments appear three per row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        // The presenter creates the FactAdapter and hands it back through setAdapter.
        mPresenter.initAdapter(this);
        // The form starts with nothing attached, so the picture and video buttons show.
        showSelectLayout(true);
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void setAdapter(FactAdapter adapter) {
        recycler_view.setAdapter(adapter);
    }

    /**
     * The picture and video buttons show while nothing is attached, the clear button otherwise.
     */
    @Override
    public void showSelectLayout(boolean state) {
        select_ly.setVisibility(state ? View.VISIBLE : View.GONE);
        tv_clear.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAddress(String result) {
        // Replaces whatever the user typed in the place field.
        edt_address.setText(result);
    }

    @Override
    public String getFactTitle() {
        // Returns the raw text, not trimmed; an untouched field gives an empty string.
        return edt_title.getText().toString();
    }

    @Override
    public String getAddress() {
        return edt_address.getText().toString();
    }

    @Override
    public String getDetailed() {
        return edt_detailed.getText().toString();
    }

    @Override
    public String getPhone() {
        return edt_phone.getText().toString();
    }

    /**
     * Offers to dial the tip hotline; confirming opens the dialer with the number.
     */
    @Override
    public void showPhoneDialog() {
        new AlertDialog.Builder(this)
                .setTitle("报料热线")
                .setMessage(AppConstant.PHONE)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed.
                        launchActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstant.PHONE)));
                    }
                })
                .show();
    }

    @Override
    public String getName() {
        return edt_name.getText().toString();
    }

    /**
     * One location attempt, after asking for the permission when it is missing.
     */
    @Override
    public void getLocation() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // getInstance(this) returns the shared service object, so the start here and the stops
            // below act on the same instance.
            ForegroundLocationService.getInstance(this).start();
        } else {
            // The user's answer arrives in onRequestPermissionsResult, which EasyPermissions turns
            // into onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "授予位置信息权限用于填写报料地点", PERMISSIONS_LOCATION, permissions);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // Only a successful fix triggers an address lookup; otherwise the place field stays as it
        // is.
        if (event.getState() == LocationEvent.LocationState.SUC) {
            mPresenter.getAddress();
        }
        // The service stops after the first event, whether it succeeded or not, so each
        // getLocation gives at most one attempt.
        ForegroundLocationService.getInstance(this).stop();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A late grant starts the same single attempt that getLocation would have started.
        ForegroundLocationService.getInstance(this).start();
    }

    /**
     * Without the permission the place is simply typed in.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the EasyPermissions callbacks above would never be called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before stopping means no further LocationEvent reaches this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        ForegroundLocationService.getInstance(this).stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fact;
    }
}
