package com.pellavia.www.company.mllx.rule;

/**
 * description:规则模块.
 */
public interface Rule {

    //渠道1：客户端
    String CHANNER_CLIENT = "1";
    //渠道2：新闻阅读
    String CHANNER_NEWS = "2";
    //渠道3：新闻分享
    String CHANNER_SHARE = "3";
    //渠道9：广告阅读
    String CHANNER_AD = "9";

    //新闻阅读时长下限（毫秒）
    int READING_TIME_LIMIT = 5 * 1000;
    //提交用户信息
    void commitUserInfo();
    //打开用户客户端收到规则
    boolean openClientRule();
    //监听新闻分享
    void shareNews(String targetId, String shareChannel);
    //准备判断阅读是否符合条件
    void readNews(String targetId, String shareChannel);
    //准备判断广告是否符合条件
    void readAdvert(String targetId);
    //新闻展示出来
    void onStart(String targetId);
    //新闻从暂停后开始展示
    void onRestart(String targetId);
    //新闻暂停，累计阅读时长
    void onPause(String targetId);
    //新闻被销毁，从规则池删除
    void onDestroy(String targetId);
    //阅读时长那里有触摸屏的行为
    void onTouch(String targetId);
    //清除规则数据
    void clearCache();
}
