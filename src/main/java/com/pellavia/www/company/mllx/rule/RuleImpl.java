/*
 * Tracks reading state for each item and decides when its record may be posted on the EventBus for
 * a reward. readingPool holds items still in progress, keyed by targetId. cachePool holds records
 * that have already been posted, and readAdvert, onStart and post skip ids found there. The usual
 * order is readNews to add the record, then onStart or onRestart to stamp the start time, then
 * onPause to add the elapsed time and try post, then onDestroy to drop it. openClientRule posts a
 * fresh record and touches neither pool.
 */
package com.pellavia.www.company.mllx.rule;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * description:规则实现.
 */
public class RuleImpl implements Rule {

    /**
     * volatile makes the double-checked locking in getInstance work, so another thread never sees
     * a half-built instance.
     */
    private static volatile RuleImpl ruleImpl;

    private HashMap<String ,NewsReadableDb> readingPool = null;

    private HashMap<String ,NewsReadableDb> cachePool = null;

    private RuleImpl(){
        initArray();
    }

    public static RuleImpl getInstance(){
        if(ruleImpl==null){
            synchronized (RuleImpl.class){
                if(ruleImpl==null){
                    ruleImpl = new RuleImpl();
                }
            }
        }
        return ruleImpl;
    }

    void initArray(){
        readingPool = new HashMap<>();
        cachePool = new HashMap<>();
    }

    /**
     * The record goes into cachePool before the post, so any later check on that id already finds
     * it blocked. Only this method is synchronized.
     */
    synchronized void invalidateCache(NewsReadableDb db){
        cachePool.put(db.targetId,db);
        EventBus.getDefault().post(db);
    }

    boolean containsKey(String targetId){
        return cachePool.containsKey(targetId);
    }

    @Override
    public void commitUserInfo() {

    }

    @Override
    public boolean openClientRule() {
        NewsReadableDb db = new NewsReadableDb();
        // The current time in ms, written as a decimal string, becomes the id, so each call posts
        // a distinct record.
        db.setTargetId(""+System.currentTimeMillis());
        db.setChannel(Rule.CHANNER_CLIENT);
        EventBus.getDefault().post(db);
        return true;
    }

    @Override
    public void shareNews(String targetId,String shareChannel) {
        //分享的新闻，假设都是符合条件，缓存起来
        NewsReadableDb db = new NewsReadableDb(targetId);
        db.setActivateTime(System.currentTimeMillis());
        db.setChannel(Rule.CHANNER_SHARE);
        db.setShareChannel(shareChannel);
        // Unlike the other paths, this one does not check cachePool first, so each share is
        // posted.
        invalidateCache(db);
    }

    @Override
    public void readNews(String targetId,String shareChannel) {
        NewsReadableDb db = new NewsReadableDb(targetId);
        db.setChannel(Rule.CHANNER_NEWS);
        db.setShareChannel(shareChannel);
        // Any earlier record for this id is replaced, which resets readingTime and touchAble.
        readingPool.put(targetId,db);//加入阅读池
    }

    @Override
    public void readAdvert(String targetId) {
        //已缓存过则不再计入
        if(containsKey(targetId)){
            return;
        }
        // If the article was opened through readNews, that record is posted with its news channel
        // kept. Otherwise a new ad record, already marked as touched, is created and posted.
        if(readingPool.containsKey(targetId)){
            readingPool.get(targetId).setRead(true);
        } else {
            //广告领取积分
            NewsReadableDb db = new NewsReadableDb(targetId);
            db.setChannel(Rule.CHANNER_AD);
            db.setTouchAble(true);
            readingPool.put(targetId,db);
        }
        // The ad path ends at once: the record is posted, then removed, with no reading-time
        // check.
        invalidateCache(readingPool.get(targetId));
        readingPool.remove(targetId);
    }

    @Override
    public void onStart(String targetId) {
        if(containsKey(targetId)){
            return;
        }
        // Expects readNews to have put a record for this id first, as RuleManager.readNews does.
        NewsReadableDb db = readingPool.get(targetId);
        db.setRead(true);
        db.setActivateTime(System.currentTimeMillis());
        readingPool.put(targetId,db);
    }

    @Override
    public void onRestart(String targetId) {
        if(!readingPool.containsKey(targetId)){
            return;
        }
        NewsReadableDb db = readingPool.get(targetId);
        db.setRead(true);
        db.setActivateTime(System.currentTimeMillis());
        readingPool.put(targetId,db);
    }

    @Override
    public void onPause(String targetId) {
        if(!readingPool.containsKey(targetId)){
            return;
        }
        NewsReadableDb db = readingPool.get(targetId);
        // Example: activate at 10000 and pause at 13000 gives 3000. Resume at 20000 and pause at
        // 22500 gives 5500, which passes the 5000 ms limit.
        db.setReadingTime(db.getReadingTime()+System.currentTimeMillis()-db.getActivateTime());
        readingPool.put(targetId,db);

        post(targetId);
    }

    @Override
    public void onDestroy(String targetId) {
        if(!readingPool.containsKey(targetId)){
            return;
        }
        readingPool.remove(targetId);
    }

    @Override
    public void onTouch(String targetId) {
        if(!readingPool.containsKey(targetId)){
            return;
        }
        readingPool.get(targetId).setTouchAble(true);
    }

    @Override
    public void clearCache() {
        // Only readingPool is emptied. cachePool is kept, so ids already posted stay blocked.
        readingPool.clear();
    }

    public void post(String targetId){
        if(!readingPool.containsKey(targetId)||containsKey(targetId)){
            return;
        }
        NewsReadableDb db = readingPool.get(targetId);

        // Needs at least 5000 ms and a touch. Ids already in cachePool are not posted again.
        if(db.getReadingTime()>=Rule.READING_TIME_LIMIT&&db.isTouchAble()){
            //将数据放入缓存
            invalidateCache(readingPool.get(targetId));
        }
    }
}
