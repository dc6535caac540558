package com.pellavia.www.company.mllx.api.entity;

import java.util.List;

/**
 * 政务: one officer with the latest news about them. id opens DetailsMoreActivity.
 */
public class PoliticsEntity {
    private int id;
    private String name;
    private String logo;
    private String current_job;
    private List<News2Entity> newList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCurrent_job() {
        return current_job;
    }

    public List<News2Entity> getNewList() {
        return newList;
    }
}
