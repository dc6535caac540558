/*
 * Integer codes for how a news item is laid out in a list (ShowType) and what opening it leads to
 * (EnterType). The codes are not contiguous: ShowType has no 14 or 15 and declares 17 before 16,
 * and EnterType has no 6 or 8. A code absent here matches none of these constants.
 */
package com.pellavia.www.company.mllx.constant;

public class NewsItemConstant {
    /**
     * 新闻显示类型
     */
    public static class ShowType {
        public static final int BANNER = 1;//banner 图
        public static final int NORMAL = 2;//正文
        public static final int TWO_IMG = 3;//两张图
        public static final int THREE_IMG = 4;//三张图
        public static final int MEDIUM_IMG = 5;//带图在右边
        public static final int BIG_IMG = 6;//带图在上面
        public static final int NEWS_MODEL_VIDEO = 7;//视频
        public static final int LIVE_MODEl_VIDEO = 8;//点播视频
        public static final int LIVE_MODEL_LIVE = 9;//直播

        /**
         * Values 10 and 11 are button-row layouts, not image layouts.
         */
        public static final int TWO_BUTTON = 10;//两个按钮

        public static final int THREE_BUTTON = 11;//三个按钮
        public static final int MEDIA = 12;//媒体号
        public static final int TWO_COLUNM = 13;//分类
        /**
         * Declared before 16 but valued 17; code compares values, not declaration order.
         */
        public static final int TWO_IMG_LIST = 17;//双图列表
        public static final int SPECIAL_CLOUMN = 16;//专题专栏
        public static final int IMG_SPECIAL = 18;//图片专题
    }

    /**
     * Codes are gapped: 6 and 8 are unused.
     */
    public static class EnterType {
        public static final int NEWS = 1;//新闻
        public static final int SPECIAL = 2;//专题
        public static final int ATLAS = 3;//图集
        public static final int WEB = 4;//web页面和栏目都可以
        public static final int LIVE = 5;
        /**
         * 7 has no label comment here; its meaning is carried only by the constant's name.
         */
        public static final int DOWNLOAD = 7;
        public static final int CITY = 9;//同城
        public static final int LEADER = 10;//领导信箱
        public static final int DDH_MY = 11;//点单号
        public static final int DDH_MORE = 12;//点单号
        public static final int NEWS_VIDEO = 13;
        public static final int PAPER = 14;//电子报
        /**
         * 15 is the highest enter code declared.
         */
        public static final int PROGRAM = 15;//电视回放
    }
}
