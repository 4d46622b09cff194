/*
 * Implements EafPlanPointDeviceItemSheetDao directly on a RoomDatabase with SQLite statements and
 * cursors. Inserts go through one EntityInsertionAdapter, built in the constructor, which binds
 * all 23 columns of a sheet in a fixed order inside a transaction. The two queries each acquire a
 * pooled RoomSQLiteQuery, bind their arguments, and copy every column of each cursor row into a
 * new EafPlanPointDeviceItemSheet through its setters. Each cursor and statement is closed or
 * released in a finally block, so it is freed whether the mapping succeeds or throws.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointDeviceItemSheet;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class EafPlanPointDeviceItemSheetDao_Impl implements EafPlanPointDeviceItemSheetDao {
  // The database every method runs on: insert uses it for its transaction, and both queries use it
  // for their cursors.
  private final RoomDatabase __db;

  // Raw-typed field holding the adapter built in the constructor; the adapter owns the INSERT
  // statement and the binding of a sheet's fields to it.
  private final EntityInsertionAdapter __insertionAdapterOfEafPlanPointDeviceItemSheet;

  public EafPlanPointDeviceItemSheetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter takes the database so it can compile createQuery once and reuse that statement
    // for each entity of a batch.
    this.__insertionAdapterOfEafPlanPointDeviceItemSheet = new EntityInsertionAdapter<EafPlanPointDeviceItemSheet>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions: id is 1, pointName is 7 and ext4
        // is 23. OR REPLACE means a row that conflicts on a unique or primary key is deleted and
        // the new one is written.
        return "INSERT OR REPLACE INTO `eaf_plan_device_item_sheet`(`id`,`itemId`,`worksheetId`,`deviceId`,`planPointId`,`pointId`,`pointName`,`deviceTypeId`,`dateItemId`,`dateItemName`,`type`,`unit`,`zeroShowText`,`oneShowText`,`state`,`description`,`metaCreated`,`metaUpdated`,`metaLogicFlag`,`ext1`,`ext2`,`ext3`,`ext4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EafPlanPointDeviceItemSheet value) {
        // Positions are 1-based and must match the column list in createQuery. Moving a column
        // there without moving its bind here would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getWorksheetId());
        stmt.bindLong(4, value.getDeviceId());
        stmt.bindLong(5, value.getPlanPointId());
        stmt.bindLong(6, value.getPointId());
        // Each String field is checked for null because bindString does not accept null; a null
        // field is stored as SQL NULL instead.
        if (value.getPointName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPointName());
        }
        // Numeric fields are primitives read through their getters, so they are always bound as
        // numbers and never as NULL.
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
        // metaLogicFlag is bound as a number between the meta timestamps and ext1, keeping the
        // same order as the column list.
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
  }

  // Inserts every argument in one transaction and returns their row ids in argument order. With no
  // arguments the list is empty.
  @Override
  public List<Long> insert(EafPlanPointDeviceItemSheet... PointDeviceItemSheets) {
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the shared statement once per sheet. If one insert throws, the
      // exception skips setTransactionSuccessful.
      List<Long> _result = __insertionAdapterOfEafPlanPointDeviceItemSheet.insertAndReturnIdsList(PointDeviceItemSheets);
      // Marks the transaction for commit; this must come after all inserts and before
      // endTransaction.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise, so a failure
      // partway leaves none of the sheets written.
      __db.endTransaction();
    }
  }

  @Override
  public EafPlanPointDeviceItemSheet queryPlanPointDeviceItem(int workSheetId, int planPointId,
      int deviceId) {
    // Same SQL as the interface annotation, with the named parameters replaced by positional ones
    // that are bound in order below.
    final String _sql = "SELECT * FROM eaf_plan_device_item_sheet WHERE worksheetId =? AND planPointId=? AND deviceId=? ";
    // Takes a statement from Room's shared pool, sized for three arguments; it goes back to the
    // pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // workSheetId is compared with the worksheetId column.
    _statement.bindLong(_argIndex, workSheetId);
    // planPointId and deviceId fill the second and third placeholders; the int arguments widen to
    // long for binding.
    _argIndex = 2;
    _statement.bindLong(_argIndex, planPointId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, deviceId);
    // Runs the query on the calling thread and returns a cursor that must be closed.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up by name once, before any row is read.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the column, so a
      // schema mismatch fails here rather than producing wrong values.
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
      final EafPlanPointDeviceItemSheet _result;
      // Only the first matching row is mapped and further matches are ignored; no match leaves the
      // result null.
      if(_cursor.moveToFirst()) {
        _result = new EafPlanPointDeviceItemSheet();
        final long _tmpId;
        // getLong returns 0 for a NULL column value, so a NULL numeric column reads as 0 in the
        // entity.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final long _tmpWorksheetId;
        _tmpWorksheetId = _cursor.getLong(_cursorIndexOfWorksheetId);
        _result.setWorksheetId(_tmpWorksheetId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final long _tmpPlanPointId;
        _tmpPlanPointId = _cursor.getLong(_cursorIndexOfPlanPointId);
        _result.setPlanPointId(_tmpPlanPointId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpPointName;
        // getString returns null for a NULL column, which matches the null checks used when
        // binding.
        _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
        _result.setPointName(_tmpPointName);
        final long _tmpDeviceTypeId;
        _tmpDeviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
        _result.setDeviceTypeId(_tmpDeviceTypeId);
        final long _tmpDateItemId;
        _tmpDateItemId = _cursor.getLong(_cursorIndexOfDateItemId);
        _result.setDateItemId(_tmpDateItemId);
        final String _tmpDateItemName;
        _tmpDateItemName = _cursor.getString(_cursorIndexOfDateItemName);
        _result.setDateItemName(_tmpDateItemName);
        final int _tmpType;
        // type, state and metaLogicFlag are read with getInt because their setters take ints,
        // while the id columns use getLong.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _result.setUnit(_tmpUnit);
        final String _tmpZeroShowText;
        _tmpZeroShowText = _cursor.getString(_cursorIndexOfZeroShowText);
        _result.setZeroShowText(_tmpZeroShowText);
        final String _tmpOneShowText;
        _tmpOneShowText = _cursor.getString(_cursorIndexOfOneShowText);
        _result.setOneShowText(_tmpOneShowText);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpMetaCreated;
        _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
        _result.setMetaCreated(_tmpMetaCreated);
        final String _tmpMetaUpdated;
        _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
        _result.setMetaUpdated(_tmpMetaUpdated);
        final int _tmpMetaLogicFlag;
        _tmpMetaLogicFlag = _cursor.getInt(_cursorIndexOfMetaLogicFlag);
        _result.setMetaLogicFlag(_tmpMetaLogicFlag);
        final String _tmpExt1;
        _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        _result.setExt1(_tmpExt1);
        final String _tmpExt2;
        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        _result.setExt2(_tmpExt2);
        final String _tmpExt3;
        _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
        _result.setExt3(_tmpExt3);
        final String _tmpExt4;
        _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
        _result.setExt4(_tmpExt4);
      } else {
        // Null goes back to the caller when no row matches, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws; without the
      // release, the pooled statement would not return to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole table, one entity per row, in the order SQLite returns the rows.
  @Override
  public List<EafPlanPointDeviceItemSheet> queryAll() {
    final String _sql = "SELECT * FROM eaf_plan_device_item_sheet ";
    // The query has zero arguments, so nothing is bound before it runs.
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
      // The list is presized to the cursor's row count. An empty table gives an empty list, never
      // null.
      final List<EafPlanPointDeviceItemSheet> _result = new ArrayList<EafPlanPointDeviceItemSheet>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reaches every row, the first
      // included.
      while(_cursor.moveToNext()) {
        final EafPlanPointDeviceItemSheet _item;
        _item = new EafPlanPointDeviceItemSheet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final long _tmpWorksheetId;
        _tmpWorksheetId = _cursor.getLong(_cursorIndexOfWorksheetId);
        _item.setWorksheetId(_tmpWorksheetId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final long _tmpPlanPointId;
        _tmpPlanPointId = _cursor.getLong(_cursorIndexOfPlanPointId);
        _item.setPlanPointId(_tmpPlanPointId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpPointName;
        _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
        _item.setPointName(_tmpPointName);
        final long _tmpDeviceTypeId;
        _tmpDeviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
        _item.setDeviceTypeId(_tmpDeviceTypeId);
        final long _tmpDateItemId;
        _tmpDateItemId = _cursor.getLong(_cursorIndexOfDateItemId);
        _item.setDateItemId(_tmpDateItemId);
        final String _tmpDateItemName;
        _tmpDateItemName = _cursor.getString(_cursorIndexOfDateItemName);
        _item.setDateItemName(_tmpDateItemName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final String _tmpZeroShowText;
        _tmpZeroShowText = _cursor.getString(_cursorIndexOfZeroShowText);
        _item.setZeroShowText(_tmpZeroShowText);
        final String _tmpOneShowText;
        _tmpOneShowText = _cursor.getString(_cursorIndexOfOneShowText);
        _item.setOneShowText(_tmpOneShowText);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpMetaCreated;
        _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
        _item.setMetaCreated(_tmpMetaCreated);
        final String _tmpMetaUpdated;
        _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
        _item.setMetaUpdated(_tmpMetaUpdated);
        final int _tmpMetaLogicFlag;
        _tmpMetaLogicFlag = _cursor.getInt(_cursorIndexOfMetaLogicFlag);
        _item.setMetaLogicFlag(_tmpMetaLogicFlag);
        final String _tmpExt1;
        _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        _item.setExt1(_tmpExt1);
        final String _tmpExt2;
        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        _item.setExt2(_tmpExt2);
        final String _tmpExt3;
        _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
        _item.setExt3(_tmpExt3);
        final String _tmpExt4;
        _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
        _item.setExt4(_tmpExt4);
        // Each row becomes a new entity, so the list holds no shared instances.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as in the single-row query, done whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
