/*
 * Manages the channel subscription screen. It loads subscribed channels (group -2) and
 * per-category unsubscribed channels (group -3) from the database, hands them to the view and
 * builds a category menu. User actions move a channel between the two in-memory lists right away,
 * then move its database row between groups on an IO thread and report back on the main thread.
 * Each write sets its entry in flags to false when it starts and true when it ends. finish polls
 * flags in the background and closes the screen with a result only when no entry is false.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.SubscribeMenuAdapter;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.SubscribeContract;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.db.model.Subscribe2Sub;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.subscribe.GroupItem;
import com.pellavia.www.company.mllx.weight.subscribe.OnChannelItemClicklistener;
import com.pellavia.www.company.mllx.weight.subscribe.UserActionListener;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description : 订阅频道数据处理
 */
public class SubscribePresenter extends BasePresenter<BaseModel, SubscribeContract.IView> implements SubscribeContract.IPresenter, OnChannelItemClicklistener, UserActionListener {

    /**
     * 原始全部（请求的全部数据）
     */
    private ArrayList<GroupItem> unAddedItems = new ArrayList<>();

    /**
     * Set by every add, remove and reorder, and returned to the caller as the "isUpdate" extra so
     * it can tell whether the subscription changed.
     */
    private boolean isUpdate = false;

    /**
     * Counts how many times finish's background check has reported back, retries included, and is
     * written to the log with each result.
     */
    private int length = 0;

    /**
     * 最终用于显示的未添加频道
     */
    private ArrayList<Column2Entity> unAddedChannels = new ArrayList<>();
    private SubscribeMenuAdapter adapter;
    /**
     * Used as keys or key prefixes in flags and in the log lines; deleteColumn picks the prefix
     * from its isDrawableClick argument.
     */
    private static final String onMoved = "onMoved";
    private static final String onUnAddedChannelItemClick = "onUnAddedChannelItemClick";
    private static final String onItemDrawableClickListener = "onItemDrawableClickListener";
    /**
     * One entry per kind of database write. It is set to false when the write starts and true when
     * it completes. Channel clicks get one entry per channel; repeated moves share one entry.
     */
    private Map<String, Boolean> flags = new ConcurrentHashMap<>();

    /**
     * Subscribed channels in display order; onMoved writes this order back to the database, and
     * onAddedChannelItemClick indexes it by adapter position.
     */
    private ArrayList<Column2Entity> addedChannels = new ArrayList<>();


    public SubscribePresenter(SubscribeContract.IView rootView) {
        super(rootView);
        length = 0;
    }

    @Override
    public void initChannels() {
        mRootView.showProgress();
        setChannels();
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new SubscribeMenuAdapter(context);
        mRootView.setAdapter(adapter);
        // Selecting a menu entry asks the view to jump to that position.
        adapter.setOnSelectListener(position -> mRootView.selectChannel(position));
    }

    /**
     * The whole load runs on an IO thread inside map, so the three lists are rebuilt off the main
     * thread and handed to the view only in subscribe, on the main thread.
     */
    private void setChannels() {
        /** 当前已添加的频道 */
        addSubscrebe(DBHelper.getAll(-2)
                .map(columnEntities -> {
                    // Cleared first so that a reload does not append to the previous contents.
                    addedChannels.clear();
                    unAddedChannels.clear();
                    unAddedItems.clear();
                    // 拿到所有分类
                    List<Subscribe2Sub> allCategory = DBHelper.getSubscribe2Dao().getAll();
                    // Indices of pinned channels (isTop == 1), taken in database order before
                    // checkColumns runs; the view receives them as fixed positions.
                    List<Integer> cfps = new ArrayList<>();
                    for (int i = 0; i < columnEntities.size(); i++) {
                        Column2Entity item = columnEntities.get(i);
                        Subscribe2Sub subscribe2Sub = DBHelper.getSubscribe2Dao().getById(item.catId);
                        // Example: a channel whose catId matches no Subscribe2Sub row is shown
                        // under 推荐频道 with catId 0.
                        if (subscribe2Sub != null) {
                            item.category = subscribe2Sub.catName;
                            item.catId = subscribe2Sub.catId;
                        } else {
                            /* 未找到分类时归入推荐频道 */
                            item.category = "推荐频道";
                            item.catId = 0;
                        }
                        if (item.isTop == 1) {
                            cfps.add(i);
                        }
                        addedChannels.add(item);
                    }
                    // Each category becomes one GroupItem holding its group -3 channels. The same
                    // channels are also appended to the flat unAddedChannels list, so the grouped
                    // and flat views of the unsubscribed set start out in step.
                    for (Subscribe2Sub subscribe2Sub : allCategory) {
                        GroupItem groupItem = new GroupItem();
                        groupItem.category = subscribe2Sub.catName;
                        groupItem.catId = subscribe2Sub.catId;
                        List<Column2Entity> columns = DBHelper.getColumn2Dao().getAll(-3, subscribe2Sub.catId);
                        for (int i = 0; i < columns.size(); i++) {
                            columns.get(i).category = subscribe2Sub.catName;
                        }
                        unAddedChannels.addAll(columns);
                        groupItem.setChannelItems(columns);
                        unAddedItems.add(groupItem);
                    }
                    // Both flat lists are replaced by what checkColumns returns, while
                    // unAddedItems keeps the channel lists it was given above.
                    addedChannels = SystemConfig.checkColumns(addedChannels);
                    unAddedChannels = SystemConfig.checkColumns(unAddedChannels);
                    return cfps;
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cfps -> {
                            mRootView.initChannels(addedChannels, unAddedItems);
                            mRootView.setFixedPos(cfps);
                            List<GroupItem> collect = new ArrayList<>();
                            // Menu index 0 is this 我的频道 entry, so the category at index g in
                            // unAddedItems sits at menu index g + 1; the click handlers below rely
                            // on that offset.
                            GroupItem menu = new GroupItem();
                            menu.category = "我的频道";
                            menu.isSelect = true;
                            collect.add(menu);
                            for (int i = 0; i < unAddedItems.size(); i++) {
                                GroupItem groupItem = unAddedItems.get(i);
                                for (int j = 0; j < groupItem.getChannelItems().size(); j++) {
                                    // A category is marked new if at least one of its channels has
                                    // isNew == 1; the loop stops at the first one found.
                                    if (groupItem.getChannelItems().get(j).isNew == 1)
                                    {
                                        groupItem.isNew =true;
                                        break;
                                    }
                                }
                                collect.add(groupItem);
                            }
                            // Replaces the menu contents so that repeated loads do not duplicate
                            // entries.
                            adapter.clear();
                            adapter.addAll(collect);
                            mRootView.showContent();
                        }
                ));
    }

    public void selectMenu(int position) {
        adapter.setSelect(position);
    }

    /**
     * Closes the screen only after every pending database write has finished. doInBackground
     * returns false as soon as any flags value is false. onSuccess then shows a sync message and
     * runs the same task again, so the check repeats until all writes report true. Example: flags
     * {onMoved=true, onUnAddedChannelItemClick7=false} gives false and another round; once
     * deleteColumn sets the second entry to true, the next round closes the screen.
     */
    public void finish(boolean isDrawableClick, String channelId) {
        TaskScheduler.execute(new Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws InterruptedException {
                if (!flags.isEmpty()) {
                    for (Boolean aBoolean : flags.values()) {
                        CyroLor.LogD("flags->>" + aBoolean);
                        if (!aBoolean) {
                            return false;
                        }
                    }
                }
                if (length >= 5) {
                    return true;
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                length += 1;
                CyroLor.LogD("finish->>" + result + "length=" + length);
                if (result) {
                    mRootView.hideLoading();
                    Intent i = new Intent();
                    // The result carries isUpdate, whether the close came from tapping a
                    // subscribed channel, and that channel's id when the id is non-empty.
                    i.putExtra("isUpdate", isUpdate);
                    i.putExtra("BOOLEAN", isDrawableClick);
                    if (isDrawableClick && !TextUtils.isEmpty(channelId)) {
                        i.putExtra("ID", channelId);
                    }
                    // -1 is Activity.RESULT_OK.
                    mRootView.setResult(-1, i);
                    mRootView.killMyself();
                } else {
                    mRootView.showLoading(R.string.sync_loading);
                    // Re-submits this same Task instance, so isDrawableClick and channelId carry
                    // over to the next check.
                    TaskScheduler.execute(this);
                }
            }
        });
    }

    public void finish() {
        finish(false, null);
    }


    @Override
    public void onAddedChannelItemClick(View v, int position) {
        // Tapping a subscribed channel closes the screen and returns its id once pending writes
        // finish.
        finish(true, addedChannels.get(position).channelId);
    }

    /**
     * 拖动后回调
     *
     * @param toPosition
     * @param channels
     */
    @Override
    public void onMoved(int fromPosition, int toPosition, ArrayList<Column2Entity> channels) {
        // Marked pending before the database work starts, so finish waits for it.
        flags.put(onMoved, false);
        addedChannels.clear();
        addedChannels.addAll(channels);
        isUpdate = true;
        // Rewrites the whole subscribed group: it deletes every group -2 row, then inserts copies
        // of addedChannels in their new order, so the stored order matches the drag result.
        addSubscrebe(
                DBHelper.deleteAll(-2)
                        .map(aBoolean -> {
                            List<Column2Entity> channelConfigs = new ArrayList<>();
                            for (int i = 0; i < addedChannels.size(); i++) {
                                // Only type, url, parenId, channelId, channelName and catId are
                                // copied into the new row; no other field of the in-memory entity
                                // is written.
                                Column2Entity config = new Column2Entity();
                                config.type = addedChannels.get(i).type;
                                config.url = addedChannels.get(i).url;
                                config.parenId = addedChannels.get(i).parenId;
                                config.channelId = addedChannels.get(i).channelId;
                                config.channelName = addedChannels.get(i).channelName;
                                config.catId = addedChannels.get(i).catId;
                                config.group = -2;
                                channelConfigs.add(config);
                            }
                            DBHelper.getColumn2Dao().insertAll(channelConfigs);
                            return true;
                        })
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            flags.put(onMoved, true);
                            CyroLor.LogD(onMoved+"->>true");
                        })
        );
    }

    /**
     * 未订阅item点击回调
     *
     * @param groupPosition
     * @param position
     */
    @Override
    public void onUnAddedChannelItemClick(View v, int groupPosition, int position) {
        // position indexes the flat unAddedChannels list, which onSwiped keeps in step with the
        // view.
        Column2Entity entity = unAddedChannels.remove(position);
        // The key is the prefix plus channelId; deleteColumn sets it to true once the row has
        // moved to group -2.
        flags.put(onUnAddedChannelItemClick + entity.channelId, false);
        // A new channel first has its cleared isNew saved through DBHelper.insert. Only after that
        // does it refresh the category badge and move the row, so the new-count query sees the
        // update.
        if (entity.isNew == 1) {
            entity.isNew = 0;
            addSubscrebe(DBHelper.insert(entity)
                    .map(aLong -> {
                        if (aLong > 0) {
                            CyroLor.LogD("更新成功！");
                        }
                        Integer[] isLast = new Integer[2];
                        if (entity.isNew == 0) {
                            // groupPosition + 1 turns the category index into the menu index by
                            // skipping 我的频道. The bounds check skips the badge when that index is
                            // past the end of the menu. isLast holds the menu index and the number
                            // of new channels left in that category.
                            if (groupPosition + 1 >= 0 && groupPosition + 1 <= (adapter.getCount() - 1)) {
                                isLast[0] = groupPosition + 1;
                                int count = DBHelper.getColumn2Dao().getNewCount2(-3, adapter.getItem(groupPosition + 1).catId);
                                isLast[1] = count;
                                return isLast;
                            }
                        }
                        return null;
                    })
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isLast -> {
                        // Here the in-memory add happens after the write, unlike the path below,
                        // where it happens at once.
                        addedChannels.add(entity);
                        isUpdate = true;
                        if (isLast != null) {
                            // Example: if the category still has 2 new channels the badge stays,
                            // and at 0 it is cleared; the row is redrawn either way.
                            if (isLast[1] == 0) {
                                adapter.getItem(isLast[0]).isNew = false;
                            }
                            adapter.notifyItemChanged(isLast[0]);
                        }
                        // Moves the row from group -3 to -2 and marks this channel's flag done
                        // when finished.
                        deleteColumn(entity, -3, -2, false);
                    }));
            return;
        }
        addedChannels.add(entity);
        isUpdate = true;
        if (entity.isNew == 0) {
            // Same badge refresh as above, but the count comes straight from a query, since no
            // isNew write is needed.
            if (groupPosition + 1 >= 0 && (groupPosition + 1) <= (adapter.getCount() - 1)) {
                addSubscrebe(DBHelper.getNewCount(-3, adapter.getItem(groupPosition + 1).catId)
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(count -> {
                            if (count == 0) {
                                adapter.getItem(groupPosition + 1).isNew = false;
                            }
                            adapter.notifyItemChanged(groupPosition + 1);

                        }));
            }
        }
        deleteColumn(entity, -3, -2, false);
    }

    /**
     * Moves one channel between groups: it deletes the row by channelId in superGroup, then
     * inserts a field copy with group set to searchGroup.
     */
    private synchronized void deleteColumn(Column2Entity entity, int superGroup, int searchGroup, boolean isDrawableClick) {
        if (entity == null) return;
        addSubscrebe(DBHelper.delete(entity.channelId, superGroup)
                .map(integer -> {
                    Column2Entity column = new Column2Entity();
                    column.type = entity.type;
                    column.url = entity.url;
                    column.parenId = entity.parenId;
                    column.channelId = entity.channelId;
                    column.channelName = entity.channelName;
                    column.catId = entity.catId;
                    column.group = searchGroup;
                    return DBHelper.getColumn2Dao().insert(column);
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // isDrawableClick picks which flag prefix to mark done, matching the key the
                    // caller set.
                    if (isDrawableClick) {
                        flags.put(onItemDrawableClickListener + entity.channelId, true);
                        CyroLor.LogD(onItemDrawableClickListener + entity.channelId + "->>true");
                    } else {
                        flags.put(onUnAddedChannelItemClick + entity.channelId, true);
                        CyroLor.LogD(onUnAddedChannelItemClick + entity.channelId + "->>true");
                    }

                }));
    }

    /**
     * 正在订阅item点击回调
     *
     * @param position
     */
    @Override
    public void onItemDrawableClickListener(View v, int position) {
        // The channel leaves the subscribed list and joins the flat unsubscribed list at once;
        // only the database move is asynchronous.
        Column2Entity entity = addedChannels.remove(position);
        flags.put(onItemDrawableClickListener + entity.channelId, false);
        unAddedChannels.add(entity);
        if (entity.type == 5) { //如果是城区 重置偏好
            UserHelper.getInstance().setCity("");
        }
        isUpdate = true;
        // Moves the row from group -2 back to -3 and marks the drawable-click flag done.
        deleteColumn(entity, -2, -3, true);
    }

    @Override
    public void onSwiped(int position, View v, ArrayList<Column2Entity> added, ArrayList<Column2Entity> unAdded) {
        // Takes the view's unAdded list as the new flat list, so later positions in
        // onUnAddedChannelItemClick line up with it; nothing is written to the database here.
        unAddedChannels.clear();
        unAddedChannels.addAll(unAdded);
    }
}
