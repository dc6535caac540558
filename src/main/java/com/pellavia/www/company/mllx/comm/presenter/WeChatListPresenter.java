/*
 * Shows a list of link items for a channel id and type taken from the Intent; tapping an item
 * opens its url in EasyWebActivity with the item name as the title. initAdapter must run before
 * loadData, since loadData's result fills that adapter, and a reload replaces the previous items.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.adapter.WeChatListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.TvLiveEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.WeChatListContract;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import java.util.List;

import rx.Observer;

public class WeChatListPresenter extends BasePresenter<BaseModel, WeChatListContract.IView> implements WeChatListContract.IPresenter {
    private String channelId;
    private WeChatListAdapter adapter;
    /**
     * Read from the "TYPE" extra; picks the logo and which web-open variant an item tap uses.
     */
    private String type;

    public WeChatListPresenter(WeChatListContract.IView view, Intent intent) {
        super(view);
        channelId = intent.getStringExtra("ID");
        type = intent.getStringExtra("TYPE");
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new WeChatListAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickProxy(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // TextUtils.equals tolerates null, so a missing type takes the else branch; type
                // "5" passes an extra false argument to startWebActivity.
                if (TextUtils.equals(type, "5")) {
                    EasyWebActivity.startWebActivity(context,
                            adapter.getItem(position).getName(), false, adapter.getItem(position).getUrl());
                } else {
                    EasyWebActivity.startWebActivity(context,
                            adapter.getItem(position).getName(), adapter.getItem(position).getUrl());
                }
            }
        }));
    }

    public void loadData() {
        mRootView.setLogo(type);
        addSubscrebe(ApiHelper.getWeChatList(type, channelId, new Observer<WrapperRspEntity<List<TvLiveEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the error view is shown; items already in the adapter stay.
                mRootView.showError();
            }

            @Override
            public void onNext(WrapperRspEntity<List<TvLiveEntity>> listWrapperRspEntity) {
                // Clearing before adding makes each load replace, not append to, the list.
                adapter.clear();
                adapter.addAll(listWrapperRspEntity.getData());
                mRootView.showContent();
            }
        }));
    }

}
