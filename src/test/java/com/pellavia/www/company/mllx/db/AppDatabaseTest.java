package com.pellavia.www.company.mllx.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pellavia.www.company.mllx.db.dao.Robot2Dao;
import com.pellavia.www.company.mllx.db.model.Robot2Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The database DBHelper uses opens through AppDatabase_Impl, and robot rows come back per user,
 * with the ids the database assigned. Room refuses the main thread, so the DAO runs on another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    private static Robot2Entity row(int uid, int type, String message, long time) {
        Robot2Entity entity = new Robot2Entity();
        entity.setUid(uid);
        entity.setType(type);
        entity.setMessage(message);
        entity.setTime(time);
        return entity;
    }

    @Test
    public void robotRowsRoundTripPerUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.getInstance(app);
        assertSame(db, AppDatabase.getInstance(app));

        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            Robot2Dao dao = db.getRobot2Dao();
            long first = io.submit(() -> dao.insert(row(7, 1, "你好！", 100L))).get();
            long second = io.submit(() -> dao.insert(row(7, 2, "question", 101L))).get();
            io.submit(() -> dao.insert(row(8, 2, "other user", 102L))).get();
            List<Robot2Entity> rows = io.submit(() -> dao.getAll(7)).get();

            assertTrue(first > 0 && second > first);
            assertEquals(2, (int) io.submit(() -> dao.getCount(7)).get());
            assertEquals(2, rows.size());
            assertEquals(first, rows.get(0).id);
            assertEquals("你好！", rows.get(0).message);
            assertEquals(1, rows.get(0).type);
            assertEquals(101L, rows.get(1).time);
            assertEquals("question", rows.get(1).message);
        } finally {
            // The database stays open: like in the app, it lives as long as the process.
            io.shutdown();
        }
    }
}
