/*
 * A static front over the RuleImpl singleton, plus onMainEvent, which filters a record and submits
 * it to the server through ApiHelper.postIntegral. The shared observer takes each server reply and
 * re-posts any non-empty info text as a MessageEvent on the EventBus.
 */
package com.pellavia.www.company.mllx.rule;

import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.GoldEntity;
import com.pellavia.www.company.mllx.utils.UserHelper;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;

/**
 * description:规则管理.
 */
public class RuleManager {

    private static Rule getRule(){
        return RuleImpl.getInstance();
    }

    public static void shareNews(String targetId,String shareChannel){
        getRule().shareNews(targetId, shareChannel);
    }

    public static void openClientRule(){
        getRule().openClientRule();
    }

    public static void readAdvert(String targetId) {
        getRule().readAdvert(targetId);
    }

    /**
     * onStart runs right after readNews, so the new record is in readingPool before onStart reads
     * it, and its span starts now.
     */
    public static void readNews(String targetId,String shareChannel) {
        getRule().readNews(targetId, shareChannel);
        getRule().onStart(targetId);
    }

    public static void onPause(String targetId) {
        getRule().onPause(targetId);
    }

    public static void onDestroy(String targetId) {
        getRule().onDestroy(targetId);
    }

    public static void onTouch(String targetId) {
        getRule().onTouch(targetId);
    }

    public static void onRestart(String targetId) {
        getRule().onRestart(targetId);
    }

    /**
     * Returns null when the record is filtered out or the user is not logged in. Otherwise it
     * returns the Subscription, which the caller must manage.
     */
    public static Subscription onMainEvent(NewsReadableDb record,boolean isShare) {
        if(record==null){
            return null;
        }
        if(!UserHelper.getInstance().isLogin()){
            return null;
        }
        // Share records are dropped when the caller passes isShare as true.
        if(TextUtils.equals(Rule.CHANNER_SHARE,record.channel)&&isShare){//新闻详情分享过滤
            return null;
        }
        // Client, share and ad records go straight to the server. Every other channel, news
        // included, must also have at least READING_TIME_LIMIT ms and a touch.
        if(!TextUtils.equals(record.getChannel(),Rule.CHANNER_CLIENT)
                &&!TextUtils.equals(record.getChannel(),Rule.CHANNER_SHARE)
                &&!TextUtils.equals(record.getChannel(),Rule.CHANNER_AD)
                ){
            if(record.getReadingTime()<Rule.READING_TIME_LIMIT){
                return null;
            }

            if(!record.isTouchAble()){
                return null;
            }
        }
        return ApiHelper.postIntegral(record, observer);
    }

    /**
     * One static observer is shared by every call to postIntegral.
     */
    private static Observer<WrapperRspEntity<GoldEntity>> observer = new Observer<WrapperRspEntity<GoldEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            CyroLor.LogD(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<GoldEntity> rsp) {
            GoldEntity goldEntity = rsp.getData();
            // Only a non-null result with non-empty info leads to a MessageEvent.
            if (goldEntity != null && !TextUtils.isEmpty(goldEntity.getInfo())) {
                CyroLor.LogD("send MessageEvent info="+goldEntity.getInfo());
                EventBus.getDefault().post(new MessageEvent(goldEntity.getInfo()));
            }
        }

    };
}
