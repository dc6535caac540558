/*
 * Returns news entries in a new list, so changes to the result do not alter the list passed in.
 */
package com.pellavia.www.company.mllx.comm.model;

import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class NewsListModel  extends BaseModel {

    public List<News2Entity> createNewsList(int position,int type,List<News2Entity> entitys) {
        List<News2Entity> list = new ArrayList<>();

        // Null or empty input gives an empty list, never null.
        if (entitys != null && !entitys.isEmpty()) {
            list.addAll(entitys);
        }

        return list;
    }
}
