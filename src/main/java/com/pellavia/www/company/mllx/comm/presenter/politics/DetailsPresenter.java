/*
 * Drives a two-page screen for one id taken from the launching Intent. It builds a pager with a
 * NewsFragment and a ResumeFragment, a tab strip whose titles match those pages by position, and a
 * one-shot fetch of the record. initAdapter and initTab each build their part and hand it to the
 * view. The tab click listener turns a tab index into setCurrentItem, so the fragment order in
 * initAdapter must match the title order in initTab. loadData requests the record for the same id
 * and forwards the result or the error to the view.
 */
package com.pellavia.www.company.mllx.comm.presenter.politics;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.BaseFragmentAdapter;
import com.pellavia.www.company.mllx.adapter.MessageTitlesAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.DateilsEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.politics.DetailsContract;
import com.pellavia.www.company.mllx.comm.view.politics.NewsFragment;
import com.pellavia.www.company.mllx.comm.view.politics.ResumeFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import rx.Observer;

/**
 * Des 部章详情页面
 */
public class DetailsPresenter extends BasePresenter<BaseModel, DetailsContract.IView> implements DetailsContract.IPresenter {

    /**
     * page and pageSize are only read in this class, so loadData always asks for page "1" with a
     * size of "10".
     */
    private int page = 1;
    private int pageSize = 10;
    private int officer_id;//部章id
    private DateilsEntity entity;
    private BaseFragmentAdapter adapter;
    private MessageTitlesAdapter madapter;

    public DetailsPresenter(DetailsContract.IView mRootView, Intent intent) {
        super(mRootView);
        officer_id = intent.getIntExtra("id", 0);
    }

    @Override
    public void initAdapter(FragmentManager fm) {
        List<Fragment> fragments = new ArrayList<>();
        // Both fragments get the same id, so each tab works on the record this screen was opened
        // for.
        fragments.add(NewsFragment.getInstance(officer_id));
        fragments.add(ResumeFragment.getInstance(officer_id));
        adapter = new BaseFragmentAdapter(fm, fragments);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void initTab(Context context) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(true);
        madapter = new MessageTitlesAdapter();
        // The titles are added in the same order as the fragments: index 0 is the news page and
        // index 1 is the resume page.
        madapter.getAll().add("相关新闻");
        madapter.getAll().add("任职履历");
        // A tab click passes its position straight to the pager. Adding a title without adding a
        // fragment at the same index would point the click at a page that does not exist.
        madapter.setOnItemClickListener(position -> mRootView.setCurrentItem(position));
        navigator.setAdapter(madapter);
        mRootView.setTab(navigator);
    }

    public void loadData() {
        // The numbers are sent as strings, so this becomes page "1", size "10" and the id from the
        // Intent, for example "0" when the extra was absent.
        addSubscrebe(ApiHelper.getDetailsMore(page + "", pageSize + "",
                officer_id + "", new Observer<WrapperRspEntity<DateilsEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown first, and then the whole screen switches to
                        // its error state; nothing is retried automatically.
                        mRootView.showMessage(e.getMessage());
                        mRootView.showError();
                    }

                    @Override
                    public void onNext(WrapperRspEntity<DateilsEntity> detailsEntityWrapperRspEntity) {
                        entity = detailsEntityWrapperRspEntity.getData();
                        mRootView.loadData(detailsEntityWrapperRspEntity.getData());
                        mRootView.showContent();
                    }
                }));
    }

    /**
     * Returns the id read in the constructor, which is 0 when the Intent had no "id" extra.
     */
    public int getId() {
        return officer_id;
    }
}
