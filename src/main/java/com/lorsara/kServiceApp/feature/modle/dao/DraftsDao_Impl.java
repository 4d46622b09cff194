/*
 * Implements DraftsDao over a RoomDatabase by pairing prepared SQL with binders and cursor
 * readers. The binders copy DraftsEntity fields into statement parameters, and the readers copy
 * columns back into entities. The constructor builds one adapter each for insert, delete and
 * update. Each write method wraps a single adapter call in a transaction. Each query method binds
 * its arguments to a pooled RoomSQLiteQuery, walks the cursor, and releases both the cursor and
 * the statement in finally. Column order in each SQL string must match the bind indexes, so adding
 * a column means changing both together.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class DraftsDao_Impl implements DraftsDao {
  // Database that every adapter and query runs against; it also supplies the transaction calls
  // used by the write methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DraftsEntity> __insertionAdapterOfDraftsEntity;

  private final EntityDeletionOrUpdateAdapter<DraftsEntity> __deletionAdapterOfDraftsEntity;

  private final EntityDeletionOrUpdateAdapter<DraftsEntity> __updateAdapterOfDraftsEntity;

  public DraftsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftsEntity = new EntityInsertionAdapter<DraftsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh row id, while a nonzero id
        // is stored as given. OR ABORT makes a clash with an existing id throw instead of
        // overwriting.
        return "INSERT OR ABORT INTO `drafts`(`id`,`type`,`userId`,`data`,`taskId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftsEntity value) {
        // Indexes 1 to 5 follow the column list in createQuery: id, type, userId, data, taskId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getUserId());
        // data is the only nullable column here, so it needs bindNull; the int fields always bind
        // a number.
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        stmt.bindLong(5, value.getTaskId());
      }
    };
    this.__deletionAdapterOfDraftsEntity = new EntityDeletionOrUpdateAdapter<DraftsEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the entity only needs a correct id to be deleted.
        return "DELETE FROM `drafts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDraftsEntity = new EntityDeletionOrUpdateAdapter<DraftsEntity>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE, so the row keeps its id and parameter 6 repeats it
        // for the match.
        return "UPDATE OR ABORT `drafts` SET `id` = ?,`type` = ?,`userId` = ?,`data` = ?,`taskId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getUserId());
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        stmt.bindLong(5, value.getTaskId());
        // An entity whose id has no row updates nothing, and update then returns 0.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(DraftsEntity draftsEntity) {
    // The transaction opens before the insert, so a thrown exception skips
    // setTransactionSuccessful and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite used, which for id 0 is a new one. insert does not write it back
      // into the entity, so the caller must store it to update or delete the draft later.
      long _result = __insertionAdapterOfDraftsEntity.insertAndReturnId(draftsEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(DraftsEntity draftsEntity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected; 0 means no row had this id.
      _total += __deletionAdapterOfDraftsEntity.handle(draftsEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DraftsEntity draftsEntity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDraftsEntity.handle(draftsEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DraftsEntity> queryDrafts(int userId) {
    // Same filter as the interface's @Query, with the named parameter replaced by a positional
    // placeholder.
    final String _sql = "SELECT * FROM drafts WHERE userId =?";
    // acquire takes a pooled statement sized for one argument; the release in finally gives it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop and throw if the result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      // Presized to the row count, so no matching rows gives an empty list, never null.
      final List<DraftsEntity> _result = new ArrayList<DraftsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftsEntity _item;
        _item = new DraftsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpData;
        // getString yields null for a NULL data column, mirroring bindNull on write.
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DraftsEntity queryTaskDrafts(int taskId, int type, int userId) {
    final String _sql = "SELECT * FROM drafts WHERE taskId =? AND type=?  AND userId=?";
    // Three arguments are bound in the order taskId, type, userId to match the placeholder
    // positions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final DraftsEntity _result;
      // Only the first row is read; further matches are ignored, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new DraftsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _result.setTaskId(_tmpTaskId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DraftsEntity queryTodoTaskDrafts(int taskId, int type, int userId) {
    // Same filter and mapping as queryTaskDrafts: reads the first row or returns null.
    final String _sql = "SELECT * FROM drafts WHERE taskId=? AND type=? AND userId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final DraftsEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DraftsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _result.setTaskId(_tmpTaskId);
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
