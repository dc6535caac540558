/*
 * Implements Subscribe2Dao on Room against table_column_class, which holds one row per category
 * with id, catId and catName. Writes go through a reusable insertion adapter and a shared DELETE
 * statement, each wrapped in its own transaction. Reads build Subscribe2Sub objects from the
 * cursor by hand. Only those three columns are stored, so the data list of a loaded Subscribe2Sub
 * comes back empty.
 */
package com.pellavia.www.company.mllx.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pellavia.www.company.mllx.db.model.Subscribe2Sub;

import java.util.ArrayList;
import java.util.List;

public final class Subscribe2Dao_Impl implements Subscribe2Dao {
    private final RoomDatabase __db;

    /**
     * Compiled once and reused; it binds id, catId and catName in that order and leaves the data
     * list out.
     */
    private final EntityInsertionAdapter<Subscribe2Sub> __insertionAdapterOfSubscribe2Sub;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public Subscribe2Dao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubscribe2Sub = new EntityInsertionAdapter<Subscribe2Sub>(__db) {
            @Override
            public String createQuery() {
                // As in the robot table, an id of 0 becomes NULL so a key is generated, and a
                // conflicting row is replaced rather than causing a failure.
                return "INSERT OR REPLACE INTO `table_column_class` (`id`,`catId`,`catName`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Subscribe2Sub value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.catId);
                if (value.catName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.catName);
                }
            }
        };
        // A single compiled DELETE shared across calls; deleteAll borrows it with acquire and
        // hands it back with release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TABLE_COLUMN_CLASS";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(List<Subscribe2Sub> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the items in list order within one transaction and returns their row ids in
            // the same order; if any insert throws, none of them is kept.
            List<Long> _result = __insertionAdapterOfSubscribe2Sub.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in the finally block, so the
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row with no filter; the returned count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Subscribe2Sub> getAll() {
        // With no WHERE clause every category row is returned, ordered by id ascending.
        final String _sql = "SELECT * FROM TABLE_COLUMN_CLASS ORDER BY ID ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final List<Subscribe2Sub> _result = new ArrayList<Subscribe2Sub>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Subscribe2Sub _item;
                _item = new Subscribe2Sub();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.catId = _cursor.getInt(_cursorIndexOfCatId);
                // data is never read from the cursor and stays the empty list from the field
                // initializer.
                _item.catName = _cursor.getString(_cursorIndexOfCatName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Subscribe2Sub getById(int catId) {
        // Matches on catId rather than the id key. There is no ORDER BY, so if several rows share
        // a catId, the first row the cursor yields is returned.
        final String _sql = "SELECT * FROM TABLE_COLUMN_CLASS WHERE catId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, catId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
            final Subscribe2Sub _result;
            if(_cursor.moveToFirst()) {
                _result = new Subscribe2Sub();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.catId = _cursor.getInt(_cursorIndexOfCatId);
                _result.catName = _cursor.getString(_cursorIndexOfCatName);
            } else {
                // A catId with no matching row gives null, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
