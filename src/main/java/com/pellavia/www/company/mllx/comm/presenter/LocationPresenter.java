/*
 * Drives a city picker: it loads the stored city list off the main thread, marks the saved city,
 * and sorts the rows with initials for sticky grid headers. It also matches the device location to
 * a row. Choosing a row, by tap or by location match, overwrites the one stored city record and
 * closes the screen with an isUpdate result. initAdapter must run before getData or switchCity,
 * since both use the adapter and context it sets. nowCityName is shared state: setLocation writes
 * it on an io thread and the main-thread callbacks read it.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.LocationAdapter;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.LocationContract;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.utils.PinYinUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

import qdx.stickyheaderdecoration.GridDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationPresenter extends BasePresenter<BaseModel,LocationContract.IView> implements LocationContract.IPresenter{

    /**
     * Package-private so CityHeaderDecoration can read row initials through it.
     */
    LocationAdapter adapter;
    private Context context;

    /**
     * Located district or city name, null or empty until a location resolves; getData may also set
     * it to a fixed default.
     */
    private String nowCityName;
    public LocationPresenter(LocationContract.IView view) {
        super(view);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new LocationAdapter(context);
        this.context = context;
        mRootView.setAdapter(adapter);
        // A tap takes the same save path as a location match.
        adapter.setOnItemClickListener(i->{
            switchCity(adapter.getItem(i));
        });

    }

    /**
     * With no located name yet, asks the view to start locating instead of searching the list.
     */
    public void switchCity() {
        if(!TextUtils.isEmpty(nowCityName)){
            TaskScheduler.execute(new Task<Column2Entity>(){

                @Override
                public Column2Entity doInBackground() throws InterruptedException {
                    List<Column2Entity> list = adapter.getAllData();
                    // The first row whose channelName is a substring of the located name wins, so
                    // list order settles ties; a located name "ABC" matches a row named "AB".
                    for(int i=0;i<list.size();i++){
                        if(nowCityName.contains(list.get(i).channelName)){
                            return list.get(i);
                        }
                    }
                    return null;
                }

                @Override
                public void onSuccess(Column2Entity result) {
                    // Null means no row matched; the message names the located city.
                    if(result == null){
                        mRootView.showMessage("城市列表里没有 "+nowCityName);
                    }else {
                        switchCity(result);
                    }
                }
            });

        }else {
            mRootView.startLocation();
        }
    }

    private void switchCity(Column2Entity value){
        mRootView.showLoading(R.string.loading_switch);
        // Loads the stored city record off the main thread, copies the chosen row's url, parent
        // id, name and channel id into it, and writes it back through the DAO, also saving the
        // name in UserHelper. It emits false when no record is stored, so nothing is written.
        addSubscrebe(DBHelper.getByType(5,-2)
                .map(localC->{
                    if(localC!=null){
                        localC.url = value.url;
                        localC.parenId = value.parenId;
                        localC.channelName = value.channelName;
                        localC.channelId = value.channelId;
                        DBHelper.getColumn2Dao().insert(localC);
                        UserHelper.getInstance().setCity(value.channelName);
                        return true;
                    }
                    return false;
                })            .unsubscribeOn(Schedulers.io())//设置取消订阅代码块运行的线程。
                .subscribeOn(Schedulers.io())//指定 subscribe() 所发生的线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 回调发生的线程
                .subscribe(b->{
                    mRootView.hideLoading();
                    // On success the caller receives RESULT_OK with isUpdate=true and this screen
                    // closes; otherwise it stays open with a failure message.
                    if(b){
                        Intent intent = new Intent();
                        intent.putExtra("isUpdate",true);
                        mRootView.setResult(Activity.RESULT_OK,intent);
                        mRootView.killMyself();
                    }
                    else
                        mRootView.showMessage("切换失败！");
                }));

    }

    public void getData() {
        mRootView.showLoading();
        addSubscrebe(DBHelper.getAll(-1)
                .map(localCList->{
                    if(localCList!=null) {
                        // Resolves nowCityName against this same unsorted list on the io thread,
                        // before the subscriber reads it.
                        setLocation(localCList);
                        // Every row's isSelected is cleared, then set for each row whose channelId
                        // equals the stored city's; with no stored city the flags stay as loaded.
                        Column2Entity city = DBHelper.getColumn2Dao().getByType(5,-2);
                        if(city!=null){
                            for(int i=0;i<localCList.size();i++){
                                localCList.get(i).isSelected = false;
                                if(TextUtils.equals(localCList.get(i).channelId,city.channelId)){
                                    localCList.get(i).isSelected = true;
                                }
                            }
                        }
                        // The sorted result carries the initial field that both header callbacks
                        // read.
                        return PinYinUtils.getSortAndInitialList(localCList);
                    }else {
                        return new ArrayList<Column2Entity>();
                    }
                })
                .unsubscribeOn(Schedulers.io())//设置取消订阅代码块运行的线程。
                .subscribeOn(Schedulers.io())//指定 subscribe() 所发生的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mRootView.hideLoading();
                    if(list!=null){
                        // The adapter is fully replaced, so the decoration below is sized from the
                        // new row count.
                        adapter.clear();
                        adapter.addAll(list);
                    }
                    // The header decoration takes the refreshed row count and 4 grid spans.
                    GridDecoration headersDecor = new CityHeaderDecoration(this,adapter.getCount(),4);
                    headersDecor.setOnDecorationHeadDraw(position->{
                        // Header views are inflated on demand for the row at position and show its
                        // initial.
                        View view = LayoutInflater.from(context).inflate(R.layout.item_city_view,null,false);
                        TextView textView = (TextView) view.findViewById(R.id.sectionTextView);
                        textView.setText(adapter.getAllData().get(position).initial);
                        return view;
                    });

                    mRootView.addItemDecoration(headersDecor);
                    if(TextUtils.isEmpty(nowCityName)){
                        // Falls back to a fixed default name, which later switchCity() calls will
                        // also try to match.
                        nowCityName = "南昌市";
                    }
                    // The suffix is stripped only for display; nowCityName keeps the full name for
                    // matching.
                    mRootView.setNowCity(deleteSuffix(nowCityName));
                }));
    }

    /**
     * Refreshes only the located-city label, without touching the adapter; when nothing resolves
     * it shows a tap-to-relocate prompt instead.
     */
    public void setLocation(){
        addSubscrebe(DBHelper.getAll(-1)
                .map(m->{
                    if(m!=null) {
                        setLocation(m);
                    }
                    // The subscriber ignores this value and reads the field directly.
                    return nowCityName;
                })
                .unsubscribeOn(Schedulers.io())//设置取消订阅代码块运行的线程。
                .subscribeOn(Schedulers.io())//指定 subscribe() 所发生的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ss-> {
                    if(!TextUtils.isEmpty(nowCityName))
                        mRootView.setNowCity(deleteSuffix(nowCityName));
                    else
                        mRootView.setNowCity("点击重新定位");

                }));
    }

    /**
     * Tries the located district first and matches in either direction: the row name contains it,
     * or it contains the row name. Each miss resets nowCityName to empty, so a full miss falls
     * back to the city-level name. For example, district "ABx" with a row "AB" matches the second
     * branch and stores "ABx". An empty district or an empty list leaves the field as it was. Rows
     * need non-null channelName.
     */
    public void setLocation(List<Column2Entity> localCList){
        String cityName = BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.District);
        if(!TextUtils.isEmpty(cityName)){
            for(int i=0;i<localCList.size();i++) {
                if(localCList.get(i).channelName.contains(cityName))
                {
                    nowCityName = cityName;
                    break;
                }else if(cityName.contains(localCList.get(i).channelName)){
                    nowCityName = cityName;
                    break;
                }else{
                    nowCityName = "";
                }
            }
            if(TextUtils.isEmpty(nowCityName)) {
                nowCityName = BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.City);
            }

        }
    }

    /**
     * Removes every occurrence of each of the four characters, not just a trailing one, so a 市 or
     * 区 inside a name is dropped too; s must be non-null.
     */
    public static String deleteSuffix(String s) {
        String[] str = new String[]{"省", "市", "县", "区"};
        String res = s;
        for(int i=0;i<str.length;i++){
            if (res.contains(str[i])) {
                res = res.replace(str[i], "");
            }
        }
        return res;
    }
}
