/*
 * Runs a chat with a reply service whose history is stored per user in a local database. getData
 * loads that history on an IO thread, adding a greeting when none exists, and only then sets
 * isLoad so that commit starts accepting messages. commit stores the user's message and appends
 * it, sends the text to ApiHelper.sendRobot, and stores and appends the reply in the same way.
 * Entries of type 2 are the user's and type 1 are replies; every append is followed by a scroll to
 * the last row.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import com.cyrolor.GTimeTransform;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.RobotAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.RobotDataEntity;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.mine.RobotContract;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.db.model.Robot2Entity;
import com.pellavia.www.company.mllx.utils.UserHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RobotPresenter extends BasePresenter<BaseModel, RobotContract.IView> implements RobotContract.IPresenter {


    public RobotPresenter(RobotContract.IView mRootView) {
        super(mRootView);
    }

    private RobotAdapter adapter;

    @Override
    public void initAdapter(Context context) {
        adapter = new RobotAdapter(context);
        mRootView.setAdapter(adapter);
    }

    private boolean isLoad = false;
    /**
     * The user is read once when the presenter is built, so every message and query uses that
     * user's id and image.
     */
    private UserEntity user = UserHelper.getInstance().getUser();

    @Override
    public void commit() {
        // Messages are ignored without notice until getData has finished loading the history, so
        // none can be added before the list is filled.
        if (!isLoad) {
            return;
        }
        String content = mRootView.getMessage();
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("请输入内容");
            return;
        }
        mRootView.showLoading(R.string.send_loading);
        final Robot2Entity robotEntity = new Robot2Entity();
        robotEntity.setMessage(content);
        robotEntity.setIcon(user.getImg());
        robotEntity.setUid(user.getUserId());
        robotEntity.setTime(new GTimeTransform().getTimestamp());
        robotEntity.setType(2);
        // The insert runs on an IO thread, and the row is added to the list on the main thread
        // only after it is saved. This runs alongside the network request below, not before it.
        addSubscrebe(DBHelper.insertRobot(robotEntity)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    adapter.add(robotEntity);
                    scrollBottom();
                }));
        // The loading indicator is hidden only by this request's handlers; on failure the user's
        // message stays saved and shown, with no reply.
        addSubscrebe(ApiHelper.sendRobot(content, new DefaultObserver<WrapperRspEntity<RobotDataEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity<RobotDataEntity> response) {
                mRootView.hideLoading();
                final Robot2Entity robotEntity = new Robot2Entity();
                // The reply text is read through two nested getData levels of the response, and
                // the reply carries no icon.
                robotEntity.setMessage(response.getData().getData().getAnswer());
                robotEntity.setTime(new GTimeTransform().getTimestamp());
                robotEntity.setUid(user.getUserId());
                robotEntity.setType(1);

                // The reply is saved before it is shown, like the user's message, so it reappears
                // when getData next reloads the history.
                addSubscrebe(DBHelper.insertRobot(robotEntity)
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            adapter.add(robotEntity);
                            scrollBottom();
                        }));
            }
        }));
    }

    public void getData() {
        addSubscrebe(DBHelper.getRobotCount(user.getUserId())
                .map(new Func1<Integer, List<Robot2Entity>>() {
                    @Override
                    public List<Robot2Entity> call(Integer aLong) {
                        // For a user with no stored rows a greeting is inserted first, so the list
                        // read right after holds at least one entry. This runs on the IO thread
                        // set by subscribeOn.
                        if (aLong == 0) {
                            Robot2Entity robotEntity = new Robot2Entity();
                            robotEntity.setMessage("你好！");
                            robotEntity.setTime(new GTimeTransform().getTimestamp());
                            robotEntity.setUid(user.getUserId());
                            robotEntity.setType(1);
                            DBHelper.getRobot2Dao().insert(robotEntity);
                        }
                        return DBHelper.getRobot2Dao().getAll(user.getUserId());
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                            // The list is replaced rather than appended, so calling getData again
                            // does not duplicate rows. isLoad is set only on this success path, so
                            // an error leaves commit disabled.
                            if (list != null) {
                                adapter.clear();
                                adapter.addAll(list);
                            }
                            mRootView.showContent();
                            scrollBottom();
                            isLoad = true;
                        }
                        , e -> mRootView.showError()));
    }

    /**
     * Scrolls to the last index, which is the item count minus one.
     */
    public void scrollBottom() {
        mRootView.scroll(adapter.getCount() - 1);
    }
}
