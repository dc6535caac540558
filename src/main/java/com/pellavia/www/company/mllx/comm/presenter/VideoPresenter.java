/*
 * Builds the tabbed video column screen: initTab and initAdapter create the tab adapter and pager
 * adapter, which must exist before loadData's results arrive. loadData fetches the column list; on
 * success the stored columns for the modelId group are replaced and then read back through
 * initColumn, while on failure or a missing list initColumn reads whatever is already stored, so
 * saved columns act as a fallback. initColumn fills the tabs and initFragment builds one page per
 * column in the same order, keeping tab positions and pages aligned.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrolor.GTimeTransform;
import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.adapter.MainMenuAdapter;
import com.pellavia.www.company.mllx.adapter.NewsTitlesAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.SubscribeEntity;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.VideoContract;
import com.pellavia.www.company.mllx.comm.view.NewsListFragment;
import com.pellavia.www.company.mllx.comm.view.NewsWebFragment;
import com.pellavia.www.company.mllx.comm.view.paper.PaperFragment;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.utils.DebugUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPresenter extends BasePresenter<BaseModel, VideoContract.IView> implements VideoContract.IPresenter {
    private NewsTitlesAdapter adapter;
    private BaseFragmentStateAdapter stateAdapter;
    /**
     * Group key for stored columns, parsed with Integer.valueOf, so a non-numeric value throws
     * NumberFormatException.
     */
    private String modelId;

    public VideoPresenter(VideoContract.IView view, Bundle intent) {
        super(view);
        // The DebugUtils video model id is used only when the bundle has no "ID" string.
        modelId = intent.getString("ID", DebugUtils.getInstance().getVideoModelId());
    }

    @Override
    public void initTab(Context context) {
        CommonNavigator navigator = new CommonNavigator(context);
        adapter = new NewsTitlesAdapter();
        // A tab tap selects the pager page at the same position.
        adapter.setOnItemClickListener(new MainMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mRootView.setCurrentItem(position);
            }
        });
        navigator.setAdapter(adapter);
        mRootView.setTab(navigator);
    }

    @Override
    public void initAdapter(FragmentManager manager) {
        List<Fragment> fragments = new ArrayList<>();
        // Starts with no pages; initFragment supplies them once columns are known.
        stateAdapter = new BaseFragmentStateAdapter(manager, fragments);
        mRootView.setAdapter(stateAdapter);
    }

    public void loadData() {
        addSubscrebe(ApiHelper.getVodeoColumn(indexObserver));
    }

    /**
     * Created with the presenter, but its callbacks use adapter and stateAdapter, so initTab and
     * initAdapter must have run first.
     */
    private Observer<WrapperRspEntity<SubscribeEntity>> indexObserver = new Observer<WrapperRspEntity<SubscribeEntity>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            initColumn();
        }

        @Override
        public void onNext(WrapperRspEntity<SubscribeEntity> entity) {

            // Assumes getData() is non-null; only a null main list falls back to stored columns.
            final List<Column2Entity> main = entity.getData().main;
            if (main == null) {
                initColumn();
                return;
            }
            // On an io thread, deletes the group's rows, copies each server column into a new
            // entity tagged with this group, keeps those SystemConfig.checkColumn accepts and
            // inserts them in one batch; an empty list deletes without inserting, so initColumn
            // then shows the error state.
            addSubscrebe(DBHelper.deleteAll(Integer.valueOf(modelId)).map(aBoolean ->
            {
                if (main != null && !main.isEmpty()) {
                    List<Column2Entity> ls = new ArrayList<>();
                    for (int i = 0; i < main.size(); i++) {
                        Column2Entity column = new Column2Entity();
                        column.type = main.get(i).type;
                        column.url = main.get(i).url;
                        column.parenId = main.get(i).parenId;
                        column.channelId = main.get(i).channelId;
                        column.channelName = main.get(i).channelName;
                        column.group = Integer.valueOf(modelId);
                        column.catId = main.get(i).catId;
                        column.isTop = main.get(i).isTop;
                        if (SystemConfig.checkColumn(column)) {
                            ls.add(column);
                        }
                    }
                    DBHelper.getColumn2Dao().insertAll(ls);
                }
                CyroLor.LogD("save video column success");
                return true;
            }).unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        CyroLor.LogD("save video column success");
                        // Back on the main thread the UI is rebuilt from the database, so it shows
                        // exactly the stored, filtered columns.
                        initColumn();
                    }));
        }
    };

    /**
     * 初始化数据
     */
    public void initColumn() {
        // Reads the group's columns on an io thread into a list that is never null; an empty
        // result shows the error state, otherwise tabs are filled and pages built.
        addSubscrebe(DBHelper.getAll(Integer.valueOf(modelId))
                .map(lists -> {
                    List<Column2Entity> all = new ArrayList<>();
                    if (lists != null && !lists.isEmpty()) {
                        all.addAll(lists);
                    }
                    return all;
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.isEmpty()) {
                        mRootView.showError();
                    } else {
                        adapter.setData(list);
                        initFragment();
                    }
                }));
    }

    /**
     * Type 7 gives a web page from the url, type 10 a PaperFragment with parenId or "", and type 8
     * and every other type a NewsListFragment; a null instance is skipped.
     */
    public void initFragment() {
        List<Column2Entity> mColumns = adapter.getAll();
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < mColumns.size(); i++) {
            BaseFragment instance = null;
            if (mColumns.get(i).type == 7) {
                // A null url becomes the text "null" through concatenation.
                instance = NewsWebFragment.getInstance("" + mColumns.get(i).url);
            } else if (mColumns.get(i).type == 8) {
                // Uses the DebugUtils video model id, not the modelId field.
                instance = NewsListFragment.getInstance(mColumns.get(i).channelId, DebugUtils.getInstance().getVideoModelId());
            } else if (mColumns.get(i).type == 10) {
                instance = PaperFragment.getInstance(true, TextUtils.isEmpty(mColumns.get(i).parenId) ? "" : mColumns.get(i).parenId, "");
            } else {
                instance = NewsListFragment.getInstance(mColumns.get(i).channelId, DebugUtils.getInstance().getVideoModelId());
            }
            if (instance != null) {
                list.add(instance);
            }
        }
        stateAdapter.setData(list);
        // Logs the current time as HH:mm:ss to mark when the pages were ready.
        GTimeTransform transform = new GTimeTransform();
        CyroLor.LogD("video fragments init time  " + transform.toString("HH:mm:ss"));
        mRootView.showContent();
    }
}
