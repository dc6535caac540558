/*
 * Shows one special topic: a header with image and summary, a row of column tabs, and a paged news
 * list. All of it is loaded through ApiHelper.getSpecialDetail for the topic id from the intent.
 * Choosing a column sets classId and isClass and reloads from page 1; clearing it goes back to
 * classId 0. Every response goes to the shared observer, which refreshes the header, share data
 * and columns only for unfiltered loads, then fills the list and advances page.
 */
package com.pellavia.www.company.mllx.comm.presenter.special;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.SpecialColumnAdapter;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.ServerShareEntity;
import com.pellavia.www.company.mllx.api.entity.SpecialDetailEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.SpecialDetailContract;
import com.pellavia.www.company.mllx.event.ReportEvent;
import com.pellavia.www.company.mllx.share.ShareEntity;
import com.pellavia.www.company.mllx.share.SharePopup;
import com.pellavia.www.company.mllx.weight.dialog.ReportDialog;
import com.melnefen.voicepanel.VoicePanelManager;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class SpecialDetailPresenter extends BasePresenter<BaseModel, SpecialDetailContract.IView> implements SpecialDetailContract.IPresenter {

    private News2ListAdapter adapter;
    private SpecialColumnAdapter columnAdapter;

    private ServerShareEntity shareEntity;

    /**
     * page is the next page to fetch, classId 0 means no column filter, and isClass records
     * whether a column is chosen.
     */
    private int page = 1;
    private int id;
    private int classId;
    private boolean isClass = false;

    public SpecialDetailPresenter(SpecialDetailContract.IView rootView, Intent intent) {
        super(rootView);
        // A missing id becomes 0, and 0 is still sent with each request.
        id = intent.getIntExtra("ID", 0);
    }

    public void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        }

        addSubscrebe(ApiHelper.getSpecialDetail(id, classId, page, observer));
    }

    public void openShare(Activity context) {
        // Share data is set only by an unfiltered response, so sharing before the first one does
        // nothing.
        if (shareEntity == null) {
            return;
        }
        ShareEntity entity = new ShareEntity();
        entity.setTitle(shareEntity.getTitle());
        entity.setDescription(shareEntity.getContent());
        entity.setUrl(shareEntity.getWebLink());
        entity.setThumb_img(shareEntity.getTitlePic());

        SharePopup sharePopup = new SharePopup(context);
        sharePopup.setData(entity);
        // A report from the popup is posted on the EventBus with the topic id as a string, the
        // fixed value 1 and an empty string.
        sharePopup.setOnReportListener(reason -> EventBus.getDefault().post(new ReportEvent(id + "", 1, reason, "")), ReportDialog.ReportType.NEWS);
        sharePopup.showPopupWindow();
    }

    @Override
    public void initAdapter(Activity context, RecyclerView recycler) {
        columnAdapter = new SpecialColumnAdapter(context);
        adapter = new News2ListAdapter(context, id + "", recycler);

        mRootView.setColumnAdapter(columnAdapter);
        mRootView.setAdapter(adapter);
        // The header is added to the news adapter, so it scrolls with the list.
        mRootView.addHeader(adapter);

        // The view stays hidden until data arrives; onCompleted shows the content.
        mRootView.hide();

        columnAdapter.setOnSelectListener(new SpecialColumnAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Selecting a column switches to its id and reloads from page 1. Because isClass
                // is now true, responses leave the header and column list as they are.
                classId = columnAdapter.getItem(position).getId();
                isClass = true;
                mRootView.setClass(columnAdapter.getItem(position).getClassifyName());
                loadData(true);
            }

            @Override
            public void clear() {
                isClass = false;
                classId = 0;
                loadData(true);
            }
        });

        adapter.setOnNewsListListener(new News2ListAdapter.OnNewsListListener() {
            @Override
            public void onMoreShow() {
                loadData(false);
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
                loadData(false);
            }
        });
    }

    private Observer<WrapperRspEntity<SpecialDetailEntity>> observer = new Observer<WrapperRspEntity<SpecialDetailEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.showContent();
        }

        @Override
        public void onError(Throwable e) {
            showError();
        }

        @Override
        public void onNext(WrapperRspEntity<SpecialDetailEntity> response) {
            SpecialDetailEntity data = response.getData();
            // Header, share data and the column list are rebuilt only for unfiltered loads, and
            // the column label is reset to a fixed text.
            if (!isClass) {
                shareEntity = data.getShareEntity();
                mRootView.setDetail(data.getTopicImageUrl(), data.getSummary());
                mRootView.setClass("所有新闻");
                columnAdapter.clear();
                if (data.getClassfiyList() != null && !data.getClassfiyList().isEmpty()) {
                    columnAdapter.addAll(data.getClassfiyList());
                }
            }

            // A first-page response, including one after switching column, replaces the list
            // instead of appending to it.
            if (page == 1) {
                adapter.clear();
            }

            // page advances only when news arrived, and a null or empty list stops load-more. For
            // example, after pages 1 and 2 return items, an empty page 3 leaves page at 3.
            if (data.getNewsList() != null && !data.getNewsList().isEmpty()) {
                adapter.addAll(data.getNewsList());
                page++;
            } else {
                adapter.stopMore();
            }

            mRootView.hideLoading();
        }
    };

    private void showError() {
        // A first-page failure shows the full error view. Later failures only pause load-more, and
        // the retry reloads the same page because page did not advance.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    public void onResume() {
        // The voice panel gets the topic id as a string when the screen resumes and is paused with
        // the screen.
        VoicePanelManager.onResume(id + "");
    }

    public void onPause() {
        VoicePanelManager.onPause();
    }
}
