/*
 * Payload for a news list reply: a category id plus separate lists of sub-categories, selected
 * items, media, top items, regular and live items, and navigation entries. None of these fields
 * has @SerializedName, so any field-name binder matches keys exactly as written.
 */
package com.pellavia.www.company.mllx.api.entity;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.io.Serializable;
import java.util.List;

public class NewsListData implements Serializable {

    public String categoryId;

    public List<Column2Entity> subcategorys;
    /**
     * The capital S is part of the name. A field-name binder would read only a key spelled
     * Selected, not selected.
     */
    public List<NewsEntity> Selected;
    public List<AllMediaEntity> allmedia;
    public List<NewsEntity> tops;
    public List<NewsEntity> list;
    public List<NewsEntity> listlive;
    public List<NewsEntity> subNav;
    public List<NewsEntity> subLink;
    public List<NewsEntity> subChannel;
}
