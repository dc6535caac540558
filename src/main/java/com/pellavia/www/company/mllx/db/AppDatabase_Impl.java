/*
 * Defines the Room database over three tables: table_column, table_column_class and table_robot.
 * createOpenHelper gives a RoomOpenHelper a delegate that creates, drops and validates those
 * tables, then builds the SQLite helper from the supplied configuration's factory, context and
 * name. The invalidation tracker watches the same three table names. clearAllTables empties them
 * in one transaction. Each DAO getter builds its DAO once under the instance lock and passes this
 * database in, so every DAO shares its open helper and tracker.
 */
package com.pellavia.www.company.mllx.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pellavia.www.company.mllx.db.dao.Column2Dao;
import com.pellavia.www.company.mllx.db.dao.Column2Dao_Impl;
import com.pellavia.www.company.mllx.db.dao.Robot2Dao;
import com.pellavia.www.company.mllx.db.dao.Robot2Dao_Impl;
import com.pellavia.www.company.mllx.db.dao.Subscribe2Dao;
import com.pellavia.www.company.mllx.db.dao.Subscribe2Dao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance, null until its getter first runs; volatile so the unlocked first read in
   * the getter sees an instance fully published by the locked write.
   */
  private volatile Column2Dao _column2Dao;

  private volatile Subscribe2Dao _subscribe2Dao;

  private volatile Robot2Dao _robot2Dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version the delegate reports. The two strings after the delegate are the
    // identity hash and legacy hash that RoomOpenHelper compares with the row in room_master_table
    // when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a rerun on an existing file harmless. Every NOT NULL here must match
        // a notNull of true in onValidateSchema, or the next open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_column` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelId` TEXT, `channelName` TEXT, `channelType` INTEGER NOT NULL, `url` TEXT, `category` TEXT, `parenId` TEXT, `channelGroup` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `other1` TEXT, `other2` TEXT, `other3` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_column_class` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` INTEGER NOT NULL, `catName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_robot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `icon` TEXT, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `uid` INTEGER NOT NULL)");
        // Holds one row keyed by a fixed id; INSERT OR REPLACE overwrites it rather than adding a
        // second row, and its hash must equal the identity hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21a97e58cb461ef3954d64b55a2c825c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables, leaving room_master_table, then tells each
        // registered callback that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `table_column`");
        _db.execSQL("DROP TABLE IF EXISTS `table_column_class`");
        _db.execSQL("DROP TABLE IF EXISTS `table_robot`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded;
        // the index loop reads the size once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the tracker initialised before user callbacks run, so a callback
        // that queries through this database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run; onPostMigrate adds nothing back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema for table_column. Each Column takes the name, SQL type, notNull flag,
        // primary key position and default value. For example, id is INTEGER, not null and key
        // position 1; channelType is INTEGER, not null and 0, matching its NOT NULL with no key.
        final HashMap<String, TableInfo.Column> _columnsTableColumn = new HashMap<String, TableInfo.Column>(14);
        _columnsTableColumn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("channelType", new TableInfo.Column("channelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("parenId", new TableInfo.Column("parenId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("channelGroup", new TableInfo.Column("channelGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("other1", new TableInfo.Column("other1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("other2", new TableInfo.Column("other2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumn.put("other3", new TableInfo.Column("other3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableColumn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableColumn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableColumn = new TableInfo("table_column", _columnsTableColumn, _foreignKeysTableColumn, _indicesTableColumn);
        // TableInfo.read loads the schema actually in the file, and equals compares columns,
        // foreign keys and indices. The first table that differs returns an invalid result naming
        // the entity and printing both schemas, so the open fails and the wrong shape is never
        // used.
        final TableInfo _existingTableColumn = TableInfo.read(_db, "table_column");
        if (! _infoTableColumn.equals(_existingTableColumn)) {
          return new RoomOpenHelper.ValidationResult(false, "table_column(com.pellavia.www.company.mllx.db.model.Column2Entity).\n"
                  + " Expected:\n" + _infoTableColumn + "\n"
                  + " Found:\n" + _existingTableColumn);
        }
        // Same check for table_column_class: three columns, no foreign keys and no indices, mapped
        // to Subscribe2Sub.
        final HashMap<String, TableInfo.Column> _columnsTableColumnClass = new HashMap<String, TableInfo.Column>(3);
        _columnsTableColumnClass.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumnClass.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableColumnClass.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableColumnClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableColumnClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableColumnClass = new TableInfo("table_column_class", _columnsTableColumnClass, _foreignKeysTableColumnClass, _indicesTableColumnClass);
        final TableInfo _existingTableColumnClass = TableInfo.read(_db, "table_column_class");
        if (! _infoTableColumnClass.equals(_existingTableColumnClass)) {
          return new RoomOpenHelper.ValidationResult(false, "table_column_class(com.pellavia.www.company.mllx.db.model.Subscribe2Sub).\n"
                  + " Expected:\n" + _infoTableColumnClass + "\n"
                  + " Found:\n" + _existingTableColumnClass);
        }
        // Same check for table_robot: six columns, with time, type and uid NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsTableRobot = new HashMap<String, TableInfo.Column>(6);
        _columnsTableRobot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRobot.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRobot.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRobot.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRobot.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableRobot.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableRobot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableRobot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableRobot = new TableInfo("table_robot", _columnsTableRobot, _foreignKeysTableRobot, _indicesTableRobot);
        final TableInfo _existingTableRobot = TableInfo.read(_db, "table_robot");
        if (! _infoTableRobot.equals(_existingTableRobot)) {
          return new RoomOpenHelper.ValidationResult(false, "table_robot(com.pellavia.www.company.mllx.db.model.Robot2Entity).\n"
                  + " Expected:\n" + _infoTableRobot + "\n"
                  + " Found:\n" + _existingTableRobot);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "21a97e58cb461ef3954d64b55a2c825c", "beb94961e16438f7b477f657eac431b6");
    // Takes the file name and context from the Room configuration; the callback built above drives
    // creation, migration and validation when the helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables for change notifications to fire; the maps are
    // empty because there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_column","table_column_class","table_robot");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so either every table is emptied or, if one
      // fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_column`");
      _db.execSQL("DELETE FROM `table_column_class`");
      _db.execSQL("DELETE FROM `table_robot`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete. The FULL checkpoint writes the WAL back into the main
      // file. VACUUM runs only when no outer transaction is still open, because SQLite rejects
      // VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Column2Dao getColumn2Dao() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the second
    // null check under the lock stops two racing threads from each creating a DAO.
    if (_column2Dao != null) {
      return _column2Dao;
    } else {
      synchronized(this) {
        if(_column2Dao == null) {
          _column2Dao = new Column2Dao_Impl(this);
        }
        return _column2Dao;
      }
    }
  }

  @Override
  public Subscribe2Dao getSubscribe2Dao() {
    if (_subscribe2Dao != null) {
      return _subscribe2Dao;
    } else {
      synchronized(this) {
        if(_subscribe2Dao == null) {
          _subscribe2Dao = new Subscribe2Dao_Impl(this);
        }
        return _subscribe2Dao;
      }
    }
  }

  @Override
  public Robot2Dao getRobot2Dao() {
    if (_robot2Dao != null) {
      return _robot2Dao;
    } else {
      synchronized(this) {
        if(_robot2Dao == null) {
          _robot2Dao = new Robot2Dao_Impl(this);
        }
        return _robot2Dao;
      }
    }
  }
}
