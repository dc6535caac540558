/*
 * Lets the user pick a city. The presenter supplies the adapter and decorations for a four-column
 * grid and the current city text. Tapping the location row calls presenter.switchCity.
 * startLocation checks the location permissions and starts the location service. The result comes
 * back as a LocationEvent on the main thread, and a successful one makes the presenter call
 * setLocation. The EventBus registration made in initPresenter is removed in onDestroy.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.LocationContract;
import com.pellavia.www.company.mllx.comm.presenter.LocationPresenter;
import com.pellavia.www.company.mllx.event.LocationEvent;
import com.pellavia.www.company.mllx.location.ForegroundLocationService;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LocationActivity extends BaseActivity<LocationPresenter> implements LocationContract.IView,
        EasyPermissions.PermissionCallbacks {
    @BindView(R.id.city_name_tv)
    TextView city_name_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    /**
     * Request code given to EasyPermissions; neither callback checks it.
     */
    private static final int PERMISSIONS_PERM = 0x7c;
    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @OnClick({R.id.back_img, R.id.location_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.location_rl:
                mPresenter.switchCity();
                break;
        }
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setNowCity(String city) {
        // Appending "" turns a null city into the text "null" rather than throwing.
        city_name_tv.setText(city + "");
    }

    @Override
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerview.addItemDecoration(itemDecoration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LocationPresenter(this);
        // Registers for LocationEvent; this must be paired with the unregister in onDestroy so
        // events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Pinyin is configured with the city dictionary before the presenter builds the adapter
        // later in this method.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        title_tv.setText(R.string.select_city);
        // The grid has four columns and never scrolls vertically itself.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(manager);
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void startLocation() {
        // The service starts only when both location permissions are held; otherwise a one-label
        // rationale is shown and the answer returns through onRequestPermissionsResult.
        if (hasPermissions()) ForegroundLocationService.getInstance(this).start();
        else
            EasyPermissions.requestPermissions(this, getString(R.string.message_permission_rationale,
                    TextUtils.join("\n", new String[]{
                            "位置信息",
                    })), PERMISSIONS_PERM, permissions);
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from the settings screen, location starts if permission is now held;
        // otherwise a message asks the user to enable it manually.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasPermissions()) ForegroundLocationService.getInstance(getContext()).start();
            else {
                showMessage("获取定位权限失败，请手动开启定位权限之后在进行定位！");
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onLocationEvent(LocationEvent event) {
        // Any state other than SUC shows the same permission-failure message.
        if (event.getState() == LocationEvent.LocationState.SUC)
            mPresenter.setLocation();
        else showMessage("获取定位权限失败，请手动开启定位权限之后在进行定位！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery before stopping the location service, which avoids handling a late
        // event during teardown.
        EventBus.getDefault().unregister(this);
        ForegroundLocationService.getInstance(this).stop();
    }

    @Override
    public void initData() {
        mPresenter.getData();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ForegroundLocationService.getInstance(this).start();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; any other denial simply leaves
        // location off.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

}
