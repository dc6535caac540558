/*
 * Presenter for a screen with two linked lists: a category list (classAdapter) and a flat list of
 * category headers and items (adapter). initAdapter creates both adapters and wires their
 * listeners, so it must run before loadData or selectMenu. loadData fetches all categories,
 * flattens them on a background task, refills both adapters, then asks the view to show content
 * and scroll. Tapping a category scrolls the flat list to its header. selectMenu goes the other
 * way, highlighting the category for a row. Subscribing to an item posts the request and then
 * reloads everything through loadData.
 */
package com.pellavia.www.company.mllx.comm.presenter.party;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.adapter.PartyEndNameAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.party.PartyEndNameContract;
import com.pellavia.www.company.mllx.comm.model.PartyEndNameModel;
import com.pellavia.www.company.mllx.comm.view.party.PartyDetailActivity;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

public class PartyEndNamePresenter extends BasePresenter<PartyEndNameModel, PartyEndNameContract.IView> implements
        PartyEndNameContract.IPresenter {
    /**
     * Flat list: category header rows with their child items after each one.
     */
    private PartyEndNameAdapter adapter;
    /**
     * Category list: one entry per category returned by the server, including the subscription
     * category that has no header row in adapter.
     */
    private PartyEndNameAdapter classAdapter;

    public PartyEndNamePresenter(PartyEndNameContract.IView rootView) {
        super(new PartyEndNameModel(), rootView);
    }

    @Override
    public void initAdapter(Context context) {
        classAdapter = new PartyEndNameAdapter(context, true);
        classAdapter.setOnSelectListener(new PartyEndNameAdapter.OnSelectListener() {
            @Override
            public void onSelect(int i) {
                // Entry 0 jumps straight to the top row instead of searching by catid.
                if (i == 0) {
                    mRootView.selectClass(0);
                    return;
                }
                PartyItemEntity itemEntity = classAdapter.getItem(i);
                // Linear scan for the first row whose catid equals the tapped category's; if no
                // row matches, the view is not asked to scroll.
                for (int j = 0; j < adapter.getCount(); j++) {
                    if (adapter.getItem(j).getCatid() == itemEntity.getCatid()) {
                        mRootView.selectClass(j);
                        break;
                    }
                }
            }
        });
        adapter = new PartyEndNameAdapter(context, false);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // view type 2 is a data row
                if (adapter.getViewType(position) == 2) {
                    Intent intent = new Intent(context, PartyDetailActivity.class);
                    intent.putExtra("DATA", (Parcelable) adapter.getItem(position));
                    mRootView.launchActivity(intent);
                }
            }
        });

        adapter.setOnSubListener(new PartyEndNameAdapter.OnSubListener() {
            @Override
            public void onSub(int position) {
                // When isding is 1 the button opens the detail screen like a row tap; otherwise it
                // subscribes using the item's siteid.
                if (adapter.getItem(position).getIsding() == 1) {
                    Intent intent = new Intent(context, PartyDetailActivity.class);
                    intent.putExtra("DATA", (Parcelable) adapter.getItem(position));
                    mRootView.launchActivity(intent);
                } else {
                    addSub(adapter.getItem(position).getSiteid(), position);
                }
            }
        });

        mRootView.setAdapter(classAdapter, adapter);
    }

    private void addSub(int siteid, final int position) {
        mRootView.showLoading();
        // On success the whole list is reloaded rather than patched, so the subscription category
        // and every isding flag come from the server again; position is not used.
        addSubscrebe(ApiHelper.addHeader(siteid, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity wrapperRspEntity) {
                mRootView.hideLoading();
                mRootView.showMessage(wrapperRspEntity.getMsg());
                // Puts the view in its progress state, which lasts until loadData's onSuccess
                // calls showContent.
                mRootView.showProgress();
                loadData();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    private void removeSub(int siteid, final int position) {
        mRootView.showLoading();
        // Mirror of addSub using disHeader, with the same message, progress and full reload on
        // success.
        addSubscrebe(ApiHelper.disHeader(siteid, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity wrapperRspEntity) {
                mRootView.hideLoading();
                mRootView.showMessage(wrapperRspEntity.getMsg());
                mRootView.showProgress();
                loadData();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    private void addMy(PartyItemEntity itemEntity) {
        // Stays 0 when no section title exists, so the item then goes to the top.
        int position = 0;
        // view type 1 is a section title; insert just before the first one
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getViewType(i) == 1) {
                // Example: the first title at index 3 gives insert index 2; a title at index 0
                // gives -1, which is clamped to 0 below.
                position = i - 1;
                break;
            }
        }
        if (position < 0) {
            position = 0;
        }
        adapter.getAllData().add(position, itemEntity);
        adapter.notifyItemInserted(position);
    }

    private void removeMy(PartyItemEntity itemEntity) {
        // end is the index of the first section title, so only rows above it are searched; with no
        // title end stays 0 and nothing is removed.
        int end = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getViewType(i) == 1) {
                end = i;
                break;
            }
        }
        for (int i = 0; i < end; i++) {
            // Only the first row with a matching siteid is removed.
            if (adapter.getItem(i).getSiteid() == itemEntity.getSiteid()) {
                adapter.remove(i);
                break;
            }
        }
    }

    public void loadData() {
        addSubscrebe(ApiHelper.getPartys(new DefaultObserver<WrapperRspEntity<List<PartyItemEntity>>>() {
            @Override
            public void onException(Throwable e) {
                mRootView.showMessage(e.getMessage());
                mRootView.showError();
            }

            @Override
            public void onNext(final WrapperRspEntity<List<PartyItemEntity>> rspEntity) {
                // The flattening runs in doInBackground, off the observer callback, and only
                // onSuccess touches the adapters.
                TaskScheduler.execute(new Task<List[]>() {
                    @Override
                    public List[] doInBackground() throws InterruptedException {
                        // Slot 0 receives the category list and slot 1 the flat row list, read
                        // back in that order by onSuccess.
                        List[] ts = new List[2];
                        List<PartyItemEntity> classList = new ArrayList<>();
                        List<PartyItemEntity> allList = new ArrayList<>();
                        List<PartyItemEntity> dataList = rspEntity.getData();
                        for (int i = 0; i < dataList.size(); i++) {
                            // Every category except the one named by this literal adds its own
                            // header row. Example: [Mine{a}, Food{b, c}] gives classList [Mine,
                            // Food] and allList [a, Food, b, c].
                            if (!TextUtils.equals("我的订阅", dataList.get(i).getCateName())) {
                                allList.add(dataList.get(i));
                            }
                            classList.add(dataList.get(i));
                            allList.addAll(dataList.get(i).getList());
                        }
                        ts[0] = classList;
                        ts[1] = allList;
                        return ts;
                    }

                    @Override
                    public void onSuccess(List[] ts) {
                        classAdapter.clear();
                        classAdapter.addAll(ts[0]);
                        adapter.clear();
                        adapter.addAll(ts[1]);
                        mRootView.showContent();
                        // Runs after both adapters are refilled, so the view scrolls against the
                        // new rows.
                        mRootView.scrollSelect();
                    }
                });
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Maps a row index in the flat list to a category index by counting header rows (non-empty
     * cateName) above it. Example with rows [a, Food, b, c]: select 0 gives category 0, and select
     * 2 gives category 1. If the row at select is itself a header, no category is highlighted.
     */
    public void selectMenu(int select) {
        int curSize = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (TextUtils.isEmpty(adapter.getItem(i).getCateName())) {
                if (select == i) {
                    classAdapter.setSelect(curSize);
                    CyroLor.LogD("i=" + i + " size=" + curSize);
                    break;
                }
            } else {
                curSize++;
            }
        }
    }

}
