/*
 * Stores and reads rows of the eaf_plan_point_device SQLite table through Room, mapping each row
 * to EafPointDevice or to one of two narrower result types. Writes take three paths: a batch
 * insert-or-replace, and two single-column UPDATEs keyed by worksheetId and deviceId plus either
 * pointId or planPointId, each run in its own transaction. Reads are either blocking, running once
 * on the calling thread and returning a value, or Flowable, where RxRoom reruns the same bound
 * statement whenever eaf_plan_point_device changes. Any write through this class therefore makes
 * every live Flowable here emit again. Every statement and cursor is closed or released in a
 * finally block or a finalize hook, and the column names looked up in each cursor must match the
 * table schema or the SQL aliases exactly.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMeterReadingDevicesResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDevice;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.PointDeviceExCuntResult;

import android.arch.persistence.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EafPlanPointDeviceDao against one RoomDatabase; the three statement helpers are built
 * once in the constructor and reused for every call on this instance.
 */
public class EafPlanPointDeviceDao_Impl implements EafPlanPointDeviceDao {
  /**
   * Database that every query, transaction and prepared statement of this class runs against; it
   * is fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds one EafPointDevice into it for each row that
   * insert writes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEafPointDevice;

  /**
   * Reusable compiled statement for the state UPDATE in update; each acquire must be matched by a
   * release so that the next caller can use it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Reusable compiled statement for the ext1 UPDATE in updatePlanPointDevice, acquired and
   * released around each call in the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlanPointDevice;

  /**
   * Only wires the helpers to the database here; their SQL strings are handed over through
   * createQuery when a helper needs a compiled statement.
   */
  public EafPlanPointDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEafPointDevice = new EntityInsertionAdapter<EafPointDevice>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that conflicts with an existing one on a primary key
        // or unique constraint deletes the old row and takes its place instead of failing, so
        // re-inserting a device refreshes it. The order of the 21 column names fixes the
        // placeholder positions used in bind.
        return "INSERT OR REPLACE INTO `eaf_plan_point_device`(`id`,`deviceId`,`worksheetId`,`planPointId`,`pointName`,`deviceName`,`deviceType`,`deviceTypeName`,`energyTypeId`,`energyTypeName`,`energyTypeUnit`,`state`,`description`,`metaCreated`,`metaUpdated`,`metaLogicFlag`,`ext1`,`ext2`,`ext3`,`ext4`,`pointId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds by position, so index n here must be the n-th column named in createQuery; for
      // example, 5 is pointName and 21 is pointId. Adding or reordering a column means changing
      // both places together.
      @Override
      public void bind(SupportSQLiteStatement stmt, EafPointDevice value) {
        // Numeric fields are bound directly with bindLong and get no null check, unlike the text
        // fields below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceId());
        stmt.bindLong(3, value.getWorksheetId());
        stmt.bindLong(4, value.getPlanPointId());
        // bindString rejects null, so each text field binds SQL NULL when its getter returns null;
        // the same pattern repeats for positions 6, 8, 10, 11, 13, 14, 15 and 17 to 20.
        if (value.getPointName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPointName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        stmt.bindLong(7, value.getDeviceType());
        if (value.getDeviceTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceTypeName());
        }
        stmt.bindLong(9, value.getEnergyTypeId());
        if (value.getEnergyTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnergyTypeName());
        }
        if (value.getEnergyTypeUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnergyTypeUnit());
        }
        // state is the column that update later overwrites and that queryPointDeviceExCount counts
        // as 0, 1 or 2.
        stmt.bindLong(12, value.getState());
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getMetaCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMetaCreated());
        }
        if (value.getMetaUpdated() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMetaUpdated());
        }
        stmt.bindLong(16, value.getMetaLogicFlag());
        if (value.getExt1() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExt3());
        }
        if (value.getExt4() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExt4());
        }
        // pointId is bound last, at 21, because it is last in the column list rather than next to
        // planPointId.
        stmt.bindLong(21, value.getPointId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the state column. A row matches only when worksheetId, deviceId and pointId
        // all agree, so a call with no matching row changes nothing and raises no error.
        final String _query = "UPDATE eaf_plan_point_device  SET state=? WHERE worksheetId=? AND deviceId=? AND pointId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlanPointDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the state update, but it writes ext1 and keys on planPointId instead of
        // pointId.
        final String _query = "UPDATE eaf_plan_point_device  SET ext1=? WHERE worksheetId=? AND deviceId=? AND planPointId=? ";
        return _query;
      }
    };
  }

  /**
   * Inserts every given device in one transaction and returns their row ids in argument order. If
   * any row throws, setTransactionSuccessful is never reached and endTransaction rolls back the
   * whole batch. An empty argument list yields an empty list.
   */
  @Override
  public List<Long> insert(final EafPointDevice... eafPointDevices) {
    __db.beginTransaction();
    try {
      // For a row that replaced a conflicting one, the id returned is the rowid of the newly
      // inserted replacement.
      List<Long> _result = __insertionAdapterOfEafPointDevice.insertAndReturnIdsList(eafPointDevices);
      // Success is marked only after every row has been inserted, so endTransaction then commits
      // rather than rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception; without it the transaction would stay open on this
      // connection.
      __db.endTransaction();
    }
  }

  /**
   * The parameter order differs from the placeholder order: the SQL takes state first, then
   * worksheetId, deviceId and pointId, so pointId, the second argument, is bound last at index 4.
   * For example, update(7, 3, 12, 1) sets state=1 where worksheetId=7, deviceId=12 and pointId=3.
   */
  @Override
  public void update(long worksheetId, long pointId, long deviceId, int state) {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is handed back even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, (long) state);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, worksheetId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, deviceId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, pointId);
      // The count of changed rows returned here is not passed on, because the method returns void.
      _stmt.executeUpdateDelete();
      // The commit happens only when executeUpdateDelete returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Sets ext1 on rows matching worksheetId, deviceId and planPointId. As in update, the argument
   * order differs from the SQL, where ext1 takes placeholder 1.
   */
  @Override
  public void updatePlanPointDevice(long worksheetId, long deviceId, long planPointId, String ext1) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlanPointDevice.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null ext1 binds SQL NULL, which clears the column on matching rows rather than leaving
      // it unchanged.
      if (ext1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ext1);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, worksheetId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, deviceId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, planPointId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after endTransaction, in the same order as in update.
      __preparedStmtOfUpdatePlanPointDevice.release(_stmt);
    }
  }

  /**
   * Looks up rows by worksheetId (the id argument) and planPointId (the planPoint argument), both
   * passed as int. It returns the first matching row as an EafPointDevice, or null when none
   * match. The SQL has no ORDER BY, so when several rows match, SQLite decides which one comes
   * first.
   */
  @Override
  public EafPointDevice queryPlanPointDevice(int id, int planPoint) {
    final String _sql = "SELECT * FROM eaf_plan_point_device WHERE worksheetId =? AND planPointId=? ";
    // The pooled query is sized for two bind arguments and is released in the finally block below,
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, planPoint);
    // The query runs synchronously, on the caller's thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException when a column is missing, so a renamed column fails here
      // instead of filling the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
      final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfDeviceTypeName = _cursor.getColumnIndexOrThrow("deviceTypeName");
      final int _cursorIndexOfEnergyTypeId = _cursor.getColumnIndexOrThrow("energyTypeId");
      final int _cursorIndexOfEnergyTypeName = _cursor.getColumnIndexOrThrow("energyTypeName");
      final int _cursorIndexOfEnergyTypeUnit = _cursor.getColumnIndexOrThrow("energyTypeUnit");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      final EafPointDevice _result;
      // moveToFirst returns false for an empty result, which is the only path to the null return.
      if(_cursor.moveToFirst()) {
        _result = new EafPointDevice();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _result.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _result.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _result.setPointName(_cursor.getString(_cursorIndexOfPointName));
        _result.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
        _result.setDeviceType(_cursor.getLong(_cursorIndexOfDeviceType));
        _result.setDeviceTypeName(_cursor.getString(_cursorIndexOfDeviceTypeName));
        _result.setEnergyTypeId(_cursor.getLong(_cursorIndexOfEnergyTypeId));
        _result.setEnergyTypeName(_cursor.getString(_cursorIndexOfEnergyTypeName));
        _result.setEnergyTypeUnit(_cursor.getString(_cursorIndexOfEnergyTypeUnit));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
        _result.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
        _result.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
        _result.setExt1(_cursor.getString(_cursorIndexOfExt1));
        _result.setExt2(_cursor.getString(_cursorIndexOfExt2));
        _result.setExt3(_cursor.getString(_cursorIndexOfExt3));
        _result.setExt4(_cursor.getString(_cursorIndexOfExt4));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
      } else {
        _result = null;
      }
      // The return sits inside try, so the finally block still closes the cursor and releases the
      // statement.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // if a getter above throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the whole table as a list on subscription, and again after each change to
   * eaf_plan_point_device, including changes made by insert, update and updatePlanPointDevice
   * here.
   */
  @Override
  public Flowable<List<EafPointDevice>> queryAll() {
    final String _sql = "SELECT * FROM eaf_plan_point_device";
    // The statement is acquired once and reused by every rerun of call, so it cannot be released
    // after a single query; it goes back to the pool from finalize instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names listed here decide which writes trigger a new emission; a query that also
    // read another table would need that table added.
    return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point_device"}, new Callable<List<EafPointDevice>>() {
      @Override
      public List<EafPointDevice> call() throws Exception {
        // Each emission opens a fresh cursor and closes it in finally, and builds a new ArrayList,
        // so lists already emitted are never modified afterwards.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
          final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
          final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
          final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
          final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
          final int _cursorIndexOfDeviceTypeName = _cursor.getColumnIndexOrThrow("deviceTypeName");
          final int _cursorIndexOfEnergyTypeId = _cursor.getColumnIndexOrThrow("energyTypeId");
          final int _cursorIndexOfEnergyTypeName = _cursor.getColumnIndexOrThrow("energyTypeName");
          final int _cursorIndexOfEnergyTypeUnit = _cursor.getColumnIndexOrThrow("energyTypeUnit");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
          // The list is presized to the row count, so adding items does not reallocate.
          final List<EafPointDevice> _result = new ArrayList<EafPointDevice>(_cursor.getCount());
          // The cursor starts before the first row, so for an empty table the loop never runs and
          // an empty list is emitted, not null.
          while(_cursor.moveToNext()) {
            final EafPointDevice _item;
            _item = new EafPointDevice();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
            _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
            _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
            _item.setPointName(_cursor.getString(_cursorIndexOfPointName));
            _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
            _item.setDeviceType(_cursor.getLong(_cursorIndexOfDeviceType));
            _item.setDeviceTypeName(_cursor.getString(_cursorIndexOfDeviceTypeName));
            _item.setEnergyTypeId(_cursor.getLong(_cursorIndexOfEnergyTypeId));
            _item.setEnergyTypeName(_cursor.getString(_cursorIndexOfEnergyTypeName));
            _item.setEnergyTypeUnit(_cursor.getString(_cursorIndexOfEnergyTypeUnit));
            _item.setState(_cursor.getInt(_cursorIndexOfState));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
            _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected, which is the only point where this Flowable's
      // pooled statement is returned.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of queryAll, with the same SQL and row mapping. It runs once on the calling
   * thread and releases the statement in finally.
   */
  @Override
  public List<EafPointDevice> queryAllData() {
    final String _sql = "SELECT * FROM eaf_plan_point_device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
      final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfDeviceTypeName = _cursor.getColumnIndexOrThrow("deviceTypeName");
      final int _cursorIndexOfEnergyTypeId = _cursor.getColumnIndexOrThrow("energyTypeId");
      final int _cursorIndexOfEnergyTypeName = _cursor.getColumnIndexOrThrow("energyTypeName");
      final int _cursorIndexOfEnergyTypeUnit = _cursor.getColumnIndexOrThrow("energyTypeUnit");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      // An empty table yields an empty list.
      final List<EafPointDevice> _result = new ArrayList<EafPointDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EafPointDevice _item;
        _item = new EafPointDevice();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _item.setPointName(_cursor.getString(_cursorIndexOfPointName));
        _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
        _item.setDeviceType(_cursor.getLong(_cursorIndexOfDeviceType));
        _item.setDeviceTypeName(_cursor.getString(_cursorIndexOfDeviceTypeName));
        _item.setEnergyTypeId(_cursor.getLong(_cursorIndexOfEnergyTypeId));
        _item.setEnergyTypeName(_cursor.getString(_cursorIndexOfEnergyTypeName));
        _item.setEnergyTypeUnit(_cursor.getString(_cursorIndexOfEnergyTypeUnit));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
        _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
        _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
        _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
        _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
        _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
        _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of a worksheet's devices as EafMeterReadingDevicesResult and emits it again
   * whenever the table changes. Although the second argument is named planPoint, it is compared
   * with the pointId column, not planPointId.
   */
  @Override
  public Flowable<List<EafMeterReadingDevicesResult>> queryPointDevice(final long worksheetId,
      final int planPoint, final int pageNo, final int pagesize) {
    // The aliases rename deviceType, deviceId and deviceName to deviceLedgerType, deviceLedgerId
    // and deviceLedgerName, and the cursor lookups below use those aliases, so the two must change
    // together. With no ORDER BY, the row order, and so which rows land on which page, is whatever
    // SQLite returns.
    final String _sql = "SELECT id, metaCreated,metaUpdated,ext1,ext2,ext3,ext4,deviceType as deviceLedgerType,worksheetId,planPointId,pointId,pointName,deviceId as deviceLedgerId,deviceName as deviceLedgerName,state,description,energyTypeUnit  FROM eaf_plan_point_device WHERE worksheetId=? AND pointId=? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, planPoint);
    _argIndex = 3;
    // pagesize goes to LIMIT and pageNo goes unchanged to OFFSET, so pageNo counts rows to skip.
    // For example, pageNo=20 with pagesize=10 returns at most 10 rows, starting at the 21st match.
    _statement.bindLong(_argIndex, pagesize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageNo);
    return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point_device"}, new Callable<List<EafMeterReadingDevicesResult>>() {
      @Override
      public List<EafMeterReadingDevicesResult> call() throws Exception {
        // Every rerun reuses the arguments bound above, so this Flowable always re-reads the same
        // page; a different page needs a new call.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Only the 17 selected columns exist in this cursor, so looking up a column left out of
          // the select list, such as energyTypeName or deviceType, would throw here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfDeviceLedgerType = _cursor.getColumnIndexOrThrow("deviceLedgerType");
          final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
          final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
          final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
          final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
          final int _cursorIndexOfDeviceLedgerId = _cursor.getColumnIndexOrThrow("deviceLedgerId");
          final int _cursorIndexOfDeviceLedgerName = _cursor.getColumnIndexOrThrow("deviceLedgerName");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfEnergyTypeUnit = _cursor.getColumnIndexOrThrow("energyTypeUnit");
          final List<EafMeterReadingDevicesResult> _result = new ArrayList<EafMeterReadingDevicesResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EafMeterReadingDevicesResult _item;
            _item = new EafMeterReadingDevicesResult();
            // The id and the worksheet, plan point, point and device-ledger keys are read with
            // getInt here, whereas the EafPointDevice queries read them with getLong.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _item.setDeviceLedgerType(_cursor.getInt(_cursorIndexOfDeviceLedgerType));
            _item.setWorksheetId(_cursor.getInt(_cursorIndexOfWorksheetId));
            _item.setPlanPointId(_cursor.getInt(_cursorIndexOfPlanPointId));
            _item.setPointId(_cursor.getInt(_cursorIndexOfPointId));
            _item.setPointName(_cursor.getString(_cursorIndexOfPointName));
            _item.setDeviceLedgerId(_cursor.getInt(_cursorIndexOfDeviceLedgerId));
            _item.setDeviceLedgerName(_cursor.getString(_cursorIndexOfDeviceLedgerName));
            _item.setState(_cursor.getInt(_cursorIndexOfState));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setEnergyTypeUnit(_cursor.getString(_cursorIndexOfEnergyTypeUnit));
            _result.add(_item);
          }
          // An offset past the last match emits an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the callable is collected, the same deferred release as
      // in queryAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<PointDeviceExCuntResult> queryPointDeviceExCount(final long worksheetId) {
    // The SUMs without a GROUP BY make this an aggregate query, which SQLite answers with a single
    // row. ext1 to ext4, id, metaCreated and metaUpdated are bare columns taken from one of the
    // matching rows, and SQLite does not specify which. When no row matches, that single row still
    // comes back, with NULL in every column.
    final String _sql = "SELECT device.ext1,device.ext2,device.ext3,device.ext4,device.id,device.metaCreated,device.metaUpdated,  SUM(CASE WHEN device.state=0 THEN 1 ELSE 0 END) as todo,       SUM(CASE WHEN device.state=1 THEN 1 ELSE 0 END) as normal,        SUM(CASE WHEN device.state=2 THEN 1 ELSE 0 END) as error  FROM eaf_plan_point_device as device   WHERE device.worksheetId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point_device"}, new Callable<PointDeviceExCuntResult>() {
      @Override
      public PointDeviceExCuntResult call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final int _cursorIndexOfTodo = _cursor.getColumnIndexOrThrow("todo");
          final int _cursorIndexOfNormal = _cursor.getColumnIndexOrThrow("normal");
          final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
          final PointDeviceExCuntResult _result;
          // Because the query is an aggregate, the cursor holds one row even when no device
          // matches, so this branch builds a result object whose fields are read from NULL
          // columns.
          if(_cursor.moveToFirst()) {
            _result = new PointDeviceExCuntResult();
            _result.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _result.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _result.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _result.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _result.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _result.setTodo(_cursor.getInt(_cursorIndexOfTodo));
            _result.setNormal(_cursor.getInt(_cursorIndexOfNormal));
            _result.setError(_cursor.getInt(_cursorIndexOfError));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists a worksheet's devices at one pointId whose state differs from the given state, emitting
   * again when the table changes. With state 0, for example, it returns the rows whose state is 1,
   * 2 or any other non-zero value.
   */
  @Override
  public Flowable<List<EafPointDevice>> queryPlanPointDeviceDone(final long worksheetId,
      final long pointId, final int state) {
    final String _sql = "SELECT * FROM eaf_plan_point_device WHERE worksheetId =? AND pointId=? AND state!=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 3;
    // The excluded state is bound once here, so every emission filters by the value given at the
    // call.
    _statement.bindLong(_argIndex, state);
    return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point_device"}, new Callable<List<EafPointDevice>>() {
      @Override
      public List<EafPointDevice> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
          final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
          final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
          final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
          final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
          final int _cursorIndexOfDeviceTypeName = _cursor.getColumnIndexOrThrow("deviceTypeName");
          final int _cursorIndexOfEnergyTypeId = _cursor.getColumnIndexOrThrow("energyTypeId");
          final int _cursorIndexOfEnergyTypeName = _cursor.getColumnIndexOrThrow("energyTypeName");
          final int _cursorIndexOfEnergyTypeUnit = _cursor.getColumnIndexOrThrow("energyTypeUnit");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
          final List<EafPointDevice> _result = new ArrayList<EafPointDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EafPointDevice _item;
            _item = new EafPointDevice();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
            _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
            _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
            _item.setPointName(_cursor.getString(_cursorIndexOfPointName));
            _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
            _item.setDeviceType(_cursor.getLong(_cursorIndexOfDeviceType));
            _item.setDeviceTypeName(_cursor.getString(_cursorIndexOfDeviceTypeName));
            _item.setEnergyTypeId(_cursor.getLong(_cursorIndexOfEnergyTypeId));
            _item.setEnergyTypeName(_cursor.getString(_cursorIndexOfEnergyTypeName));
            _item.setEnergyTypeUnit(_cursor.getString(_cursorIndexOfEnergyTypeUnit));
            _item.setState(_cursor.getInt(_cursorIndexOfState));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
            _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
            _result.add(_item);
          }
          // Emits an empty list when every matching device is in the excluded state, or when none
          // match.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reactive list of every device with the given worksheetId and pointId, in whatever order SQLite
   * returns them; an emission is an empty list when none match.
   */
  @Override
  public Flowable<List<EafPointDevice>> queryAllPlanPointDevice(final long worksheetId,
      final long pointId) {
    final String _sql = "SELECT * FROM eaf_plan_point_device WHERE worksheetId =? AND pointId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point_device"}, new Callable<List<EafPointDevice>>() {
      @Override
      public List<EafPointDevice> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
          final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
          final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
          final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
          final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
          final int _cursorIndexOfDeviceTypeName = _cursor.getColumnIndexOrThrow("deviceTypeName");
          final int _cursorIndexOfEnergyTypeId = _cursor.getColumnIndexOrThrow("energyTypeId");
          final int _cursorIndexOfEnergyTypeName = _cursor.getColumnIndexOrThrow("energyTypeName");
          final int _cursorIndexOfEnergyTypeUnit = _cursor.getColumnIndexOrThrow("energyTypeUnit");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
          final List<EafPointDevice> _result = new ArrayList<EafPointDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EafPointDevice _item;
            _item = new EafPointDevice();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
            _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
            _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
            _item.setPointName(_cursor.getString(_cursorIndexOfPointName));
            _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
            _item.setDeviceType(_cursor.getLong(_cursorIndexOfDeviceType));
            _item.setDeviceTypeName(_cursor.getString(_cursorIndexOfDeviceTypeName));
            _item.setEnergyTypeId(_cursor.getLong(_cursorIndexOfEnergyTypeId));
            _item.setEnergyTypeName(_cursor.getString(_cursorIndexOfEnergyTypeName));
            _item.setEnergyTypeUnit(_cursor.getString(_cursorIndexOfEnergyTypeUnit));
            _item.setState(_cursor.getInt(_cursorIndexOfState));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
            _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking twin of queryAllPlanPointDevice, with the same SQL and mapping. It runs once on the
   * calling thread, returns the list directly and releases the statement in finally instead of
   * waiting for finalize.
   */
  @Override
  public List<EafPointDevice> queryAllPlanPointDevice1(final long worksheetId, final long pointId) {
    final String _sql = "SELECT * FROM eaf_plan_point_device WHERE worksheetId =? AND pointId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
      final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfDeviceTypeName = _cursor.getColumnIndexOrThrow("deviceTypeName");
      final int _cursorIndexOfEnergyTypeId = _cursor.getColumnIndexOrThrow("energyTypeId");
      final int _cursorIndexOfEnergyTypeName = _cursor.getColumnIndexOrThrow("energyTypeName");
      final int _cursorIndexOfEnergyTypeUnit = _cursor.getColumnIndexOrThrow("energyTypeUnit");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      // Presized to the row count; when nothing matches, the loop is skipped and the empty list is
      // returned.
      final List<EafPointDevice> _result = new ArrayList<EafPointDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EafPointDevice _item;
        _item = new EafPointDevice();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _item.setPointName(_cursor.getString(_cursorIndexOfPointName));
        _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
        _item.setDeviceType(_cursor.getLong(_cursorIndexOfDeviceType));
        _item.setDeviceTypeName(_cursor.getString(_cursorIndexOfDeviceTypeName));
        _item.setEnergyTypeId(_cursor.getLong(_cursorIndexOfEnergyTypeId));
        _item.setEnergyTypeName(_cursor.getString(_cursorIndexOfEnergyTypeName));
        _item.setEnergyTypeUnit(_cursor.getString(_cursorIndexOfEnergyTypeUnit));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
        _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
        _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
        _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
        _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
        _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
        _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
