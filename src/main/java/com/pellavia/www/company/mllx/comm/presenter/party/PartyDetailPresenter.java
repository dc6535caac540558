/*
 * Shows one party item that arrives as the Parcelable "DATA" extra. initTab builds a
 * CommonNavigator whose title clicks switch the view's pager. initAdapter creates an empty
 * fragment state adapter, so it must run before loadData fills it with two fragments built from
 * the entity. header toggles the subscription from the isding flag, and the flag and the view
 * change only when the server answers.
 */
package com.pellavia.www.company.mllx.comm.presenter.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.adapter.MainMenuAdapter;
import com.pellavia.www.company.mllx.adapter.PartyTitlesAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.party.PartyDetailContract;
import com.pellavia.www.company.mllx.comm.view.party.PartyLeftFragment;
import com.pellavia.www.company.mllx.comm.view.party.PartyRightFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PartyDetailPresenter extends BasePresenter<BaseModel, PartyDetailContract.IView> implements PartyDetailContract.IPresenter {
    private PartyItemEntity entity;
    private PartyTitlesAdapter titlesAdapter;
    private BaseFragmentStateAdapter stateAdapter;

    public PartyDetailPresenter(PartyDetailContract.IView view, Intent intent) {
        super(view);
        // Every later method dereferences entity, so the extra must be present.
        entity = intent.getParcelableExtra("DATA");
    }

    public void initTab(Context context){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        titlesAdapter = new PartyTitlesAdapter();
        // A title click only forwards its position; the pager change is left to the view.
        titlesAdapter.setOnItemClickListener(new MainMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mRootView.setCurrentItem(position);
            }
        });
        commonNavigator.setAdapter(titlesAdapter);
        mRootView.setTab(commonNavigator);
    }


    public void initAdapter(FragmentManager manager){
        // Starts with no pages; loadData supplies them through setData.
        ArrayList<Fragment> fragments = new ArrayList<>();
        stateAdapter = new BaseFragmentStateAdapter(manager,fragments);
        mRootView.setAdapter(stateAdapter);
    }

    public void loadData(){
        // The party info is pushed to the view before the pages are built.
        mRootView.setPartyInfo(entity);
        List<Fragment> data = new ArrayList<>();
        PartyLeftFragment fragment = new PartyLeftFragment();
        Bundle arguments = new Bundle();
        // The left page gets the site id as the "ID" int, which PartLeftPresenter reads with
        // getInt.
        arguments.putInt("ID",entity.getSiteid());
        fragment.setArguments(arguments);
        data.add(fragment);
        BaseFragment partyRightFragment = new PartyRightFragment();
        Bundle bundle = new Bundle();
        // The right page gets the whole entity under "DATA".
        bundle.putParcelable("DATA",entity);
        partyRightFragment.setArguments(bundle);
        data.add(partyRightFragment);
        // Left is added before right, so they sit at pager positions 0 and 1.
        stateAdapter.setData(data);
    }

    public void header() {
        // isding equal to 1 counts as subscribed and leads to disHeader; any other value leads to
        // addHeader.
        if (entity.getIsding() == 1){
            removeSub(entity.getSiteid());
        }else {
            addSub(entity.getSiteid());
        }
    }

    private void addSub(int id) {
        mRootView.showLoading();
        // The loading indicator is shown before the request, and both callbacks hide it.
        addSubscrebe(ApiHelper.addHeader(id, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity value) {
                mRootView.hideLoading();
                mRootView.showMessage(value.getMsg());
                // The flag is set before setSub, so the view receives true.
                entity.setIsding(1);
                mRootView.setSub(entity.getIsding()==1);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    private void removeSub(int id) {
        mRootView.showLoading();
        addSubscrebe(ApiHelper.disHeader(id, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity value) {
                mRootView.hideLoading();
                mRootView.showMessage(value.getMsg());
                // After a successful unsubscribe the flag becomes 0, and setSub receives false.
                entity.setIsding(0);
                mRootView.setSub(entity.getIsding()==1);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
