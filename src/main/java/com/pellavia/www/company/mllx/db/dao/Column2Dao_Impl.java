/*
 * Stores and reads Column2Entity rows in the `table_column` SQLite table through Room. The
 * constructor builds one insertion adapter, one update adapter and three shared delete statements,
 * and the write methods reuse them. Each write runs in its own transaction that is marked
 * successful only after the statement returns, so an exception rolls the change back. Each read
 * binds its arguments into a pooled RoomSQLiteQuery and runs it through DBUtil.query. It copies
 * cursor rows column by column into new entities, then closes the cursor and releases the query in
 * a finally block. Every method runs synchronously on the calling thread and first calls
 * assertNotSuspendingTransaction.
 */
package com.pellavia.www.company.mllx.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Column2Dao over a single RoomDatabase. All SQL here names the table either as
 * `table_column` or TABLE_COLUMN, and SQLite treats unquoted and backquoted identifiers without
 * regard to case, so every statement hits the same table.
 */
@SuppressWarnings("unchecked")
public final class Column2Dao_Impl implements Column2Dao {
    /**
     * The database that owns every transaction, adapter and pooled statement in this class. All
     * methods go through it, so they share its connection handling and transaction state.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert and insertAll. It holds the INSERT OR
     * REPLACE text and the rule for binding an entity to its 14 parameters.
     */
    private final EntityInsertionAdapter<Column2Entity> __insertionAdapterOfColumn2Entity;

    /**
     * Built once and used only by update. Its statement rewrites every column of the row whose id
     * equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<Column2Entity> __updateAdapterOfColumn2Entity;

    /**
     * Shared statement that empties the whole table. It is acquired and released around each
     * deleteAll() call, so the same compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Shared statement for deleteAll(int), which removes only the rows of one channelGroup. The
     * suffix only tells it apart from the no-argument variant.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

    /**
     * Shared statement for delete(String, int), which matches both channelId and channelGroup.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Creates the adapters and shared statements but compiles no SQL yet. Each createQuery body
     * supplies the text that is used when its statement is first acquired. The database must be
     * open before any method here is called.
     */
    public Column2Dao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. The column list and the bind indices 1 to 14 must stay in the same
        // order. If a column is added, both the SQL and bind() must change together, or values
        // land in the wrong columns.
        this.__insertionAdapterOfColumn2Entity = new EntityInsertionAdapter<Column2Entity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL and writes any other id as given. OR
                // REPLACE makes SQLite delete a row that conflicts on a key or unique constraint
                // and insert the new one. For example, inserting id 7 when id 7 already exists
                // overwrites that row rather than failing.
                return "INSERT OR REPLACE INTO `table_column` (`id`,`channelId`,`channelName`,`channelType`,`url`,`category`,`parenId`,`channelGroup`,`catId`,`isNew`,`isTop`,`other1`,`other2`,`other3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Maps entity fields to parameters by position. The field names differ from the column
            // names in places: type goes to channelType at index 4 and group goes to channelGroup
            // at index 8. Each String field gets a null check because a NULL must be bound with
            // bindNull, not bindString.
            @Override
            public void bind(SupportSQLiteStatement stmt, Column2Entity value) {
                // Index 1 feeds nullif(?, 0) in the SQL, so binding 0 here leads to a NULL id in
                // the insert.
                stmt.bindLong(1, value.id);
                // The same null-or-string pattern repeats below for channelName, url, category,
                // parenId and other1 to other3, at indices 3, 5, 6, 7, 12, 13 and 14.
                if (value.channelId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.channelId);
                }
                if (value.channelName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.channelName);
                }
                // The int-valued fields at indices 4 and 8 to 11 are bound with bindLong and have
                // no null branch.
                stmt.bindLong(4, value.type);
                if (value.url == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.url);
                }
                if (value.category == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.category);
                }
                if (value.parenId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.parenId);
                }
                // channelGroup is the column that the group-scoped deletes, counts and lookups
                // below filter on. The value written here decides which of those queries can see
                // the row.
                stmt.bindLong(8, value.group);
                stmt.bindLong(9, value.catId);
                stmt.bindLong(10, value.isNew);
                stmt.bindLong(11, value.isTop);
                if (value.other1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.other1);
                }
                if (value.other2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.other2);
                }
                if (value.other3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.other3);
                }
            }
        };
        // Update adapter. Its bind() fills the same 14 column values as the insert, plus a 15th
        // parameter for the WHERE clause.
        this.__updateAdapterOfColumn2Entity = new EntityDeletionOrUpdateAdapter<Column2Entity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and throw. Because
                // update() runs inside a transaction that is then never marked successful, earlier
                // rows in the same batch are rolled back as well. Setting id = ? to the same id
                // keeps the key unchanged.
                return "UPDATE OR ABORT `table_column` SET `id` = ?,`channelId` = ?,`channelName` = ?,`channelType` = ?,`url` = ?,`category` = ?,`parenId` = ?,`channelGroup` = ?,`catId` = ?,`isNew` = ?,`isTop` = ?,`other1` = ?,`other2` = ?,`other3` = ? WHERE `id` = ?";
            }

            // Binds indices 1 to 14 exactly as the insert adapter does. Index 15 carries the id
            // used to find the target row.
            @Override
            public void bind(SupportSQLiteStatement stmt, Column2Entity value) {
                stmt.bindLong(1, value.id);
                if (value.channelId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.channelId);
                }
                if (value.channelName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.channelName);
                }
                stmt.bindLong(4, value.type);
                if (value.url == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.url);
                }
                if (value.category == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.category);
                }
                if (value.parenId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.parenId);
                }
                stmt.bindLong(8, value.group);
                stmt.bindLong(9, value.catId);
                stmt.bindLong(10, value.isNew);
                stmt.bindLong(11, value.isTop);
                if (value.other1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.other1);
                }
                if (value.other2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.other2);
                }
                if (value.other3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.other3);
                }
                // Binding id twice means the row is located by its current id and keeps it. An
                // entity whose id matches no row changes nothing and adds 0 to the count.
                stmt.bindLong(15, value.id);
            }
        };
        // Has no parameters, so deleteAll() binds nothing before it runs.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TABLE_COLUMN";
                return _query;
            }
        };
        // One parameter, the channelGroup value to clear.
        this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TABLE_COLUMN WHERE channelGroup = ?";
                return _query;
            }
        };
        // Parameter 1 is channelId and parameter 2 is channelGroup. Both must match for a row to
        // be removed.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TABLE_COLUMN WHERE channelId = ? AND channelGroup = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction, so either every entity is written or, if one
     * throws, none are. The returned list holds one row id per entity, in the same order as the
     * input.
     */
    @Override
    public List<Long> insertAll(final List<Column2Entity> columnEntities) {
        // Fails fast when called from a context where a suspending transaction is active, before
        // any database work starts.
        __db.assertNotSuspendingTransaction();
        // Opens the transaction before any row is written. The finally block below always ends it,
        // whether the inserts succeed or throw.
        __db.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE once per entity. For an entity with id 0, the id returned
            // is the one SQLite assigned.
            List<Long> _result = __insertionAdapterOfColumn2Entity.insertAndReturnIdsList(columnEntities);
            // Only reached when every insert returned normally. Without it, endTransaction would
            // roll back all the rows.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits if the transaction was marked successful, otherwise rolls back. Either way
            // the database is left with no open transaction from this call.
            __db.endTransaction();
        }
    }

    /**
     * Single-entity form of insertAll with the same REPLACE and id-0 rules. It returns the row id
     * as a boxed Long.
     */
    @Override
    public Long insert(final Column2Entity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The primitive long result is autoboxed into the Long return value at the return
            // statement.
            long _result = __insertionAdapterOfColumn2Entity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each entity in the list by id inside one transaction. It returns how many rows were
     * actually changed. For example, a list of three entities where one id is absent from the
     * table returns 2.
     */
    @Override
    public int update(final List<Column2Entity> single) {
        __db.assertNotSuspendingTransaction();
        // Starts at 0, so an empty list commits an empty transaction and returns 0.
        int _result = 0;
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per entity and sums the affected-row counts.
            _result += __updateAdapterOfColumn2Entity.handleMultiple(single);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every row in the table, whatever its group.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only in finally.
        // That ordering returns it to the shared slot for the next caller even when execution
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction. Skipping this would leave the shared statement held,
            // and later calls would have to compile a new one.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Removes all rows whose channelGroup equals group. Rows in other groups are untouched, and a
     * group with no rows deletes nothing.
     */
    @Override
    public void deleteAll(final int group) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
        int _argIndex = 1;
        // The group is bound before the transaction begins. Binding does not touch table data, so
        // the order has no effect on what gets deleted.
        _stmt.bindLong(_argIndex, group);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll_1.release(_stmt);
        }
    }

    /**
     * Removes the rows that have both this channelId and this channelGroup. The same channelId in
     * another group is kept.
     */
    @Override
    public void delete(final String id, final int group) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Because channelId = NULL is never true in SQL, a null id
        // deletes no rows.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        // Parameter 2 matches the second ? in the delete statement, which is channelGroup.
        _stmt.bindLong(_argIndex, group);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Returns the number of rows in one channelGroup, with 0 for an empty group.
     */
    @Override
    public int getCount(final int group) {
        final String _sql = "SELECT COUNT(*) FROM TABLE_COLUMN WHERE channelGroup = ?";
        // Takes a pooled query object that has room for one argument. It must be released in
        // finally so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, group);
        __db.assertNotSuspendingTransaction();
        // Runs the query without cancellation support. The boolean false leaves the cursor as
        // returned, without copying it into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields exactly one row, so the first branch is taken in practice. The else
            // branch only guards against an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query to the pool after the cursor is closed. The cursor is closed first
            // because it was produced from this query.
            _statement.release();
        }
    }

    /**
     * Counts the rows whose channelGroup differs from all three arguments. For example, with
     * arguments 1, 2 and 3 and rows in groups 1, 4, 4 and 5, the result is 3.
     */
    @Override
    public int getCountNoCity(final int noType, final int newType,
            final int byType) {
        // Each != test filters one value out. A row with a NULL channelGroup would make the
        // comparison NULL and would not be counted.
        final String _sql = "SELECT COUNT(*) FROM TABLE_COLUMN WHERE channelGroup != ? AND channelGroup != ? AND channelGroup != ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, noType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, newType);
        _argIndex = 3;
        _statement.bindLong(_argIndex, byType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Counts rows flagged isNew = 1 in every group except the two given. Rows with any other isNew
     * value, such as 0 or 2, are not counted.
     */
    @Override
    public int getNewCount1(final int prevType, final int localType) {
        // The isNew test is fixed in the SQL text, so callers cannot ask for another flag value
        // through this method.
        final String _sql = "SELECT COUNT(*) FROM TABLE_COLUMN WHERE channelGroup != ? AND channelGroup != ? AND isNew = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, prevType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, localType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Counts rows with isNew = 1 inside one channelGroup and one catId. Both must match, so a
     * catId from another group contributes nothing.
     */
    @Override
    public int getNewCount2(final int group, final int catId) {
        // The parameter order is channelGroup first, then catId. The binds below follow that
        // order, at index 1 and index 2.
        final String _sql = "SELECT COUNT(*) FROM TABLE_COLUMN WHERE channelGroup = ? AND catId = ? AND isNew = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, group);
        _argIndex = 2;
        _statement.bindLong(_argIndex, catId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Reads the whole table into a new list in ascending id order. An empty table gives an empty
     * list, never null.
     */
    @Override
    public List<Column2Entity> getAll() {
        // The list order comes from ORDER BY ID ASC. Without it, SQLite would not promise any row
        // order.
        final String _sql = "SELECT * FROM TABLE_COLUMN ORDER BY ID ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // if the result set lacks a column, such as after a schema change that drops or
            // renames one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfParenId = CursorUtil.getColumnIndexOrThrow(_cursor, "parenId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelGroup");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOther1 = CursorUtil.getColumnIndexOrThrow(_cursor, "other1");
            final int _cursorIndexOfOther2 = CursorUtil.getColumnIndexOrThrow(_cursor, "other2");
            final int _cursorIndexOfOther3 = CursorUtil.getColumnIndexOrThrow(_cursor, "other3");
            // The initial capacity is the cursor's row count, so the list does not grow while rows
            // are added.
            final List<Column2Entity> _result = new ArrayList<Column2Entity>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one. The loop
            // ends after the last row.
            while(_cursor.moveToNext()) {
                final Column2Entity _item;
                _item = new Column2Entity();
                // Each column is read into the field it was written from: channelType into type
                // and channelGroup into group. This mirrors the insert bind order, so a value read
                // back matches the value stored.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
                _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.url = _cursor.getString(_cursorIndexOfUrl);
                _item.category = _cursor.getString(_cursorIndexOfCategory);
                _item.parenId = _cursor.getString(_cursorIndexOfParenId);
                _item.group = _cursor.getInt(_cursorIndexOfGroup);
                _item.catId = _cursor.getInt(_cursorIndexOfCatId);
                _item.isNew = _cursor.getInt(_cursorIndexOfIsNew);
                _item.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                _item.other1 = _cursor.getString(_cursorIndexOfOther1);
                _item.other2 = _cursor.getString(_cursorIndexOfOther2);
                _item.other3 = _cursor.getString(_cursorIndexOfOther3);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping and id ordering as getAll(), limited to one channelGroup. A group with no
     * rows yields an empty list.
     */
    @Override
    public List<Column2Entity> getAll(final int group) {
        // The rows come back in id order within the group. Column mapping below is identical to
        // the unfiltered getAll.
        final String _sql = "SELECT * FROM TABLE_COLUMN WHERE channelGroup = ? ORDER BY ID ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, group);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfParenId = CursorUtil.getColumnIndexOrThrow(_cursor, "parenId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelGroup");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOther1 = CursorUtil.getColumnIndexOrThrow(_cursor, "other1");
            final int _cursorIndexOfOther2 = CursorUtil.getColumnIndexOrThrow(_cursor, "other2");
            final int _cursorIndexOfOther3 = CursorUtil.getColumnIndexOrThrow(_cursor, "other3");
            final List<Column2Entity> _result = new ArrayList<Column2Entity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Column2Entity _item;
                _item = new Column2Entity();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
                _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.url = _cursor.getString(_cursorIndexOfUrl);
                _item.category = _cursor.getString(_cursorIndexOfCategory);
                _item.parenId = _cursor.getString(_cursorIndexOfParenId);
                _item.group = _cursor.getInt(_cursorIndexOfGroup);
                _item.catId = _cursor.getInt(_cursorIndexOfCatId);
                _item.isNew = _cursor.getInt(_cursorIndexOfIsNew);
                _item.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                _item.other1 = _cursor.getString(_cursorIndexOfOther1);
                _item.other2 = _cursor.getString(_cursorIndexOfOther2);
                _item.other3 = _cursor.getString(_cursorIndexOfOther3);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Narrows getAll(int) further to one catId within the group. The list is still in ascending id
     * order and is empty when nothing matches.
     */
    @Override
    public List<Column2Entity> getAll(final int group, final int catId) {
        // Both filters must hold. The two arguments are bound at index 1 and index 2 in the order
        // they appear in the WHERE clause.
        final String _sql = "SELECT * FROM TABLE_COLUMN WHERE channelGroup = ? AND catId = ? ORDER BY ID ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, group);
        _argIndex = 2;
        _statement.bindLong(_argIndex, catId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfParenId = CursorUtil.getColumnIndexOrThrow(_cursor, "parenId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelGroup");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOther1 = CursorUtil.getColumnIndexOrThrow(_cursor, "other1");
            final int _cursorIndexOfOther2 = CursorUtil.getColumnIndexOrThrow(_cursor, "other2");
            final int _cursorIndexOfOther3 = CursorUtil.getColumnIndexOrThrow(_cursor, "other3");
            final List<Column2Entity> _result = new ArrayList<Column2Entity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Column2Entity _item;
                _item = new Column2Entity();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
                _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.url = _cursor.getString(_cursorIndexOfUrl);
                _item.category = _cursor.getString(_cursorIndexOfCategory);
                _item.parenId = _cursor.getString(_cursorIndexOfParenId);
                _item.group = _cursor.getInt(_cursorIndexOfGroup);
                _item.catId = _cursor.getInt(_cursorIndexOfCatId);
                _item.isNew = _cursor.getInt(_cursorIndexOfIsNew);
                _item.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                _item.other1 = _cursor.getString(_cursorIndexOfOther1);
                _item.other2 = _cursor.getString(_cursorIndexOfOther2);
                _item.other3 = _cursor.getString(_cursorIndexOfOther3);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row in the group whose channelName matches name under SQL LIKE, or null
     * when none does. No wildcards are added, so a name without % or _ must match the whole
     * channelName.
     */
    @Override
    public Column2Entity getByCityName(final String name, final int group) {
        // With no wildcards the pattern behaves like equality, except that SQLite's LIKE ignores
        // ASCII case by default. A caller may pass a pattern such as ab% to match by prefix.
        final String _sql = "SELECT * FROM TABLE_COLUMN WHERE channelName LIKE ? AND channelGroup = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null name binds NULL, and NULL LIKE anything is never true, so the method then returns
        // null.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, group);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfParenId = CursorUtil.getColumnIndexOrThrow(_cursor, "parenId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelGroup");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOther1 = CursorUtil.getColumnIndexOrThrow(_cursor, "other1");
            final int _cursorIndexOfOther2 = CursorUtil.getColumnIndexOrThrow(_cursor, "other2");
            final int _cursorIndexOfOther3 = CursorUtil.getColumnIndexOrThrow(_cursor, "other3");
            final Column2Entity _result;
            // Only the first row is mapped. There is no ORDER BY, so when several rows match,
            // which one comes first is up to SQLite.
            if(_cursor.moveToFirst()) {
                _result = new Column2Entity();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
                _result.channelName = _cursor.getString(_cursorIndexOfChannelName);
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.url = _cursor.getString(_cursorIndexOfUrl);
                _result.category = _cursor.getString(_cursorIndexOfCategory);
                _result.parenId = _cursor.getString(_cursorIndexOfParenId);
                _result.group = _cursor.getInt(_cursorIndexOfGroup);
                _result.catId = _cursor.getInt(_cursorIndexOfCatId);
                _result.isNew = _cursor.getInt(_cursorIndexOfIsNew);
                _result.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                _result.other1 = _cursor.getString(_cursorIndexOfOther1);
                _result.other2 = _cursor.getString(_cursorIndexOfOther2);
                _result.other3 = _cursor.getString(_cursorIndexOfOther3);
            } else {
                // No matching row yields null rather than an empty entity, so callers must check
                // the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a row by channelId within one channelGroup. It returns the first match, or null
     * when the id is null or absent from that group.
     */
    @Override
    public Column2Entity getById(final String id, final int group) {
        // The same channelId may occur in several groups. The group condition narrows the result
        // to one of them.
        final String _sql = "SELECT * FROM TABLE_COLUMN WHERE channelId = ? AND channelGroup = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, group);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfParenId = CursorUtil.getColumnIndexOrThrow(_cursor, "parenId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelGroup");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOther1 = CursorUtil.getColumnIndexOrThrow(_cursor, "other1");
            final int _cursorIndexOfOther2 = CursorUtil.getColumnIndexOrThrow(_cursor, "other2");
            final int _cursorIndexOfOther3 = CursorUtil.getColumnIndexOrThrow(_cursor, "other3");
            final Column2Entity _result;
            // Maps at most one row. Extra matches, if any exist, are ignored.
            if(_cursor.moveToFirst()) {
                _result = new Column2Entity();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
                _result.channelName = _cursor.getString(_cursorIndexOfChannelName);
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.url = _cursor.getString(_cursorIndexOfUrl);
                _result.category = _cursor.getString(_cursorIndexOfCategory);
                _result.parenId = _cursor.getString(_cursorIndexOfParenId);
                _result.group = _cursor.getInt(_cursorIndexOfGroup);
                _result.catId = _cursor.getInt(_cursorIndexOfCatId);
                _result.isNew = _cursor.getInt(_cursorIndexOfIsNew);
                _result.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                _result.other1 = _cursor.getString(_cursorIndexOfOther1);
                _result.other2 = _cursor.getString(_cursorIndexOfOther2);
                _result.other3 = _cursor.getString(_cursorIndexOfOther3);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row in the group with the given channelType, or null when there is none.
     */
    @Override
    public Column2Entity getByType(final int type, final int group) {
        // Both arguments are int columns and are bound with bindLong. channelType comes first,
        // then channelGroup.
        final String _sql = "SELECT * FROM TABLE_COLUMN WHERE channelType = ? AND channelGroup = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, group);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfParenId = CursorUtil.getColumnIndexOrThrow(_cursor, "parenId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelGroup");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOther1 = CursorUtil.getColumnIndexOrThrow(_cursor, "other1");
            final int _cursorIndexOfOther2 = CursorUtil.getColumnIndexOrThrow(_cursor, "other2");
            final int _cursorIndexOfOther3 = CursorUtil.getColumnIndexOrThrow(_cursor, "other3");
            final Column2Entity _result;
            if(_cursor.moveToFirst()) {
                _result = new Column2Entity();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
                _result.channelName = _cursor.getString(_cursorIndexOfChannelName);
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.url = _cursor.getString(_cursorIndexOfUrl);
                _result.category = _cursor.getString(_cursorIndexOfCategory);
                _result.parenId = _cursor.getString(_cursorIndexOfParenId);
                _result.group = _cursor.getInt(_cursorIndexOfGroup);
                _result.catId = _cursor.getInt(_cursorIndexOfCatId);
                _result.isNew = _cursor.getInt(_cursorIndexOfIsNew);
                _result.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                _result.other1 = _cursor.getString(_cursorIndexOfOther1);
                _result.other2 = _cursor.getString(_cursorIndexOfOther2);
                _result.other3 = _cursor.getString(_cursorIndexOfOther3);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds a row by channelId in any group except the three given, skipping rows whose
     * channelType is 5. It returns the first match or null.
     */
    @Override
    public Column2Entity getByIdNoCity(final String id, final int exceptGroup1,
            final int exceptGroup2, final int exceptGroup3) {
        // The channelType != 5 condition is written into the SQL, not passed in. Changing which
        // type is excluded means editing this string.
        final String _sql = "SELECT * FROM TABLE_COLUMN WHERE channelId = ? AND channelGroup != ? AND channelGroup != ? AND channelGroup != ? AND channelType != 5";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Four parameters are bound in WHERE order: the id at index 1, then the three excluded
        // groups at indices 2 to 4.
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, exceptGroup1);
        _argIndex = 3;
        _statement.bindLong(_argIndex, exceptGroup2);
        _argIndex = 4;
        _statement.bindLong(_argIndex, exceptGroup3);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfParenId = CursorUtil.getColumnIndexOrThrow(_cursor, "parenId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelGroup");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
            final int _cursorIndexOfOther1 = CursorUtil.getColumnIndexOrThrow(_cursor, "other1");
            final int _cursorIndexOfOther2 = CursorUtil.getColumnIndexOrThrow(_cursor, "other2");
            final int _cursorIndexOfOther3 = CursorUtil.getColumnIndexOrThrow(_cursor, "other3");
            final Column2Entity _result;
            // Same first-row-or-null rule as the other single-row lookups. Without an ORDER BY, a
            // channelId present in several eligible groups may return any one of them.
            if(_cursor.moveToFirst()) {
                _result = new Column2Entity();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
                _result.channelName = _cursor.getString(_cursorIndexOfChannelName);
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.url = _cursor.getString(_cursorIndexOfUrl);
                _result.category = _cursor.getString(_cursorIndexOfCategory);
                _result.parenId = _cursor.getString(_cursorIndexOfParenId);
                _result.group = _cursor.getInt(_cursorIndexOfGroup);
                _result.catId = _cursor.getInt(_cursorIndexOfCatId);
                _result.isNew = _cursor.getInt(_cursorIndexOfIsNew);
                _result.isTop = _cursor.getInt(_cursorIndexOfIsTop);
                _result.other1 = _cursor.getString(_cursorIndexOfOther1);
                _result.other2 = _cursor.getString(_cursorIndexOfOther2);
                _result.other3 = _cursor.getString(_cursorIndexOfOther3);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
