/*
 * Drives the live TV list screen. The intent's ID and TYPE extras select which list to request,
 * the results fill a TvAndAudioAdapter, and picking an entry switches the player to that stream.
 * initAdapter must run before loadData, since loadData writes into the adapter that initAdapter
 * creates.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.TvAndAudioAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.TvLiveEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.TvLiveContract;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

import rx.Observer;

public class TvLivePresenter extends BasePresenter<BaseModel, TvLiveContract.IView> implements TvLiveContract.IPresenter {

    private TvAndAudioAdapter adapter;
    private String channelId;
    private String type;

    public TvLivePresenter(TvLiveContract.IView rootView, Intent intent) {
        super(rootView);
        // Both extras are read once here and reused by every loadData call.
        channelId = intent.getStringExtra("ID");
        type = intent.getStringExtra("TYPE");
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new TvAndAudioAdapter(context, true);
        mRootView.setAdapter(adapter);
        adapter.setOnSelectListener(new TvAndAudioAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Releases every player first, so the previous stream stops before the new url is
                // set up and started.
                GSYVideoManager.releaseAllVideos();
                mRootView.setUp(adapter.getItem(position).getLive_url(), adapter.getItem(position).getLive_name());
                mRootView.startPlay();
            }
        });
    }

    public void loadData() {
        addSubscrebe(ApiHelper.getTvList(type, channelId,
                new Observer<WrapperRspEntity<List<TvLiveEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showError();
                    }

                    @Override
                    public void onNext(WrapperRspEntity<List<TvLiveEntity>> tvLiveEntityWrapperRspEntity) {
                        // Clearing first makes a reload replace the list rather than append to it.
                        adapter.clear();
                        adapter.addAll(tvLiveEntityWrapperRspEntity.getData());
                        // On a non-empty list the first entry is marked selected and its stream is
                        // set up, but this method does not call startPlay. An empty list still
                        // shows the content view.
                        if (adapter.getCount() >= 1) {
                            adapter.getItem(0).setSelect(true);
                            adapter.notifyItemChanged(0);
                            mRootView.setUp(adapter.getItem(0).getLive_url(), adapter.getItem(0).getLive_name());
                        }
                        mRootView.showContent();
                    }
                }

        ));
    }
}
