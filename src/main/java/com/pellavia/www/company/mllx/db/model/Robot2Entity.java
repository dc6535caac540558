package com.pellavia.www.company.mllx.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * <p>机器人对话数据层</p>
 * One chat row of table_robot. type 1 is the robot, 2 the user; time is a timestamp in seconds;
 * uid is the user the conversation belongs to. An id of 0 lets the database assign one.
 */
@Entity(tableName = "table_robot")
public class Robot2Entity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String message;
    public String icon;
    public long time;
    public int type;
    public int uid;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
