/*
 * Holds app-wide constants plus a little global state: the located city, collect-type codes,
 * intent extra keys and bottom-menu resource tables. setUrls stores the server URL entity and
 * derives IS_GOLD from whether it has a non-empty gold URL. MenuResources.config rebuilds the icon
 * and title arrays to MENU_SIZE from the index fields, so those indices must hold their final
 * values before config runs.
 */
package com.pellavia.www.company.mllx.constant;

import android.os.Build;
import android.text.TextUtils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.SystemUrlEntity;
import com.pellavia.www.company.mllx.utils.DebugUtils;

/**
 * 应用常量配置
 */
public class AppConstant {
    //是否配置了稿通地址，由 setUrls 设置
    public static boolean IS_GOLD = false;
    //定位城市的名称
    public static final String CITY = "濂溪";

    //定位城市的编码
    public static final String CITYCODE = "360802";
    /**
     * Stays null until setUrls is called, so getUrls returns null before then.
     */
    private static SystemUrlEntity urls;
    public static final String PHONE = "";

    public static SystemUrlEntity getUrls() {
        return urls;
    }

    /**
     * %d is filled with a content id by String.format; the site id is read once, when this class
     * is initialized.
     */
    public static final String COMMENT_URL = "http://comment.example/smapp/comment/goComment?contentid=%d&siteid=" + DebugUtils.getInstance().getSiteId();


    public static void setUrls(SystemUrlEntity urls) {
        AppConstant.urls = urls;
        // Passing null, or an entity whose gold URL is empty, resets IS_GOLD to false.
        IS_GOLD = AppConstant.urls != null && !TextUtils.isEmpty(AppConstant.urls.getGoldUrl());
    }


    //收藏类型 新闻
    public static final int COLLECT_TYPE_NEWS = 1;
    //收藏类型 视频
    public static final int COLLECT_TYPE_VIDEO = 2;
    //收藏类型 电子报
    public static final int COLLECT_TYPE_PAPER = 3;


    //底部菜单资源，下标小于 0 的菜单不显示
    public static class MenuResources {
        public static int NEWS_INDEX = 0;
        /**
         * A negative index hides that menu entry; setRes skips it, so the video resources are
         * never written.
         */
        public static int VIDEO_INDEX = -1;
        public static int MEDIA_INDEX = 1;
        public static int CONVENIENT_INDEX = 2;
        public static int MINE_INDEX = 3;

        /**
         * Length of the arrays that config creates; indices at or above this value are also
         * skipped.
         */
        public static int MENU_SIZE = 4;

        /**
         * These five-entry defaults follow a fixed order and are replaced as soon as config runs.
         */
        public static int[] MENU_ICONS = {R.drawable.ic_news, R.drawable.ic_main_video, R.drawable.ic_quanmeiti,
                R.drawable.ic_bianming, R.drawable.ic_mine};
        public static int[] MENU_TITLES = {R.string.news, R.string.video, R.string.media,
                R.string.convenience, R.string.mine};
        public static int[] MENU_SELECT_ICONS = {R.drawable.ic_news_se, R.drawable.ic_main_video_se, R.drawable.ic_quanmeiti_se,
                R.drawable.ic_bianming_se, R.drawable.ic_mine_se};

        /**
         * With the defaults, the arrays get length 4: news at 0, media 1, convenient 2, mine 3,
         * and the zhengwu entries for index -1 are dropped. Any slot that no index points at stays
         * 0.
         */
        public static void config() {
            MENU_ICONS = new int[MENU_SIZE];
            MENU_SELECT_ICONS = new int[MENU_SIZE];
            MENU_TITLES = new int[MENU_SIZE];
            setRes(Type.ICON, NEWS_INDEX, R.drawable.ic_news, R.drawable.ic_news_se);
            setRes(Type.ICON, MEDIA_INDEX, R.drawable.ic_quanmeiti, R.drawable.ic_quanmeiti_se);
            setRes(Type.ICON, CONVENIENT_INDEX, R.drawable.ic_bianming, R.drawable.ic_bianming_se);
            setRes(Type.ICON, MINE_INDEX, R.drawable.ic_mine, R.drawable.ic_mine_se);
            setRes(Type.ICON, VIDEO_INDEX, R.drawable.zhengwu, R.drawable.zhengwu_se);

            setRes(NEWS_INDEX, R.string.news);
            setRes(MEDIA_INDEX, R.string.media);
            setRes(CONVENIENT_INDEX, R.string.convenience);
            setRes(MINE_INDEX, R.string.mine);
            setRes(VIDEO_INDEX, R.string.zhengwu);
        }

        private static void setRes(Type tag, int id, int nRes, int sRes) {
            // Guards against hidden (negative) or out-of-range indices, so they never cause an
            // ArrayIndexOutOfBoundsException.
            if (id < 0 || id > MENU_SIZE - 1) return;
            if (tag == Type.ICON) {
                MENU_ICONS[id] = nRes;
                MENU_SELECT_ICONS[id] = sRes;
            } else if (tag == Type.TITLE) {
                MENU_TITLES[id] = nRes;
            }
        }

        private static void setRes(int id, int nRes) {
            // Titles have no selected variant; the 0 is passed only to fill the parameter and goes
            // unused for TITLE.
            setRes(Type.TITLE, id, nRes, 0);
        }

        public enum Type {
            ICON, TITLE
        }

    }

    /**
     * 界面跳转时用的标识
     */
    public static class IntentConstant {
        public static final String DATA = "DATA";//界面数据
        public static final String INT = "INT";
        public static final String BOOLEAN = "BOOLEAN";
        public static final String CONTENT = "CONTENT";
        public static final String INDEX = "INDEX";
        public static final String ID = "ID";
        public static final String TITLE = "TITLE";
        public static final String TYPE = "TYPE";
        public static final String PUSH_KEY = "PUSH_KEY";
    }

    public static boolean isRK3399() {
        // A case-sensitive substring check on the manufacturer string.
        return Build.MANUFACTURER.contains("rk3399");
    }


}
