/*
 * Holds the three option lists for the profile form, nested under data, with each option an id and
 * display-name pair; the outer object only wraps data.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.util.List;

/**
 * 用户资料配置 (not wrapped): the choices for sex, education and industry.
 * UserConfig keeps it as JSON.
 */
public class UserSettingEntity {
    public static class UserSettingData {
        private List<ItemBean> sexList;
        private List<ItemBean> xueLiList;
        private List<ItemBean> hangYeList;

        public List<ItemBean> getSexList() {
            return sexList;
        }

        public List<ItemBean> getXueLiList() {
            return xueLiList;
        }

        public List<ItemBean> getHangYeList() {
            return hangYeList;
        }
    }

    /**
     * Shared by all three lists, so sex, education and industry options have the same id-plus-name
     * shape.
     */
    public static class ItemBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * getData returns null if the reply carried no data block, so check it before reading any
     * list.
     */
    private UserSettingData data;

    public UserSettingData getData() {
        return data;
    }
}
