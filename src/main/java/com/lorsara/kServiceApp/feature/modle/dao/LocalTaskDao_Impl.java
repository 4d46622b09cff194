/*
 * Stores, deletes and reads LocalTask rows in the eaf_localtask table through Room, mapping each
 * column to a LocalTask field by name. The constructor prepares two reusable pieces bound to the
 * given database: an insert adapter for LocalTask values and a shared delete statement keyed by
 * worksheetId. Writes run inside a database transaction, so a batch either commits whole or rolls
 * back. Reads acquire a pooled query, bind their arguments, walk the cursor, then close the cursor
 * and release the query in a finally block. The insert's column order and the column names read
 * back both have to match the eaf_localtask schema created in AppDatabase.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class LocalTaskDao_Impl implements LocalTaskDao {
  /**
   * Database that every statement and transaction in this class runs against; it is the one passed
   * to the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Turns LocalTask objects into INSERT OR REPLACE statements and is reused for every call to
   * insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalTask;

  /**
   * Pooled DELETE statement: acquire hands out a compiled statement and release must give it back,
   * which deleteEafMaterial does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEafMaterial;

  public LocalTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalTask = new EntityInsertionAdapter<LocalTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next AUTOINCREMENT key. A
        // nonzero id such as 5 is kept, and OR REPLACE then overwrites any existing row 5 instead
        // of failing on the primary key.
        return "INSERT OR REPLACE INTO `eaf_localtask`(`id`,`worksheetId`,`localTaskBody`,`type`,`planPointId`,`deviceId`,`number`,`lastNumber`,`unit`,`pointId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalTask value) {
        // Placeholders are 1-based and follow the column list in the query: 1 is id and 10 is
        // pointId, so adding a column means changing both the query and these indexes.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWorksheetId());
        // Nullable text columns need bindNull; the primitive fields are bound directly because
        // their columns are NOT NULL.
        if (value.getLocalTaskBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalTaskBody());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getPlanPointId());
        stmt.bindLong(6, value.getDeviceId());
        // number and lastNumber are bound as doubles to match their REAL columns.
        stmt.bindDouble(7, value.getNumber());
        stmt.bindDouble(8, value.getLastNumber());
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnit());
        }
        stmt.bindLong(10, value.getPointId());
      }
    };
    this.__preparedStmtOfDeleteEafMaterial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM eaf_localtask WHERE worksheetId =?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces every given task and returns the row ids in argument order, for example
   * [7, 8] for two tasks with id 0 when the highest key used so far was 6.
   */
  @Override
  public List<Long> insert(LocalTask... localTasks) {
    // The transaction covers the whole batch: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row from this call.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfLocalTask.insertAndReturnIdsList(localTasks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every eaf_localtask row with the given worksheetId and returns how many rows were
   * removed, which is 0 when none matched.
   */
  @Override
  public int deleteEafMaterial(long worksheetId) {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEafMaterial.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, worksheetId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEafMaterial.release(_stmt);
    }
  }

  /**
   * Returns all tasks of one worksheet, or an empty list when none match. Row order is whatever
   * SQLite returns, since the query has no ORDER BY.
   */
  @Override
  public List<LocalTask> queryMultipleByWorksheetId(long worksheetId) {
    final String _sql = "SELECT * FROM eaf_localtask WHERE worksheetId =?";
    // Acquires a pooled query with room for one bound argument; it is released in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfLocalTaskBody = _cursor.getColumnIndexOrThrow("localTaskBody");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfLastNumber = _cursor.getColumnIndexOrThrow("lastNumber");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      // getCount sizes the list to the number of rows, so the list does not have to grow while it
      // fills.
      final List<LocalTask> _result = new ArrayList<LocalTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalTask _item;
        _item = new LocalTask();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        // getString yields null for a NULL localTaskBody, and the same holds for unit.
        _item.setLocalTaskBody(_cursor.getString(_cursorIndexOfLocalTaskBody));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.setNumber(_cursor.getDouble(_cursorIndexOfNumber));
        _item.setLastNumber(_cursor.getDouble(_cursorIndexOfLastNumber));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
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
   * Returns one task for the worksheet, or null when no row matches. If several rows share the
   * worksheetId, only the first row the cursor returns is mapped.
   */
  @Override
  public LocalTask queryByWorksheetId(long worksheetId) {
    final String _sql = "SELECT * FROM eaf_localtask WHERE worksheetId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfLocalTaskBody = _cursor.getColumnIndexOrThrow("localTaskBody");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfLastNumber = _cursor.getColumnIndexOrThrow("lastNumber");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      final LocalTask _result;
      // moveToFirst is false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new LocalTask();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _result.setLocalTaskBody(_cursor.getString(_cursorIndexOfLocalTaskBody));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _result.setNumber(_cursor.getDouble(_cursorIndexOfNumber));
        _result.setLastNumber(_cursor.getDouble(_cursorIndexOfLastNumber));
        _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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
   * Reads every row of eaf_localtask with no filter and maps each row into a LocalTask; an empty
   * table gives an empty list.
   */
  @Override
  public List<LocalTask> queryByWorksheet() {
    final String _sql = "SELECT * FROM eaf_localtask";
    // The query has no placeholders, so it is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfLocalTaskBody = _cursor.getColumnIndexOrThrow("localTaskBody");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfLastNumber = _cursor.getColumnIndexOrThrow("lastNumber");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      final List<LocalTask> _result = new ArrayList<LocalTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalTask _item;
        _item = new LocalTask();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _item.setLocalTaskBody(_cursor.getString(_cursorIndexOfLocalTaskBody));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.setNumber(_cursor.getDouble(_cursorIndexOfNumber));
        _item.setLastNumber(_cursor.getDouble(_cursorIndexOfLastNumber));
        _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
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
   * Looks up the task that matches both worksheetId and deviceId, returning the first such row or
   * null when none matches.
   */
  @Override
  public LocalTask queryByDeviceId(long worksheetId, long deviceId) {
    final String _sql = "SELECT * FROM eaf_localtask WHERE worksheetId =? AND deviceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument 1 is worksheetId and argument 2 is deviceId, in the order of the placeholders in
    // the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, worksheetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfLocalTaskBody = _cursor.getColumnIndexOrThrow("localTaskBody");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfLastNumber = _cursor.getColumnIndexOrThrow("lastNumber");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
      final LocalTask _result;
      if(_cursor.moveToFirst()) {
        _result = new LocalTask();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setWorksheetId(_cursor.getLong(_cursorIndexOfWorksheetId));
        _result.setLocalTaskBody(_cursor.getString(_cursorIndexOfLocalTaskBody));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setPlanPointId(_cursor.getLong(_cursorIndexOfPlanPointId));
        _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _result.setNumber(_cursor.getDouble(_cursorIndexOfNumber));
        _result.setLastNumber(_cursor.getDouble(_cursorIndexOfLastNumber));
        _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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
