/*
 * Inserts one Robot2Entity and lists or counts the rows stored for a uid; Robot2Dao_Impl
 * implements it.
 */
package com.pellavia.www.company.mllx.db.dao;

import com.pellavia.www.company.mllx.db.model.Robot2Entity;

import java.util.List;

/**
 * <p>描述：机器人对话Dao层</p>
 */
public interface Robot2Dao {
    /*插入*/
    Long insert(Robot2Entity item);

    List<Robot2Entity> getAll(int uid);

    int getCount(int uid);
}
