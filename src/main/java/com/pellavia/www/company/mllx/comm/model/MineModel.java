/*
 * Builds the menu entries of a personal center as MineEntity objects and merges them with a
 * separately supplied list of positioned entries. getDefaults creates the fixed entries through
 * the getItem overloads. The shorter overloads fill a missing intro or param with an empty string
 * before reaching the seven-argument one. sortDefaults then returns one list in which the
 * positioned entries keep their slots and the defaults fill the gaps in their original order.
 */
package com.pellavia.www.company.mllx.comm.model;

import com.pellavia.www.company.mllx.api.entity.MineEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.comm.view.IdeaActivity;
import com.pellavia.www.company.mllx.comm.view.LoadingActivity;
import com.pellavia.www.company.mllx.comm.view.SettingActivity;
import com.pellavia.www.company.mllx.comm.view.mine.FactActivity;
import com.pellavia.www.company.mllx.comm.view.mine.RobotActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineModel extends BaseModel {
    /**
     * Titles kept as constants; getDefaults uses three of them directly as item titles.
     */
    public static final String ACTIVITY_CENTER = "活动中心";
    public static final String BACK_LOADING = "返回封面";
    public static final String GOLD_TASK = "金币任务";
    public static final String MEMBER_SHOP = "会员商城";
    public static final String SETTING = "更多设置";
    public static final String NIGHT_MODE = "夜间模式";
    public static final String ADV_SERVICE = "广告服务";

    /**
     * 列表默认信息
     *
     * @return
     */
    public List<MineEntity> getDefaults() {
        // sortDefaults uses this insertion order when it fills free slots.
        List<MineEntity> list = new ArrayList<>();

        list.add(getItem(ACTIVITY_CENTER, 1, 2, EasyWebActivity.class, false));
        list.add(getItem("新闻报料", 1, 1, FactActivity.class, true));
        list.add(getItem("意见反馈", "对我们的意见和建议", 1, 1, IdeaActivity.class, true));
        list.add(getItem(SETTING, "修改字号等", 3, 1, SettingActivity.class, false));
        list.add(getItem(BACK_LOADING, 1, 1, LoadingActivity.class, false));
        list.add(getItem("AI机器人", "陪你聊新闻", 1, 1, RobotActivity.class, true));

        return list;
    }

    /**
     * 排序
     *
     * @param defaults
     * @param entitys
     * @return
     */
    public List<MineEntity> sortDefaults(List<MineEntity> defaults,List<MineEntity> entitys){
        // A null or empty list returns defaults unchanged. Otherwise each entry's index is used
        // directly as an array slot and every slot left empty draws the next default, so indices
        // must be distinct and lie between 0 and the combined size minus one. Example: entries at
        // index 0 and 3 with six defaults give eight slots, and slots 1, 2 and 4 to 7 take
        // defaults 0 to 5.
        if (entitys != null && !entitys.isEmpty()) {
            MineEntity[] temps = new MineEntity[entitys.size() + defaults.size()];
            for (int i = 0, len = entitys.size(); i < len; i++) {
                temps[entitys.get(i).index] = entitys.get(i);
            }
            for (int i = 0,len = temps.length,pos = 0; i < len; i++) {
                if (temps[i] == null) temps[i] = defaults.get(pos++);
            }
            // Arrays.asList gives a fixed-size list backed by the array, so the result cannot grow
            // or shrink.
            defaults = Arrays.asList(temps);
        }
        return defaults;
    }

    /**
     * 个人中心ItemEntity
     *
     * @param title
     * @param intro
     * @param type
     * @param index
     * @param target
     * @param isCheck
     * @return
     */
    public MineEntity getItem(String title, String intro, int type, int index, Class<?> target, boolean isCheck, String param) {
        return new MineEntity(title, intro, type, index, target, isCheck, param);
    }

    /**
     * 生成 MineEntity
     *
     * @param title
     * @param intro
     * @param type
     * @param index
     * @param target
     * @param isCheck
     * @return
     */
    public MineEntity getItem(String title, String intro, int type, int index, Class<?> target, boolean isCheck) {
        return getItem(title, intro, type, index, target, isCheck, "");
    }

    /**
     * 生成 MineEntity
     *
     * @param title
     * @param type
     * @param index
     * @param target
     * @param isCheck
     * @return
     */
    public MineEntity getItem(String title, int type, int index, Class<?> target, boolean isCheck) {
        // Sets intro to an empty string and goes through the six-argument overload, which also
        // sets an empty param.
        return getItem(title, "", type, index, target, isCheck);
    }

    /**
     * 生成 MineEntity
     *
     * @param title
     * @param type
     * @param index
     * @param target
     * @param isCheck
     * @return
     */
    public MineEntity getItem(String title, int type, int index, Class<?> target, boolean isCheck, String param) {
        return getItem(title, "", type, index, target, isCheck,param);
    }
}
