/*
 * A category row of id, catId and catName, plus a Column2Entity list that Subscribe2Dao_Impl
 * neither stores nor loads.
 */
package com.pellavia.www.company.mllx.db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>订阅-分类数据层</p>
 */
public class Subscribe2Sub implements Serializable {

    public int id;
    public int catId;
    public String catName;
    public List<Column2Entity> data = new ArrayList<>();

}
