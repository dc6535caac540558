package com.pellavia.www.company.mllx.api.entity;

/**
 * 积分统计结果. info is the text shown to the user, empty when nothing was earned.
 */
public class GoldEntity {
    private String info;

    public String getInfo() {
        return info;
    }
}
