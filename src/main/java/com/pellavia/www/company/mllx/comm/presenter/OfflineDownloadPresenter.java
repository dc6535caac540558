/*
 * Loads stored Column2Entity rows into a selectable list, lets the user toggle rows one at a time
 * or all at once, and hands the selected rows back to the calling activity. initAdapter must run
 * before getData, allSelect or startDownload, because each of them uses the adapter it creates.
 * isAllSelect tracks whether every row is selected and is pushed to the view after each change.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.adapter.OfflineDownloadAdapter;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.OfflineDownloadContract;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OfflineDownloadPresenter extends BasePresenter<BaseModel, OfflineDownloadContract.IView> implements OfflineDownloadContract.IPresenter {

    private OfflineDownloadAdapter adapter;
    /**
     * Starts true because getData marks every loaded row selected, so the first allSelect call
     * clears all rows.
     */
    private boolean isAllSelect = true;

    public OfflineDownloadPresenter(OfflineDownloadContract.IView rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new OfflineDownloadAdapter(context);
        mRootView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Flipping the row and then recomputing the flag keeps it accurate; for example,
                // deselecting one of three rows sets it to false.
                adapter.getItem(position).isSelected = !adapter.getItem(position).isSelected;
                adapter.notifyItemChanged(position);
                updateAllSelect();
            }
        });
    }

    private void updateAllSelect() {
        // Stops at the first unselected row; an empty adapter leaves the flag true.
        isAllSelect = true;

        for (int i = 0; i < adapter.getCount(); i++) {
            if (!adapter.getItem(i).isSelected) {
                isAllSelect = false;
                break;
            }
        }

        mRootView.setAllSelect(isAllSelect);
    }

    public void getData() {
        mRootView.showProgress();

        // The query runs on the IO scheduler and results arrive on the main thread, where the
        // adapter and view may be touched.
        Subscription subscribe = DBHelper.getAll(-2)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Column2Entity>>() {
                    @Override
                    public void call(List<Column2Entity> data) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).isSelected = true;
                        }

                        // addAll appends to whatever is already listed rather than replacing it.
                        adapter.addAll(data);
                        mRootView.showContent();
                    }
                });

        addSubscrebe(subscribe);
    }

    public void allSelect() {
        // Flips the stored flag instead of rescanning, so it depends on updateAllSelect having
        // kept the flag current.
        isAllSelect = !isAllSelect;

        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).isSelected = isAllSelect;
        }

        adapter.notifyDataSetChanged();
        mRootView.setAllSelect(isAllSelect);
    }

    public void startDownload() {
        ArrayList<Column2Entity> data = new ArrayList<>();

        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).isSelected) {
                data.add(adapter.getItem(i));
            }
        }

        // With nothing selected, the screen stays open and only a message is shown.
        if (data.size() == 0) {
            mRootView.showMessage("请选择栏目");
            return;
        }

        Intent intent = new Intent();
        // The selection goes back under the key "DATA" with RESULT_OK, and killMyself then closes
        // the screen.
        intent.putExtra("DATA", data);
        mRootView.setResult(Activity.RESULT_OK, intent);
        mRootView.killMyself();
    }
}
