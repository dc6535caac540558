/*
 * Presenter for a paged news list within one column. loadData reads the column from the database
 * on an io thread, then loadList starts location for city columns and requests page 1. getData
 * builds each request either from the constructor's columnId and type, when type is positive, or
 * from the loaded column plus any selected sub-column. Every response passes through the shared
 * newsObserver into a fresh ListTask, which builds the items in the background and then fills the
 * adapter. The page field ties these parts together: a refresh resets it to 1, each successful
 * page advances it, and it decides whether results clear or append and which error view is shown.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.NewsListContract;
import com.pellavia.www.company.mllx.comm.model.NewsListModel;
import com.pellavia.www.company.mllx.comm.view.NewsListFragment;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsListPresenter extends BasePresenter<NewsListModel, NewsListContract.IView> implements NewsListContract.IPresenter {

    /**
     * For type > 0 this id is sent to the server directly; otherwise it is the key for the
     * database column lookup.
     */
    private String columnId;
    private String modelId;
    /**
     * Next page to request; 1 means the first page, which replaces the list instead of appending
     * to it.
     */
    private int page = 1;
    private News2ListAdapter adapter;
    /**
     * Column row looked up by columnId. While it is null, getData with type ≤ 0 sends no list
     * request.
     */
    private Column2Entity column;
    /**
     * Last sub-column picked in the adapter. A null pick keeps the previous one, and nothing here
     * clears it.
     */
    private Column2Entity subColumn;
    /**
     * Reset to -1 whenever a request goes out without a sub-column.
     */
    private int oldPosition = -1;//recyclerview上一次刷新的item

    private int newCount = 0;
    /**
     * When > 0, this type is used for both the request and the model's item building in place of
     * column.type.
     */
    private int type = 0;

    private NewsListFragment.OnSwitchCityListener mOnSwitchCityListener;

    public NewsListPresenter(NewsListContract.IView rootView, final String columnId, int type, String modelId, NewsListFragment.OnSwitchCityListener onSwitchCityListener) {
        super(new NewsListModel(), rootView);
        this.columnId = columnId;
        this.modelId = modelId;
        this.type = type;
        this.mOnSwitchCityListener = onSwitchCityListener;
    }

    public News2ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 初始化adapter
     *
     * @param activity
     * @param recyclerView
     */
    @Override
    public void initAdapter(Activity activity, RecyclerView recyclerView) {
        // The adapter only exists after this call, so getAdapter, ListTask and showError depend on
        // initAdapter having run first.
        adapter = new News2ListAdapter(activity, columnId, recyclerView);
        mRootView.setAdapter(adapter);
        adapter.setOnNewsListListener(new News2ListAdapter.OnNewsListListener() {
            @Override
            public void onMoreShow() {
                // Load-more and retry both fetch the next page, since page is not reset; retry
                // first re-enables the load-more footer.
                getData(false);
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
                getData(false);
            }
        });
        adapter.setOnSubColumnSelectListener(new News2ListAdapter.OnSubColumnSelectListener() {
            @Override
            public void OnSubColumnSelect(int position, Column2Entity entity) {
                // Choosing a sub-column remembers its position, shows the loading dialog and
                // reloads from page 1.
                oldPosition = position;
                mRootView.showLoadingDialog();
                if (entity != null) {
                    subColumn = entity;
                }
                getData(true);
            }

            @Override
            public int getPosition() {
                return oldPosition;
            }
        });

    }

    private void loadList() {
        // Type 5 marks a city column; location starts only when a switch-city listener was
        // supplied. Page 1 is requested either way.
        if (column != null && column.type == 5) {
            if (mOnSwitchCityListener != null) {
                mRootView.startLocation();
            }
        }
        getData(true);
    }

    private String getCityName(String cityName) {

        // A null or empty name is returned unchanged; any other name has its suffix removed by
        // LocationPresenter.deleteSuffix.
        cityName = !TextUtils.isEmpty(cityName) ? LocationPresenter.deleteSuffix(cityName) : cityName;
        return cityName;
    }

    public void autoSwitchCity() {
        if (column != null && column.type == 5) {
            if (mOnSwitchCityListener != null) {
                // The check runs on the UI thread after a 500 ms delay and only for a city column
                // with a listener.
                TaskScheduler.runOnUIThread(() -> {
                    autoCitySubscrebe();

                }, 500);
            }

        }

    }

    private void autoCitySubscrebe() {

        // Runs on an io thread and emits true only when the stored city column (type 5, -2) was
        // rewritten to the located city; the main-thread subscriber then asks the listener to
        // switch.
        addSubscrebe(Observable.unsafeCreate((Observable.OnSubscribe<Boolean>) subscriber -> {

            // The column is resolved from the district name first, then the city name, then the
            // fixed default name; the default name is also used when the district is empty.
            String cityName = getCityName(BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.District));
            if (TextUtils.isEmpty(cityName)) {
                cityName = "濂溪";
            }
            boolean isSelect = false;
            Column2Entity columnEntity = DBHelper.getByCityName1(cityName);
            if (columnEntity == null) {
                cityName = getCityName(BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.City));
                columnEntity = DBHelper.getByCityName1(cityName);
                if (columnEntity == null) {
                    columnEntity = DBHelper.getByCityName1("濂溪");
                    cityName = "濂溪";
                }
            }
            if (columnEntity != null) {
                Column2Entity historyColumn = DBHelper.getColumn2Dao().getByType(5, -2);
                String oldColumnName = UserHelper.getInstance().getCity();

                // No rewrite happens when the resolved name already contains the stored channel
                // name, or when the stored name equals the user's saved city.
                if (historyColumn != null && cityName.contains(historyColumn.channelName)) {
                    isSelect = false;
                    subscriber.onNext(isSelect);
                    subscriber.onCompleted();
                    return;
                } else if (!TextUtils.isEmpty(oldColumnName) && historyColumn != null) {
                    if (historyColumn.channelName.equals(oldColumnName)) {
                        isSelect = false;
                        subscriber.onNext(isSelect);
                        subscriber.onCompleted();
                        return;
                    }
                }

                if (historyColumn != null) {

                    // The stored row takes the located column's url, parent, name and channel id
                    // and is written back with insert.
                    historyColumn.url = columnEntity.url;
                    historyColumn.parenId = columnEntity.parenId;
                    historyColumn.channelName = columnEntity.channelName;
                    historyColumn.channelId = columnEntity.channelId;

                    DBHelper.getColumn2Dao().insert(historyColumn);

                    isSelect = true;
                    subscriber.onNext(isSelect);
                    subscriber.onCompleted();
                    return;
                }
            }


            subscriber.onNext(isSelect);
            subscriber.onCompleted();

        }).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(isSelect -> {
            if (mOnSwitchCityListener != null) {
                // 自动切换
                if (isSelect) {
                    mOnSwitchCityListener.onSwitchCity(true);
                }
            }
        }));

    }

    public void loadData() {
        // When modelId is the video model id, it is parsed and used as the lookup type; any other
        // model uses -2.
        int temp_type = TextUtils.equals(modelId, DebugUtils.getInstance().getVideoModelId()) ? new Integer(modelId) : -2;
        addSubscrebe(DBHelper.getById(columnId, temp_type).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(column -> {

                    this.column = column;

                    //自动定位
                    loadList();

                }));

    }

    /**
     * 获取新闻列表的数据
     *
     * @param isRefresh
     */
    public void getData(boolean isRefresh) {

        if (isRefresh) {
            // A refresh starts again at page 1, while load-more keeps the page that
            // ListTask.onSuccess advanced.
            page = 1;
        }
        if (type > 0) {
            if (subColumn != null) {
                addSubscrebe(ApiHelper.getNewsList(modelId, columnId, subColumn.channelId, type, page, newsObserver));
            } else {
                oldPosition = -1;
                addSubscrebe(ApiHelper.getNewsList(modelId, columnId, "", type, page, newsObserver));
            }
        } else {

            // If the column is not loaded yet, this starts a lookup whose result calls loadData,
            // which looks the column up again and then requests page 1. The current call returns
            // below without sending a request.
            if (column == null && !TextUtils.isEmpty(columnId)) {
                int temp_type = TextUtils.equals(modelId, DebugUtils.getInstance().getVideoModelId()) ? new Integer(modelId) : -2;
                addSubscrebe(DBHelper.getById(columnId, temp_type).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(column -> {


                            this.column = column;

                            if (this.column != null)
                                loadData();

                        }));
            }
            if (column == null) return;


            // The video model ignores any selected sub-column and leaves oldPosition unchanged.
            if (TextUtils.equals(modelId, DebugUtils.getInstance().getVideoModelId())) {

                addSubscrebe(ApiHelper.getNewsList(modelId, column.channelId, "", column.type, page, newsObserver));
            } else {
                if (subColumn != null) {
                    addSubscrebe(ApiHelper.getNewsList(modelId, column.channelId, subColumn.channelId, column.type, page, newsObserver));
                } else {
                    oldPosition = -1;
                    addSubscrebe(ApiHelper.getNewsList(modelId, column.channelId, "", column.type, page, newsObserver));
                }
            }

        }


    }


    /**
     * 后台解析列表数据
     */
    private class ListTask extends Task<List<News2Entity>> {

        /**
         * Raw list from a single response, set before the task is executed.
         */
        private List<News2Entity> entities;

        public ListTask() {
        }

        public List<News2Entity> getData() {
            return entities;
        }

        public void setData(List<News2Entity> entities) {
            this.entities = entities;
        }

        /**
         * Builds display items off the UI thread from the raw list last set on it. A new instance is
         * made for every response.
         */
        @Override
        public List<News2Entity> doInBackground() throws InterruptedException {

            // Uses the same type rule as the request in getData, with page as it is when the task
            // runs.
            if (type > 0) {
                return mModel.createNewsList(type, page, entities);

            } else {
                return mModel.createNewsList(column.type, page, entities);
            }
        }

        @Override
        public void onFail(Throwable t) {
            super.onFail(t);
            CyroLor.LogD(t.getMessage());
            // A parsing failure is handled the same way as a network failure.
            showError();
        }

        @Override
        public void onSuccess(List<News2Entity> result) {
            // As showError: a page dropped while its list was parsed has no view to show it on.
            if (mRootView == null) return;
            // A first page clears the adapter. If that page is empty, the view shows its empty
            // state and page is not advanced, so the next load asks for page 1 again.
            if (page == 1) {
                adapter.clear();

                if (result.isEmpty()) {
                    mRootView.showEmpty();
                    mRootView.hideLoading();
                    mRootView.hideLoadingDialog();
                    return;
                }
            }

            adapter.addAll(result);
            mRootView.showDecoration();

            CyroLor.LogD("loadMoreSize" + result.size());
            // An empty later page stops load-more, but page is still advanced below.
            if (result.size() == 0) {
                adapter.stopMore();
            }

            if (page == 1) {
                mRootView.showContent();
            }

            // Advances only after a page has been shown; for example, once page 1 loads, the next
            // load-more requests page 2.
            page++;
            mRootView.hideLoading();
            mRootView.hideLoadingDialog();
        }
    }

    /**
     * Shared by all list requests. Each response is handed to its own ListTask and parsed
     * through TaskScheduler.
     */
    private Observer<WrapperRspEntity<List<News2Entity>>> newsObserver = new Observer<WrapperRspEntity<List<News2Entity>>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            showError();
        }

        @Override
        public void onNext(WrapperRspEntity<List<News2Entity>> listWrapperRspEntity) {
            // Each response gets its own task, so parses running in the background never share a
            // list.
            ListTask task = new ListTask();
            task.setData(listWrapperRspEntity.getData());
            TaskScheduler.execute(task);
        }
    };

    /**
     * 网络请求失败
     */
    private void showError() {
        // Once the view is detached, nothing is shown.
        if (mRootView == null) return;
        mRootView.hideLoadingDialog();
        // A failed first page shows the full error view; a failed later page pauses the footer,
        // which onErrorClick can retry.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    /**
     * 展示最新新闻数量
     */
    public void showCount() {
        mRootView.setNewCount(newCount);
    }

    public void getNewsNum() {
        // Fetches the number of new items for columnId and shows it. Errors are ignored, so
        // newCount keeps its previous value.
        addSubscrebe(ApiHelper.getNewsNum(columnId, new Observer<WrapperRspEntity<Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WrapperRspEntity<Integer> entity) {
                newCount = entity.getData();
                showCount();
            }
        }));
    }

    public void bannerRestart(boolean isVisibleToUser) {
    }


}
