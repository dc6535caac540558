/*
 * Drives a submission form. It fills the address from the cached location, or asks the view to
 * fetch one. It keeps the picked attachments in a FactAdapter, checks the required text fields,
 * then uploads everything in one ApiHelper.baoliao call. initAdapter must run before commit,
 * addAll or clear, since all three use the adapter it creates. The adapter's type decides whether
 * tapping an item opens a preview, and which kind code is sent with the upload.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.FactAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.mine.FactContract;
import com.pellavia.www.company.mllx.image.MediaPicker;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FactPresenter extends BasePresenter<BaseModel, FactContract.IView> implements FactContract.IPresenter {

    public FactPresenter(FactContract.IView mRootView) {
        super(mRootView);
    }

    private FactAdapter adapter;

    /**
     * Asks the view to locate only when no address string is cached yet; otherwise getAddress has
     * already filled the field in.
     */
    public void initData() {
        if (!getAddress()) {
            mRootView.getLocation();
        }
    }

    /**
     * Returns true and pushes the address to the view when the location singleton holds a
     * non-empty AddrStr value; returns false otherwise, so the caller can request a fresh
     * location.
     */
    public boolean getAddress() {
        String locationInfo = BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.AddrStr);
        if (!TextUtils.isEmpty(locationInfo)) {
            mRootView.setAddress(locationInfo);
            return true;
        }
        return false;
    }

    @Override
    public void commit() {
        String title = mRootView.getFactTitle();
        String address = mRootView.getAddress();
        String detailed = mRootView.getDetailed();
        String name = mRootView.getName();
        String phone = mRootView.getPhone();
        // Title and detail are required; address, name and phone may be empty and are sent as they
        // are.
        if (TextUtils.isEmpty(title)) {
            mRootView.showMessage("请输入标题");
            return;
        } else if (TextUtils.isEmpty(detailed)) {
            mRootView.showMessage("请输入详细说明");
            return;
        }
        mRootView.showLoading(R.string.upload_loading);
        // Each adapter item is a file path, so the array holds one File per shown attachment; with
        // no attachments an empty array is sent.
        File[] files = new File[adapter.getCount()];
        for (int i = 0; i < adapter.getCount(); i++) {
            files[i] = new File(adapter.getItem(i));
        }
        // Adapter type 1 is sent as 1, and every other type value is sent as 2.
        addSubscrebe(ApiHelper.baoliao(adapter.getType() == 1 ? 1 : 2, title, address,
                name, phone, detailed, files, new DefaultObserver<WrapperRspEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onException(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(WrapperRspEntity response) {
                        // On success the server message is shown and the screen closes; on error
                        // only the loading is hidden and the exception text shown, so the form
                        // stays open for another try.
                        mRootView.hideLoading();
                        mRootView.showMessage(response.getMsg());
                        mRootView.killMyself();
                    }
                }));
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new FactAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The preview opens only for type 1 lists, and the adapter data is copied into a
                // new ArrayList before it is handed over.
                if (adapter.getType() == 1)
                    MediaPicker.preview(context, new ArrayList<>(adapter.getAllData()), position, false);
            }
        });
    }

    /**
     * Replaces the current selection rather than appending to it, then shows the select layout
     * only when the new list is empty.
     */
    public void addAll(List<String> list, int type) {
        adapter.clear();
        adapter.addAll(list);
        adapter.setType(type);
        mRootView.showSelectLayout(adapter.getCount() == 0);
    }

    public void clear() {
        adapter.clear();
        mRootView.showSelectLayout(adapter.getCount() == 0);
    }
}
