package com.pellavia.www.company.mllx.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pellavia.www.company.mllx.db.dao.Column2Dao;
import com.pellavia.www.company.mllx.db.dao.Robot2Dao;
import com.pellavia.www.company.mllx.db.dao.Subscribe2Dao;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.db.model.Robot2Entity;
import com.pellavia.www.company.mllx.db.model.Subscribe2Sub;

/**
 * The app's Room database: channels (table_column), channel categories (table_column_class) and
 * the robot chat (table_robot), schema version 1. AppDatabase_Impl is its generated code; Room
 * finds it by name when the database is built.
 */
@Database(entities = {Column2Entity.class, Subscribe2Sub.class, Robot2Entity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "app_database.db";

    private static volatile AppDatabase instance;

    public abstract Column2Dao getColumn2Dao();

    public abstract Subscribe2Dao getSubscribe2Dao();

    public abstract Robot2Dao getRobot2Dao();

    /**
     * One database per process, built on first use with the application context.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
