/*
 * Stores and reads rows of eaf_plan_device_item through Room, turning each row into an
 * EafPointDeviceItem or into one of two narrower result types. Writes go through two statements
 * set up once in the constructor, an insertion adapter and a shared update statement, and both are
 * tied to the RoomDatabase held in __db. The blocking reads bind their arguments, run the query on
 * the calling thread and close the cursor before returning. The two Flowable reads bind their
 * arguments once up front. They then rerun that same bound query each time Room reports a change
 * to the tables they watch, and emit a fresh list each time.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafDeviceItemResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.PlanPointDeviceItemResult;

import android.arch.persistence.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the eaf_plan_device_item table. Writes run inside transactions. Reads map result
 * columns by name into entity or result objects. The two reactive queries hand back Flowable values
 * built around a callable.
 */
public class EafPlanPointDeviceItemDao_Impl implements EafPlanPointDeviceItemDao {
  /**
   * Database that every statement and query here runs against; it also owns the transactions that
   * insert and update open and close.
   */
  private final RoomDatabase __db;

  /**
   * Pairs the insert SQL with the routine that binds an EafPointDeviceItem to it; created once in
   * the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEafPointDeviceItem;

  /**
   * Pooled statement for the state update; each caller must acquire it, bind it and release it
   * afterwards so the next update can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Both statement holders only store their SQL here; nothing runs against the database until
   * insert or update is called.
   */
  public EafPlanPointDeviceItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEafPointDeviceItem = new EntityInsertionAdapter<EafPointDeviceItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing one on a key or unique
        // constraint replace that row instead of failing the insert. The 23 placeholders line up,
        // in order, with the 23 bind indexes used below.
        return "INSERT OR REPLACE INTO `eaf_plan_device_item`(`id`,`itemId`,`worksheetId`,`deviceId`,`planPointId`,`pointId`,`pointName`,`deviceTypeId`,`dateItemId`,`dateItemName`,`type`,`unit`,`zeroShowText`,`oneShowText`,`state`,`description`,`metaCreated`,`metaUpdated`,`metaLogicFlag`,`ext1`,`ext2`,`ext3`,`ext4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity to the insert statement; each index must match the column's position in
      // the column list above, so adding or moving a column means renumbering every bind after it.
      @Override
      public void bind(SupportSQLiteStatement stmt, EafPointDeviceItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getWorksheetId());
        stmt.bindLong(4, value.getDeviceId());
        stmt.bindLong(5, value.getPlanPointId());
        stmt.bindLong(6, value.getPointId());
        // Text columns are bound as SQL NULL when the getter returns null, because bindString
        // rejects a null value; numeric getters are bound directly with no check.
        if (value.getPointName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPointName());
        }
        stmt.bindLong(8, value.getDeviceTypeId());
        stmt.bindLong(9, value.getDateItemId());
        if (value.getDateItemName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateItemName());
        }
        stmt.bindLong(11, value.getType());
        if (value.getUnit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUnit());
        }
        if (value.getZeroShowText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getZeroShowText());
        }
        if (value.getOneShowText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOneShowText());
        }
        stmt.bindLong(15, value.getState());
        if (value.getDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescription());
        }
        if (value.getMetaCreated() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMetaCreated());
        }
        if (value.getMetaUpdated() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMetaUpdated());
        }
        stmt.bindLong(19, value.getMetaLogicFlag());
        if (value.getExt1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExt3());
        }
        if (value.getExt4() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExt4());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new state and the second is matched against the id column,
        // so update binds state first and itemId second.
        final String _query = "UPDATE eaf_plan_device_item  SET state=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities in one transaction, so if any bind or insert throws, none of the
   * rows are kept. The returned list holds one row id per entity, in argument order.
   */
  @Override
  public List<Long> insert(final EafPointDeviceItem... boards) {
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the insert once per entity and collects each resulting row id.
      List<Long> _result = __insertionAdapterOfEafPointDeviceItem.insertAndReturnIdsList(boards);
      // Marked successful only after every row is written; endTransaction in the finally then
      // commits, and if this line is never reached it rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets state on the row whose id column equals itemId, not on rows whose itemId column matches.
   * For example update(42, 3) runs SET state=3 WHERE id=42. Returns the number of rows changed, so
   * 0 means no row had that id.
   */
  @Override
  public int update(final long itemId, final int state) {
    // Acquired before the transaction starts and released in the finally after endTransaction, so
    // the pooled statement goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, itemId);
      // executeUpdateDelete reports how many rows SQLite actually changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Looks up one row for a worksheet, plan point and device; the parameter named id is bound to
   * worksheetId. Returns null when no row matches.
   */
  @Override
  public EafPointDeviceItem queryPlanPointDeviceItem(final int id, final int pointId,
      final int deviceId) {
    // There is no ORDER BY, so if several rows share these three values, SQLite decides which one
    // comes first.
    final String _sql = "SELECT * FROM eaf_plan_device_item WHERE worksheetId =? AND planPointId=? AND deviceId=? ";
    // The argument count 3 must equal the number of placeholders; acquire hands out a pooled query
    // object that is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, deviceId);
    // Runs on the calling thread, so this and the other non-Flowable reads block until SQLite
    // returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is absent, which surfaces a schema mismatch
      // before mapping starts.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
      final int _cursorIndexOfDeviceTypeId = _cursor.getColumnIndexOrThrow("deviceTypeId");
      final int _cursorIndexOfDateItemId = _cursor.getColumnIndexOrThrow("dateItemId");
      final int _cursorIndexOfDateItemName = _cursor.getColumnIndexOrThrow("dateItemName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfZeroShowText = _cursor.getColumnIndexOrThrow("zeroShowText");
      final int _cursorIndexOfOneShowText = _cursor.getColumnIndexOrThrow("oneShowText");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      // Declared final and assigned on both branches, so it ends up either a fully populated
      // entity or null.
      final EafPointDeviceItem _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new EafPointDeviceItem();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setItemId(_cursor.getLong(_cursorIndexOfItemId));
        _result.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _result.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setPointName(_cursor.getString(_cursorIndexOfPointName));
        _result.setDeviceTypeId(_cursor.getLong(_cursorIndexOfDeviceTypeId));
        _result.setDateItemId(_cursor.getLong(_cursorIndexOfDateItemId));
        _result.setDateItemName(_cursor.getString(_cursorIndexOfDateItemName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        _result.setZeroShowText(_cursor.getString(_cursorIndexOfZeroShowText));
        _result.setOneShowText(_cursor.getString(_cursorIndexOfOneShowText));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
        _result.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
        _result.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
        _result.setExt1(_cursor.getString(_cursorIndexOfExt1));
        _result.setExt2(_cursor.getString(_cursorIndexOfExt2));
        _result.setExt3(_cursor.getString(_cursorIndexOfExt3));
        _result.setExt4(_cursor.getString(_cursorIndexOfExt4));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen in the finally,
      // so neither leaks when a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of the table with no filter or ordering, so the whole table is held in memory
   * at once; an empty table gives an empty list.
   */
  @Override
  public List<EafPointDeviceItem> queryAll() {
    final String _sql = "SELECT * FROM eaf_plan_device_item ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
      final int _cursorIndexOfDeviceTypeId = _cursor.getColumnIndexOrThrow("deviceTypeId");
      final int _cursorIndexOfDateItemId = _cursor.getColumnIndexOrThrow("dateItemId");
      final int _cursorIndexOfDateItemName = _cursor.getColumnIndexOrThrow("dateItemName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfZeroShowText = _cursor.getColumnIndexOrThrow("zeroShowText");
      final int _cursorIndexOfOneShowText = _cursor.getColumnIndexOrThrow("oneShowText");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      // getCount sizes the list up front so that adding rows does not grow its backing array.
      final List<EafPointDeviceItem> _result = new ArrayList<EafPointDeviceItem>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and skips the
      // body entirely on an empty cursor.
      while(_cursor.moveToNext()) {
        final EafPointDeviceItem _item;
        _item = new EafPointDeviceItem();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setItemId(_cursor.getLong(_cursorIndexOfItemId));
        _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setPointName(_cursor.getString(_cursorIndexOfPointName));
        _item.setDeviceTypeId(_cursor.getLong(_cursorIndexOfDeviceTypeId));
        _item.setDateItemId(_cursor.getLong(_cursorIndexOfDateItemId));
        _item.setDateItemName(_cursor.getString(_cursorIndexOfDateItemName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        _item.setZeroShowText(_cursor.getString(_cursorIndexOfZeroShowText));
        _item.setOneShowText(_cursor.getString(_cursorIndexOfOneShowText));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
        _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
        _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
        _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
        _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
        _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
        _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EafPointDeviceItem> queryItem(final int id, final int planPointId) {
    // Yields every row matching both worksheetId and planPointId. When none match, the list is empty
    // rather than null.
    final String _sql = "SELECT * FROM eaf_plan_device_item WHERE worksheetId =? AND planPointId=?";
    // Two placeholders: id is bound first as worksheetId, then planPointId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, planPointId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
      final int _cursorIndexOfDeviceTypeId = _cursor.getColumnIndexOrThrow("deviceTypeId");
      final int _cursorIndexOfDateItemId = _cursor.getColumnIndexOrThrow("dateItemId");
      final int _cursorIndexOfDateItemName = _cursor.getColumnIndexOrThrow("dateItemName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfZeroShowText = _cursor.getColumnIndexOrThrow("zeroShowText");
      final int _cursorIndexOfOneShowText = _cursor.getColumnIndexOrThrow("oneShowText");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      final List<EafPointDeviceItem> _result = new ArrayList<EafPointDeviceItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EafPointDeviceItem _item;
        _item = new EafPointDeviceItem();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setItemId(_cursor.getLong(_cursorIndexOfItemId));
        _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setPointName(_cursor.getString(_cursorIndexOfPointName));
        _item.setDeviceTypeId(_cursor.getLong(_cursorIndexOfDeviceTypeId));
        _item.setDateItemId(_cursor.getLong(_cursorIndexOfDateItemId));
        _item.setDateItemName(_cursor.getString(_cursorIndexOfDateItemName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        _item.setZeroShowText(_cursor.getString(_cursorIndexOfZeroShowText));
        _item.setOneShowText(_cursor.getString(_cursorIndexOfOneShowText));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
        _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
        _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
        _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
        _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
        _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
        _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits one page of rows for a worksheet and point, newest id first, reading only 15 columns
   * into EafDeviceItemResult. pageSize is the LIMIT and start the OFFSET, both counted in rows
   * rather than pages: with pageSize 20 and start 40 it yields the 41st through 60th rows of that
   * order. This lookup filters on pointId, while queryItem and the three-argument lookup filter on
   * planPointId.
   */
  @Override
  public Flowable<List<EafDeviceItemResult>> queryPlanPointDeviceItem(final long worksheetId,
      final long pointId, final int pageSize, final int start) {
    final String _sql = "SELECT id,metaCreated,metaUpdated,ext1,ext2,ext3,ext4,worksheetId,deviceId,itemId,dateItemId,dateItemName,type,state,description   from eaf_plan_device_item  WHERE worksheetId=? AND pointId=? ORDER BY id DESC limit ? offset? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    // Arguments are bound once here, outside the callable, so every rerun of the query uses the
    // same worksheet, point and page values.
    _statement.bindLong(_argIndex, start);
    // RxRoom reruns the callable and emits a new list whenever eaf_plan_device_item changes;
    // changes to other tables do not trigger it.
    return RxRoom.createFlowable(__db, new String[]{"eaf_plan_device_item"}, new Callable<List<EafDeviceItemResult>>() {
      @Override
      public List<EafDeviceItemResult> call() throws Exception {
        // Each run opens a new cursor on the shared bound statement and closes it in the finally,
        // while the statement itself is kept for the next run.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfDateItemId = _cursor.getColumnIndexOrThrow("dateItemId");
          final int _cursorIndexOfDateItemName = _cursor.getColumnIndexOrThrow("dateItemName");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          // Sized from getCount as in the blocking reads; a page with no rows yields an empty
          // list, and that empty list is still emitted.
          final List<EafDeviceItemResult> _result = new ArrayList<EafDeviceItemResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EafDeviceItemResult _item;
            _item = new EafDeviceItemResult();
            // This result type receives id and the other numeric columns through getInt, while the
            // table entity reads the same columns with getLong.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _item.setWorksheetId(_cursor.getInt(_cursorIndexOfWorksheetId));
            _item.setDeviceId(_cursor.getInt(_cursorIndexOfDeviceId));
            _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
            _item.setDateItemId(_cursor.getInt(_cursorIndexOfDateItemId));
            _item.setDateItemName(_cursor.getString(_cursorIndexOfDateItemName));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setState(_cursor.getInt(_cursorIndexOfState));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement outlives each query run, so it goes back to the pool only when the
      // callable itself is garbage collected and finalized, not when a subscriber disposes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the items of one worksheet, point and device. Each item is tagged with a
   * planPointDeviceId taken from the newest qualifying row of eaf_plan_device_item_sheet for the
   * same point.
   */
  @Override
  public Flowable<List<PlanPointDeviceItemResult>> queryPlanPointDeviceItemResult(
      final long worksheetId, final long pointId, final long deviceId) {
    // Inner query c filters items by worksheetId, pointId and deviceId and renames type to
    // itemType. Subquery t picks at most one sheet row: state above 0, type 1, dateItemId 1000,
    // the same pointId, highest id. The LEFT JOIN on itemType = sheetType keeps every item, but
    // sheetType is always 1, so only type-1 items get that row's deviceId. For example, with items
    // of type 1 and 2 and a sheet row whose deviceId is 7, the first gets planPointDeviceId 7 and
    // the second NULL. Outer ext2 is metaCreated, or an empty string when that is NULL.
    final String _sql = "SELECT "
        + " id,worksheetId,deviceId,planPointId,"
        + " planPointDeviceId,itemId,deviceTypeId,dateItemId,dateItemName,pointName,itemType as type,unit,zeroShowText,oneShowText,state,description,unit,"
        + " ext1,IFNULL(metaCreated, '') as ext2,ext3,ext4,metaCreated,metaUpdated FROM (SELECT"
        + " id,worksheetId,deviceId,planPointId,"
        + " itemId,deviceTypeId,dateItemId,dateItemName,pointName,type as itemType,"
        + " unit,zeroShowText,oneShowText,state,description,unit, ext1, ext3,ext4,metaCreated,metaUpdated"
        + " FROM eaf_plan_device_item  WHERE worksheetId = ? AND pointId = ? AND deviceId=?) as c"
        + " LEFT  JOIN(SELECT "
        + " sheet.type as sheetType,sheet.deviceId as planPointDeviceId FROM eaf_plan_device_item_sheet as sheet WHERE sheet.state>0 AND sheet.type=1 AND sheet.dateItemId=1000 AND sheet.pointId=? ORDER BY sheet.id DESC LIMIT 1) as t ON c.itemType=t.sheetType";
    // Four placeholders: three for the item filter and a fourth for the sheet subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, deviceId);
    _argIndex = 4;
    // pointId is bound a second time so that the sheet lookup uses the same point as the item
    // filter.
    _statement.bindLong(_argIndex, pointId);
    // Both tables are observed, so a new or changed sheet row re-emits the list even when no item
    // row changed.
    return RxRoom.createFlowable(__db, new String[]{"eaf_plan_device_item", "eaf_plan_device_item_sheet"}, new Callable<List<PlanPointDeviceItemResult>>() {
      @Override
      public List<PlanPointDeviceItemResult> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          // Comes from the joined sheet row; for items the join did not match, this column is
          // NULL.
          final int _cursorIndexOfPlanPointDeviceId = _cursor.getColumnIndexOrThrow("planPointDeviceId");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfDateItemId = _cursor.getColumnIndexOrThrow("dateItemId");
          final int _cursorIndexOfDateItemName = _cursor.getColumnIndexOrThrow("dateItemName");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfZeroShowText = _cursor.getColumnIndexOrThrow("zeroShowText");
          final int _cursorIndexOfOneShowText = _cursor.getColumnIndexOrThrow("oneShowText");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          // unit appears twice in the select list, and both lookups resolve to a unit column
          // carrying the same value, so the second setUnit below writes the same text again.
          final int _cursorIndexOfUnit1 = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          // This ext2 is the derived metaCreated-or-empty value, not the stored ext2 column, which
          // the inner query never selects.
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final List<PlanPointDeviceItemResult> _result = new ArrayList<PlanPointDeviceItemResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlanPointDeviceItemResult _item;
            _item = new PlanPointDeviceItemResult();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setWorksheetId(_cursor.getInt(_cursorIndexOfWorksheetId));
            _item.setDeviceId(_cursor.getInt(_cursorIndexOfDeviceId));
            _item.setPlanPointDeviceId(_cursor.getInt(_cursorIndexOfPlanPointDeviceId));
            _item.setItemId(_cursor.getInt(_cursorIndexOfItemId));
            _item.setDateItemId(_cursor.getInt(_cursorIndexOfDateItemId));
            _item.setDateItemName(_cursor.getString(_cursorIndexOfDateItemName));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
            _item.setZeroShowText(_cursor.getString(_cursorIndexOfZeroShowText));
            _item.setOneShowText(_cursor.getString(_cursorIndexOfOneShowText));
            _item.setState(_cursor.getInt(_cursorIndexOfState));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setUnit(_cursor.getString(_cursorIndexOfUnit1));
            _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-finalize as the paged query: the four-argument statement returns to the
      // pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
