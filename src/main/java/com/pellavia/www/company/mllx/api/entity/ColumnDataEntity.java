/*
 * Serializable holder whose channels field groups three Column2Entity lists: main, sub and city.
 */
package com.pellavia.www.company.mllx.api.entity;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.io.Serializable;
import java.util.List;

public class ColumnDataEntity implements Serializable {
    public ColumnChannels channels;

    /**
     * Non-static inner class: each instance keeps a reference to its enclosing ColumnDataEntity.
     */
    public class ColumnChannels implements Serializable {

        public List<Column2Entity> main;
        public List<Column2Entity> sub;
        public List<Column2Entity> city;
    }

}
