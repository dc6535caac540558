package com.pellavia.www.company.mllx.api.entity;

import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.db.model.Subscribe2Sub;

import java.util.List;

/**
 * 订阅栏目: main is the model's default column list, user the user's own columns, and sub the
 * other columns grouped by category (each Subscribe2Sub holds its columns in data). Any list is
 * null when the server leaves it out.
 */
public class SubscribeEntity {
    public List<Column2Entity> main;
    public List<Column2Entity> user;
    public List<Subscribe2Sub> sub;
}
