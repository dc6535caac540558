/*
 * Drives the volunteer user list for the signed-in user. initAdapter creates the adapter, gives it
 * to the view and routes item taps to the profile screen. loadData fetches the list keyed by the
 * user's third-party uid, and the observer appends the results to that same adapter. initAdapter
 * has to run before any response arrives, because onNext writes into the adapter field. Item taps
 * pass the tapped user's uid as the "ID" extra, which is the key VolunteerUserDataPresenter reads
 * to show that user's profile.
 */
package com.pellavia.www.company.mllx.comm.presenter.volunter;

import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.adapter.VolunteerUserListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserItemEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerUserListContract;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerUserDataActivity;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import java.util.List;

import rx.Observer;

/**
 * desc: 志愿者 用户列表 Presenter
 */
public class VolunteerUserListPresenter extends BasePresenter<BaseModel, VolunteerUserListContract.IView> implements VolunteerUserListContract.IPresenter {

    public VolunteerUserListPresenter(VolunteerUserListContract.IView rootView) {
        super(rootView);
    }

    /**
     * This field is null until initAdapter runs, and the response observer depends on it being
     * set.
     */
    private VolunteerUserListAdapter adapter;

    @Override
    public void initAdapter(Context context) {
        adapter = new VolunteerUserListAdapter(context);
        mRootView.setAdapter(adapter);
        // The click listener is wrapped in ItemClickProxy before it is registered on the adapter.
        adapter.setOnItemClickListener(new ItemClickProxy(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is resolved through adapter.getItem at tap time, so the uid always
                // matches what is currently displayed.
                Intent intent = new Intent(context, VolunteerUserDataActivity.class);
                // The "ID" key must stay the same as the one VolunteerUserDataPresenter reads, or
                // the profile screen falls back to the user's own record.
                intent.putExtra("ID", adapter.getItem(position).getUid());
                mRootView.launchActivity(intent);
            }
        }));
    }

    public void loadData() {
        mRootView.showLoading();
        if (UserHelper.getInstance().isLogin())
            addSubscrebe(ApiHelper.volunteerUsers(UserHelper.getInstance().getLogin().getThirdUid() + "", observer));
        else {
            mRootView.showMessage("登录失效，请重新登录");
            mRootView.killMyself();
        }
    }

    /**
     * onCompleted and onError both hide the loading indicator, so it is cleared whichever way the
     * request ends.
     */
    private Observer<WrapperRspEntity<List<VolunteerUserItemEntity>>> observer = new Observer<WrapperRspEntity<List<VolunteerUserItemEntity>>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<VolunteerUserItemEntity>> listWrapperRspEntity) {
            // The returned items are added after whatever the adapter already holds.
            adapter.addAll(listWrapperRspEntity.getData());
        }
    };
}
