/*
 * Maps EafWorkSheet objects to and from the eaf_work_sheet table through a Room database handle
 * supplied at construction. Writes go through one insertion adapter and three reusable SQL
 * statements, and each write runs inside its own transaction that commits only if the statement
 * finishes without throwing. Two reads return RxJava Flowables that Room runs again whenever
 * eaf_work_sheet is reported as changed, so writes to that table, including the ones made here,
 * cause those streams to emit fresh results. The third read runs once on the caller's thread and
 * returns a plain list. Every read maps the same 44 columns into new EafWorkSheet objects, using
 * column indexes looked up by name.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;

import android.arch.persistence.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The insertion adapter field is declared with a raw type, so calling it with EafWorkSheet
 * arguments gives unchecked warnings, and this annotation suppresses them for the whole class.
 */
@SuppressWarnings("unchecked")
public class EafWorkSheetDao_Impl implements EafWorkSheetDao {
  /**
   * This database handle is shared by every method. It opens and closes the write transactions and
   * runs the read queries, and the adapter and all three statements are built against it.
   */
  private final RoomDatabase __db;

  /**
   * This raw-typed insertion adapter is created in the constructor. It holds the INSERT OR REPLACE
   * statement and fills the statement's 44 placeholders from one EafWorkSheet at a time through
   * bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEafWorkSheet;

  /**
   * This reusable statement deletes every row with a given worksheetId. A caller acquires it
   * before use and releases it afterwards, so the compiled SQL can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByWorksheetId;

  /**
   * This reusable statement sets state on every row matching a worksheetId. It follows the same
   * acquire-then-release discipline as the other shared statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWorkSheet;

  /**
   * This reusable statement deletes rows only when both worksheetId and state match. It is
   * acquired and released around each call to deleteWorksheet.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorksheet;

  /**
   * The constructor only builds the adapter and the three statement holders. Each createQuery is
   * consulted when its statement is first acquired, not here.
   */
  public EafWorkSheetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This anonymous adapter is tied to the same database. createQuery supplies the SQL, and bind
    // copies one entity's values into the compiled statement before that row is executed.
    this.__insertionAdapterOfEafWorkSheet = new EntityInsertionAdapter<EafWorkSheet>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing row on a primary-key or
        // unique constraint removes the old row first, so inserting the same sheet again
        // overwrites it instead of failing. The column order in this list fixes the placeholder
        // positions that bind must follow. For example, uploadType is the 44th column, so it takes
        // index 44.
        return "INSERT OR REPLACE INTO `eaf_work_sheet`(`id`,`worksheetId`,`companyName`,`propertyProjectId`,`propertyProjectName`,`address`,`orderNo`,`levelName`,`createByName`,`employeeName`,`pointCount`,`createdIn`,`requiredTime`,`completeTime`,`originType`,`handTime`,`handTimeUnit`,`code`,`name`,`deviceName`,`areaName`,`worksheetState`,`handleState`,`state`,`description`,`deviceId`,`ext1`,`ext2`,`userId`,`companyId`,`worksheetDivisionId`,`createBy`,`employeeId`,`completerId`,`transferTimes`,`delayTime`,`delayApplyTime`,`delayDescription`,`metaCreated`,`metaUpdated`,`metaLogicFlag`,`ext3`,`ext4`,`uploadType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls bind once per entity on one reused statement. All 44 placeholders are
      // set on every call, so no value carries over from the previous entity in the same batch.
      @Override
      public void bind(SupportSQLiteStatement stmt, EafWorkSheet value) {
        // Placeholder indexes start at 1 and follow the column list exactly. Adding or reordering
        // a column means renumbering every bind call after it, or values land in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWorksheetId());
        // Each String field is checked first because bindString rejects null. A null field is
        // stored as SQL NULL, and getString in the query methods reads it back as null.
        if (value.getCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyName());
        }
        stmt.bindLong(4, value.getPropertyProjectId());
        if (value.getPropertyProjectName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPropertyProjectName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderNo());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLevelName());
        }
        if (value.getCreateByName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateByName());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmployeeName());
        }
        stmt.bindLong(11, value.getPointCount());
        if (value.getCreatedIn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedIn());
        }
        if (value.getRequiredTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRequiredTime());
        }
        if (value.getCompleteTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCompleteTime());
        }
        stmt.bindLong(15, value.getOriginType());
        // handTime is bound with bindDouble, which makes it the only floating-point value written.
        // Every other column is bound as an integer or as text.
        stmt.bindDouble(16, value.getHandTime());
        stmt.bindLong(17, value.getHandTimeUnit());
        if (value.getCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeviceName());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAreaName());
        }
        stmt.bindLong(22, value.getWorksheetState());
        stmt.bindLong(23, value.getHandleState());
        stmt.bindLong(24, value.getState());
        if (value.getDescription() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDescription());
        }
        stmt.bindLong(26, value.getDeviceId());
        if (value.getExt1() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getExt2());
        }
        stmt.bindLong(29, value.getUserId());
        stmt.bindLong(30, value.getCompanyId());
        stmt.bindLong(31, value.getWorksheetDivisionId());
        stmt.bindLong(32, value.getCreateBy());
        stmt.bindLong(33, value.getEmployeeId());
        stmt.bindLong(34, value.getCompleterId());
        stmt.bindLong(35, value.getTransferTimes());
        if (value.getDelayTime() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDelayTime());
        }
        if (value.getDelayApplyTime() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDelayApplyTime());
        }
        if (value.getDelayDescription() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDelayDescription());
        }
        if (value.getMetaCreated() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMetaCreated());
        }
        if (value.getMetaUpdated() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getMetaUpdated());
        }
        stmt.bindLong(41, value.getMetaLogicFlag());
        if (value.getExt3() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getExt3());
        }
        if (value.getExt4() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getExt4());
        }
        // This is the last placeholder. The number of bind calls must equal the 44 question marks
        // in createQuery, or the insert fails or leaves a column unbound.
        stmt.bindLong(44, value.getUploadType());
      }
    };
    // This statement removes all rows that share the worksheetId, whatever their state. Its single
    // placeholder is filled by deleteByWorksheetId.
    this.__preparedStmtOfDeleteByWorksheetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM eaf_work_sheet WHERE worksheetId=?";
        return _query;
      }
    };
    // Placeholder 1 is the new state and placeholder 2 is the worksheetId to match. Every row with
    // that worksheetId receives the same state.
    this.__preparedStmtOfUpdateWorkSheet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE eaf_work_sheet  SET state=? WHERE worksheetId=?";
        return _query;
      }
    };
    // Both conditions must hold for a row to be removed. A sheet stored with a different state
    // than the one passed stays in the table.
    this.__preparedStmtOfDeleteWorksheet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM eaf_work_sheet WHERE worksheetId=? AND state=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(EafWorkSheet... entities) {
    // One transaction wraps all the entities. If any one of them fails, the rows already inserted
    // in this call are rolled back together with it.
    __db.beginTransaction();
    try {
      // The result holds one row id per entity, in the order the entities were given. An empty
      // argument inserts nothing and returns an empty list.
      List<Long> _result = __insertionAdapterOfEafWorkSheet.insertAndReturnIdsList(entities);
      // Without this mark, endTransaction in the finally block rolls the work back. So it must
      // come after the inserts and before the return.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits if the success mark was reached and rolls back otherwise, for
      // example when an insert throws part-way through the batch.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByWorksheetId(long worksheetId) {
    // The statement is taken before the transaction starts and handed back only after the
    // transaction ends. Because the release sits in the finally block, it runs even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWorksheetId.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, worksheetId);
      // The result is the number of rows removed. It is 0 when no row has that worksheetId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next call reuse the compiled SQL instead of compiling
      // it again.
      __preparedStmtOfDeleteByWorksheetId.release(_stmt);
    }
  }

  @Override
  public void updateWorkSheet(long worksheetId, int state) {
    // This method uses the same acquire, transaction and release order as the two delete methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWorkSheet.acquire();
    __db.beginTransaction();
    try {
      // The bind order follows the SQL: state first, worksheetId second. Swapping them would
      // update the rows whose worksheetId equals the state value.
      _stmt.bindLong(1, state);
      _stmt.bindLong(2, worksheetId);
      // The affected-row count is dropped here, so callers cannot tell whether any row matched the
      // worksheetId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is committed or rolled back before the statement is released back for
      // reuse.
      __db.endTransaction();
      __preparedStmtOfUpdateWorkSheet.release(_stmt);
    }
  }

  @Override
  public int deleteWorksheet(long worksheetId, int state) {
    // The statement is acquired outside the transaction and released in the finally block, as in
    // deleteByWorksheetId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorksheet.acquire();
    __db.beginTransaction();
    try {
      // worksheetId fills placeholder 1 and state fills placeholder 2. This is the reverse of
      // updateWorkSheet, because here the WHERE clause names worksheetId first.
      _stmt.bindLong(1, worksheetId);
      _stmt.bindLong(2, state);
      // The result is how many rows matched both conditions. For example, for a sheet stored with
      // state 2, a call with state 1 deletes nothing and returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorksheet.release(_stmt);
    }
  }

  @Override
  public Flowable<EafWorkSheet> queryWorkSheet(long worksheetId, long userId) {
    // The first argument is compared with the id column, not with the worksheetId column. The
    // second argument restricts the match to one userId.
    final String _sql = "SELECT * FROM eaf_work_sheet WHERE id =? AND userId=?";
    // The query is acquired with room for two arguments. The arguments are bound once here, and
    // the same values are reused every time the query runs again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Room calls call() when the Flowable is subscribed and again each time eaf_work_sheet is
    // invalidated by a write. Each run produces a new result for the stream.
    return RxRoom.createFlowable(__db, new String[]{"eaf_work_sheet"}, new Callable<EafWorkSheet>() {
      @Override
      public EafWorkSheet call() throws Exception {
        // The statement bound above runs with no transaction. The cursor is closed in the finally
        // block even if mapping a column throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per run. getColumnIndexOrThrow throws
          // IllegalArgumentException if the table lacks a column, which fails the query instead of
          // reading the wrong column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfPropertyProjectId = _cursor.getColumnIndexOrThrow("propertyProjectId");
          final int _cursorIndexOfPropertyProjectName = _cursor.getColumnIndexOrThrow("propertyProjectName");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
          final int _cursorIndexOfLevelName = _cursor.getColumnIndexOrThrow("levelName");
          final int _cursorIndexOfCreateByName = _cursor.getColumnIndexOrThrow("createByName");
          final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeeName");
          final int _cursorIndexOfPointCount = _cursor.getColumnIndexOrThrow("pointCount");
          final int _cursorIndexOfCreatedIn = _cursor.getColumnIndexOrThrow("createdIn");
          final int _cursorIndexOfRequiredTime = _cursor.getColumnIndexOrThrow("requiredTime");
          final int _cursorIndexOfCompleteTime = _cursor.getColumnIndexOrThrow("completeTime");
          final int _cursorIndexOfOriginType = _cursor.getColumnIndexOrThrow("originType");
          final int _cursorIndexOfHandTime = _cursor.getColumnIndexOrThrow("handTime");
          final int _cursorIndexOfHandTimeUnit = _cursor.getColumnIndexOrThrow("handTimeUnit");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
          final int _cursorIndexOfAreaName = _cursor.getColumnIndexOrThrow("areaName");
          final int _cursorIndexOfWorksheetState = _cursor.getColumnIndexOrThrow("worksheetState");
          final int _cursorIndexOfHandleState = _cursor.getColumnIndexOrThrow("handleState");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
          final int _cursorIndexOfWorksheetDivisionId = _cursor.getColumnIndexOrThrow("worksheetDivisionId");
          final int _cursorIndexOfCreateBy = _cursor.getColumnIndexOrThrow("createBy");
          final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
          final int _cursorIndexOfCompleterId = _cursor.getColumnIndexOrThrow("completerId");
          final int _cursorIndexOfTransferTimes = _cursor.getColumnIndexOrThrow("transferTimes");
          final int _cursorIndexOfDelayTime = _cursor.getColumnIndexOrThrow("delayTime");
          final int _cursorIndexOfDelayApplyTime = _cursor.getColumnIndexOrThrow("delayApplyTime");
          final int _cursorIndexOfDelayDescription = _cursor.getColumnIndexOrThrow("delayDescription");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("uploadType");
          final EafWorkSheet _result;
          // Only the first row is mapped, and any further matching rows are ignored. If no row
          // matches, the result is null.
          if(_cursor.moveToFirst()) {
            _result = new EafWorkSheet();
            // Text columns that hold NULL come back through getString as null. Numeric columns are
            // read with getLong, getInt or getFloat and passed straight to the setters.
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
            _result.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _result.setPropertyProjectId(_cursor.getLong(_cursorIndexOfPropertyProjectId));
            _result.setPropertyProjectName(_cursor.getString(_cursorIndexOfPropertyProjectName));
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setOrderNo(_cursor.getString(_cursorIndexOfOrderNo));
            _result.setLevelName(_cursor.getString(_cursorIndexOfLevelName));
            _result.setCreateByName(_cursor.getString(_cursorIndexOfCreateByName));
            _result.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
            _result.setPointCount(_cursor.getInt(_cursorIndexOfPointCount));
            _result.setCreatedIn(_cursor.getString(_cursorIndexOfCreatedIn));
            _result.setRequiredTime(_cursor.getString(_cursorIndexOfRequiredTime));
            _result.setCompleteTime(_cursor.getString(_cursorIndexOfCompleteTime));
            _result.setOriginType(_cursor.getInt(_cursorIndexOfOriginType));
            // handTime is written with bindDouble but read back with getFloat, so the value
            // returns narrowed to float precision.
            _result.setHandTime(_cursor.getFloat(_cursorIndexOfHandTime));
            _result.setHandTimeUnit(_cursor.getInt(_cursorIndexOfHandTimeUnit));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
            _result.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
            _result.setWorksheetState(_cursor.getInt(_cursorIndexOfWorksheetState));
            _result.setHandleState(_cursor.getInt(_cursorIndexOfHandleState));
            _result.setState(_cursor.getInt(_cursorIndexOfState));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
            _result.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _result.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _result.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
            _result.setWorksheetDivisionId(_cursor.getInt(_cursorIndexOfWorksheetDivisionId));
            _result.setCreateBy(_cursor.getInt(_cursorIndexOfCreateBy));
            _result.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
            _result.setCompleterId(_cursor.getInt(_cursorIndexOfCompleterId));
            _result.setTransferTimes(_cursor.getInt(_cursorIndexOfTransferTimes));
            _result.setDelayTime(_cursor.getString(_cursorIndexOfDelayTime));
            _result.setDelayApplyTime(_cursor.getString(_cursorIndexOfDelayApplyTime));
            _result.setDelayDescription(_cursor.getString(_cursorIndexOfDelayDescription));
            _result.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _result.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _result.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
            _result.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _result.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _result.setUploadType(_cursor.getInt(_cursorIndexOfUploadType));
          } else {
            // Null is returned when no row has this id together with this userId.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // call() never hands _statement back, so the bound statement is kept for later runs.
      // _statement.release() is reached only from finalize, once this Callable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<EafWorkSheet>> queryAll() {
    // This query has no WHERE clause, so the list includes the rows of every user.
    final String _sql = "SELECT * FROM eaf_work_sheet";
    // The query is acquired with no argument slots, so nothing is bound before the Flowable is
    // built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in queryWorkSheet, the query runs again whenever eaf_work_sheet changes. Each emission is
    // a new list built from the whole table.
    return RxRoom.createFlowable(__db, new String[]{"eaf_work_sheet"}, new Callable<List<EafWorkSheet>>() {
      @Override
      public List<EafWorkSheet> call() throws Exception {
        // Each run executes the same statement against the table's current contents.
        final Cursor _cursor = __db.query(_statement);
        try {
          // The index lookups are repeated on every run but done only once per run, not once per
          // row.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfPropertyProjectId = _cursor.getColumnIndexOrThrow("propertyProjectId");
          final int _cursorIndexOfPropertyProjectName = _cursor.getColumnIndexOrThrow("propertyProjectName");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
          final int _cursorIndexOfLevelName = _cursor.getColumnIndexOrThrow("levelName");
          final int _cursorIndexOfCreateByName = _cursor.getColumnIndexOrThrow("createByName");
          final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeeName");
          final int _cursorIndexOfPointCount = _cursor.getColumnIndexOrThrow("pointCount");
          final int _cursorIndexOfCreatedIn = _cursor.getColumnIndexOrThrow("createdIn");
          final int _cursorIndexOfRequiredTime = _cursor.getColumnIndexOrThrow("requiredTime");
          final int _cursorIndexOfCompleteTime = _cursor.getColumnIndexOrThrow("completeTime");
          final int _cursorIndexOfOriginType = _cursor.getColumnIndexOrThrow("originType");
          final int _cursorIndexOfHandTime = _cursor.getColumnIndexOrThrow("handTime");
          final int _cursorIndexOfHandTimeUnit = _cursor.getColumnIndexOrThrow("handTimeUnit");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
          final int _cursorIndexOfAreaName = _cursor.getColumnIndexOrThrow("areaName");
          final int _cursorIndexOfWorksheetState = _cursor.getColumnIndexOrThrow("worksheetState");
          final int _cursorIndexOfHandleState = _cursor.getColumnIndexOrThrow("handleState");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
          final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
          final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
          final int _cursorIndexOfWorksheetDivisionId = _cursor.getColumnIndexOrThrow("worksheetDivisionId");
          final int _cursorIndexOfCreateBy = _cursor.getColumnIndexOrThrow("createBy");
          final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
          final int _cursorIndexOfCompleterId = _cursor.getColumnIndexOrThrow("completerId");
          final int _cursorIndexOfTransferTimes = _cursor.getColumnIndexOrThrow("transferTimes");
          final int _cursorIndexOfDelayTime = _cursor.getColumnIndexOrThrow("delayTime");
          final int _cursorIndexOfDelayApplyTime = _cursor.getColumnIndexOrThrow("delayApplyTime");
          final int _cursorIndexOfDelayDescription = _cursor.getColumnIndexOrThrow("delayDescription");
          final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
          final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
          final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
          final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
          final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
          final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("uploadType");
          // getCount sets the list's starting capacity. An empty table gives an empty list, never
          // null.
          final List<EafWorkSheet> _result = new ArrayList<EafWorkSheet>(_cursor.getCount());
          // Rows arrive in whatever order SQLite returns them, because the SQL has no ORDER BY.
          // Callers that need a fixed order must sort the list themselves.
          while(_cursor.moveToNext()) {
            final EafWorkSheet _item;
            _item = new EafWorkSheet();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
            _item.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _item.setPropertyProjectId(_cursor.getLong(_cursorIndexOfPropertyProjectId));
            _item.setPropertyProjectName(_cursor.getString(_cursorIndexOfPropertyProjectName));
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setOrderNo(_cursor.getString(_cursorIndexOfOrderNo));
            _item.setLevelName(_cursor.getString(_cursorIndexOfLevelName));
            _item.setCreateByName(_cursor.getString(_cursorIndexOfCreateByName));
            _item.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
            _item.setPointCount(_cursor.getInt(_cursorIndexOfPointCount));
            _item.setCreatedIn(_cursor.getString(_cursorIndexOfCreatedIn));
            _item.setRequiredTime(_cursor.getString(_cursorIndexOfRequiredTime));
            _item.setCompleteTime(_cursor.getString(_cursorIndexOfCompleteTime));
            _item.setOriginType(_cursor.getInt(_cursorIndexOfOriginType));
            _item.setHandTime(_cursor.getFloat(_cursorIndexOfHandTime));
            _item.setHandTimeUnit(_cursor.getInt(_cursorIndexOfHandTimeUnit));
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
            _item.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
            _item.setWorksheetState(_cursor.getInt(_cursorIndexOfWorksheetState));
            _item.setHandleState(_cursor.getInt(_cursorIndexOfHandleState));
            _item.setState(_cursor.getInt(_cursorIndexOfState));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
            _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
            _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
            _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
            _item.setWorksheetDivisionId(_cursor.getInt(_cursorIndexOfWorksheetDivisionId));
            _item.setCreateBy(_cursor.getInt(_cursorIndexOfCreateBy));
            _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
            _item.setCompleterId(_cursor.getInt(_cursorIndexOfCompleterId));
            _item.setTransferTimes(_cursor.getInt(_cursorIndexOfTransferTimes));
            _item.setDelayTime(_cursor.getString(_cursorIndexOfDelayTime));
            _item.setDelayApplyTime(_cursor.getString(_cursorIndexOfDelayApplyTime));
            _item.setDelayDescription(_cursor.getString(_cursorIndexOfDelayDescription));
            _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
            _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
            _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
            _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
            _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
            _item.setUploadType(_cursor.getInt(_cursorIndexOfUploadType));
            _result.add(_item);
          }
          // A new list is built on every run, so a list already emitted is not changed by later
          // runs.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in queryWorkSheet, this statement is handed back only when the Callable is finalized,
        // not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public List<EafWorkSheet> queryAllDataByUserId(long userId) {
    // Unlike the other two reads, this one runs once on the calling thread. It does not watch the
    // table for later changes.
    final String _sql = "SELECT * FROM eaf_work_sheet WHERE userId=?";
    // The query is acquired with one argument slot, and userId fills it just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The query runs inside this method, so the caller waits until every matching row has been
    // read and mapped.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
      final int _cursorIndexOfPropertyProjectId = _cursor.getColumnIndexOrThrow("propertyProjectId");
      final int _cursorIndexOfPropertyProjectName = _cursor.getColumnIndexOrThrow("propertyProjectName");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      final int _cursorIndexOfLevelName = _cursor.getColumnIndexOrThrow("levelName");
      final int _cursorIndexOfCreateByName = _cursor.getColumnIndexOrThrow("createByName");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeeName");
      final int _cursorIndexOfPointCount = _cursor.getColumnIndexOrThrow("pointCount");
      final int _cursorIndexOfCreatedIn = _cursor.getColumnIndexOrThrow("createdIn");
      final int _cursorIndexOfRequiredTime = _cursor.getColumnIndexOrThrow("requiredTime");
      final int _cursorIndexOfCompleteTime = _cursor.getColumnIndexOrThrow("completeTime");
      final int _cursorIndexOfOriginType = _cursor.getColumnIndexOrThrow("originType");
      final int _cursorIndexOfHandTime = _cursor.getColumnIndexOrThrow("handTime");
      final int _cursorIndexOfHandTimeUnit = _cursor.getColumnIndexOrThrow("handTimeUnit");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
      final int _cursorIndexOfAreaName = _cursor.getColumnIndexOrThrow("areaName");
      final int _cursorIndexOfWorksheetState = _cursor.getColumnIndexOrThrow("worksheetState");
      final int _cursorIndexOfHandleState = _cursor.getColumnIndexOrThrow("handleState");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
      final int _cursorIndexOfWorksheetDivisionId = _cursor.getColumnIndexOrThrow("worksheetDivisionId");
      final int _cursorIndexOfCreateBy = _cursor.getColumnIndexOrThrow("createBy");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
      final int _cursorIndexOfCompleterId = _cursor.getColumnIndexOrThrow("completerId");
      final int _cursorIndexOfTransferTimes = _cursor.getColumnIndexOrThrow("transferTimes");
      final int _cursorIndexOfDelayTime = _cursor.getColumnIndexOrThrow("delayTime");
      final int _cursorIndexOfDelayApplyTime = _cursor.getColumnIndexOrThrow("delayApplyTime");
      final int _cursorIndexOfDelayDescription = _cursor.getColumnIndexOrThrow("delayDescription");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("uploadType");
      // If no row has this userId, the result is an empty list rather than null.
      final List<EafWorkSheet> _result = new ArrayList<EafWorkSheet>(_cursor.getCount());
      // moveToNext starts from the position before the first row. The first call lands on row one,
      // and the loop stops after the last row.
      while(_cursor.moveToNext()) {
        final EafWorkSheet _item;
        _item = new EafWorkSheet();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _item.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
        _item.setPropertyProjectId(_cursor.getLong(_cursorIndexOfPropertyProjectId));
        _item.setPropertyProjectName(_cursor.getString(_cursorIndexOfPropertyProjectName));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setOrderNo(_cursor.getString(_cursorIndexOfOrderNo));
        _item.setLevelName(_cursor.getString(_cursorIndexOfLevelName));
        _item.setCreateByName(_cursor.getString(_cursorIndexOfCreateByName));
        _item.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
        _item.setPointCount(_cursor.getInt(_cursorIndexOfPointCount));
        _item.setCreatedIn(_cursor.getString(_cursorIndexOfCreatedIn));
        _item.setRequiredTime(_cursor.getString(_cursorIndexOfRequiredTime));
        _item.setCompleteTime(_cursor.getString(_cursorIndexOfCompleteTime));
        _item.setOriginType(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setHandTime(_cursor.getFloat(_cursorIndexOfHandTime));
        _item.setHandTimeUnit(_cursor.getInt(_cursorIndexOfHandTimeUnit));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
        _item.setAreaName(_cursor.getString(_cursorIndexOfAreaName));
        _item.setWorksheetState(_cursor.getInt(_cursorIndexOfWorksheetState));
        _item.setHandleState(_cursor.getInt(_cursorIndexOfHandleState));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.setExt1(_cursor.getString(_cursorIndexOfExt1));
        _item.setExt2(_cursor.getString(_cursorIndexOfExt2));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
        _item.setWorksheetDivisionId(_cursor.getInt(_cursorIndexOfWorksheetDivisionId));
        _item.setCreateBy(_cursor.getInt(_cursorIndexOfCreateBy));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setCompleterId(_cursor.getInt(_cursorIndexOfCompleterId));
        _item.setTransferTimes(_cursor.getInt(_cursorIndexOfTransferTimes));
        _item.setDelayTime(_cursor.getString(_cursorIndexOfDelayTime));
        _item.setDelayApplyTime(_cursor.getString(_cursorIndexOfDelayApplyTime));
        _item.setDelayDescription(_cursor.getString(_cursorIndexOfDelayDescription));
        _item.setMetaCreated(_cursor.getString(_cursorIndexOfMetaCreated));
        _item.setMetaUpdated(_cursor.getString(_cursorIndexOfMetaUpdated));
        _item.setMetaLogicFlag(_cursor.getInt(_cursorIndexOfMetaLogicFlag));
        _item.setExt3(_cursor.getString(_cursorIndexOfExt3));
        _item.setExt4(_cursor.getString(_cursorIndexOfExt4));
        _item.setUploadType(_cursor.getInt(_cursorIndexOfUploadType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then _statement.release() is called. Both happen on the exception
      // path as well, because the statement is not reused after this method returns.
      _cursor.close();
      _statement.release();
    }
  }
}
