/*
 * Declares insert, update, lookup, count and delete operations on Column2Entity records. Most of
 * them take an int group, and some also take an isNew flag, named after the entity's own group and
 * isNew fields. getById looks up by a String type plus a group rather than by the numeric id
 * field. deleteAll comes in two forms: one limited to a group and one with no filter.
 */
package com.pellavia.www.company.mllx.db.dao;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.List;

public interface Column2Dao {
    /*插入*/
    Long insert(Column2Entity item);

    /*插入*/
    List<Long> insertAll(List<Column2Entity> items);

    int update(List<Column2Entity> items);

    Column2Entity getById(String type,int group);

    Column2Entity getByCityName(String channelName, int isNew);

    /* 查询 */
    Column2Entity getByIdNoCity(String type,int catId,int group,int isNew);

    Column2Entity getByType(int type,int isNew);

    List<Column2Entity> getAll();

    List<Column2Entity> getAll(int group);

    List<Column2Entity> getAll(int group,int isNew);

    int getCount(int group);

    int getNewCount1(int group,int codeid);

    int getNewCount2(int group,int codeid);

    int getCountNoCity(int new_group, int group_group, int isNew);

    /*删除*/
    void delete(String id,int group);

    void deleteAll(int group);

    void deleteAll();

}
