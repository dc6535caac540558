/*
 * Implements Robot2Dao on a Room database against the table_robot table. insert writes a single
 * row through a prepared INSERT OR REPLACE adapter inside its own transaction and returns the row
 * id. getAll and getCount run parameterised SELECTs filtered by uid and map the cursor back by
 * hand. Every method asserts it is not inside a suspending transaction, and each query frees its
 * cursor and pooled statement before returning.
 */
package com.pellavia.www.company.mllx.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pellavia.www.company.mllx.db.model.Robot2Entity;

import java.util.ArrayList;
import java.util.List;

public final class Robot2Dao_Impl implements Robot2Dao {
    private final RoomDatabase __db;

    /**
     * Holds the compiled insert statement with its bind logic; it is built once per DAO and reused
     * by every insert call.
     */
    private final EntityInsertionAdapter<Robot2Entity> __insertionAdapterOfRobot2Entity;

    public Robot2Dao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRobot2Entity = new EntityInsertionAdapter<Robot2Entity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite can assign the key. Any
                // nonzero id is written as given, and OR REPLACE then overwrites a conflicting row
                // instead of failing.
                return "INSERT OR REPLACE INTO `table_robot` (`id`,`message`,`icon`,`time`,`type`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Robot2Entity value) {
                // Placeholders are bound by position in the column order of the query above: 1 id,
                // 2 message, 3 icon, 4 time, 5 type, 6 uid. Reordering one side without the other
                // scrambles the stored columns.
                stmt.bindLong(1, value.id);
                // Null strings go through bindNull so the column holds SQL NULL, which getAll
                // reads back as null.
                if (value.message == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.message);
                }
                if (value.icon == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.icon);
                }
                stmt.bindLong(4, value.time);
                stmt.bindLong(5, value.type);
                stmt.bindLong(6, value.uid);
            }
        };
    }

    @Override
    public Long insert(Robot2Entity item) {
        // Refuses to run inside a suspending transaction before opening its own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfRobot2Entity.insertAndReturnId(item);
            // Marking success is what makes endTransaction commit; if insertAndReturnId throws,
            // this step is skipped and the finally block rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Robot2Entity> getAll(int uid) {
        // Only rows of the given uid are returned, in ascending id order.
        final String _sql = "SELECT * FROM TABLE_ROBOT WHERE uid = ? ORDER BY ID ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name and throws if the table lacks that
            // column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            // The list is sized to the row count up front; no matching rows yields an empty list,
            // never null.
            final List<Robot2Entity> _result = new ArrayList<Robot2Entity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Robot2Entity _item;
                _item = new Robot2Entity();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.message = _cursor.getString(_cursorIndexOfMessage);
                _item.icon = _cursor.getString(_cursorIndexOfIcon);
                _item.time = _cursor.getLong(_cursorIndexOfTime);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.uid = _cursor.getInt(_cursorIndexOfUid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run even when mapping throws: the cursor is closed and the query object goes
            // back to Room's shared pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCount(int uid) {
        final String _sql = "SELECT COUNT(*) FROM TABLE_ROBOT WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns one row, so the fallback to 0 only covers a cursor with no rows at
            // all.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
