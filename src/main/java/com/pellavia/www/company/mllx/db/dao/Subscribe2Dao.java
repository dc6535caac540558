/*
 * Stores and reads category rows: bulk insert, wipe all, list all, fetch one by catId.
 */
package com.pellavia.www.company.mllx.db.dao;

import com.pellavia.www.company.mllx.db.model.Subscribe2Sub;

import java.util.List;

public interface Subscribe2Dao {
    /* 插入 */
    List<Long> insertAll(List<Subscribe2Sub> items);

    /* 删除 */
    void deleteAll();

    /* 查询 */
    List<Subscribe2Sub> getAll();

    Subscribe2Sub getById(int catId);
}
