/*
 * Persists and reads rows of the jurisdiction table through a Room database handle kept for the
 * life of the object. The constructor builds reusable statement holders once: two insert adapters
 * that differ only in conflict handling, a delete-by-id adapter and a shared delete-everything
 * statement. Each write method wraps its holder in a begin, mark-successful, end transaction, so a
 * failure partway through a batch rolls back the whole call. The two read methods run queries and
 * map every cursor row into a fresh JurisdictionEntity with the same column-by-column code,
 * closing the cursor and returning the pooled query in finally blocks.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class JurisdictionDao_Impl implements JurisdictionDao {
  /**
   * Database that every statement and query in this class runs against; it also owns the
   * transactions opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using OR ABORT, used by insert; a row whose id already exists makes the
   * statement fail instead of overwriting.
   */
  private final EntityInsertionAdapter<JurisdictionEntity> __insertionAdapterOfJurisdictionEntity;

  /**
   * Insert adapter using OR REPLACE, used by insertAll; a row with an existing id replaces the
   * stored one.
   */
  private final EntityInsertionAdapter<JurisdictionEntity> __insertionAdapterOfJurisdictionEntity_1;

  /**
   * Deletes by primary key only; used by both entity-based deleteAll overloads.
   */
  private final EntityDeletionOrUpdateAdapter<JurisdictionEntity> __deletionAdapterOfJurisdictionEntity;

  /**
   * Compiled DELETE of the whole table, handed out by acquire and given back by release so that
   * repeated calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the four statement holders against the given database; no SQL is run here.
   */
  public JurisdictionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJurisdictionEntity = new EntityInsertionAdapter<JurisdictionEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions, so the indices 1 to 16 in bind
        // must follow it exactly; adding or moving a column means changing both together.
        return "INSERT OR ABORT INTO `jurisdiction`(`id`,`sourceId`,`no`,`level`,`source`,`sysFrameLevel`,`parentId`,`path`,`metaCreated`,`name`,`metaUpdated`,`ext4`,`shortName`,`ext3`,`ext2`,`ext1`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JurisdictionEntity value) {
        // id, sourceId, level, sysFrameLevel and parentId are bound as integers with no null
        // check, while each string field is checked and bound with bindNull when null instead of
        // being passed to bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSourceId());
        if (value.getNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNo());
        }
        stmt.bindLong(4, value.getLevel());
        if (value.getSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSource());
        }
        stmt.bindLong(6, value.getSysFrameLevel());
        stmt.bindLong(7, value.getParentId());
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        if (value.getMetaCreated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetaCreated());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getMetaUpdated() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMetaUpdated());
        }
        if (value.getExt4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExt4());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShortName());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExt3());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExt2());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExt1());
        }
      }
    };
    // Same binding as the abort adapter; only the conflict clause in the SQL differs, so any
    // change to the column list has to be made in both.
    this.__insertionAdapterOfJurisdictionEntity_1 = new EntityInsertionAdapter<JurisdictionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `jurisdiction`(`id`,`sourceId`,`no`,`level`,`source`,`sysFrameLevel`,`parentId`,`path`,`metaCreated`,`name`,`metaUpdated`,`ext4`,`shortName`,`ext3`,`ext2`,`ext1`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JurisdictionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSourceId());
        if (value.getNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNo());
        }
        stmt.bindLong(4, value.getLevel());
        if (value.getSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSource());
        }
        stmt.bindLong(6, value.getSysFrameLevel());
        stmt.bindLong(7, value.getParentId());
        if (value.getPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPath());
        }
        if (value.getMetaCreated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetaCreated());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getMetaUpdated() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMetaUpdated());
        }
        if (value.getExt4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExt4());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShortName());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExt3());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExt2());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExt1());
        }
      }
    };
    this.__deletionAdapterOfJurisdictionEntity = new EntityDeletionOrUpdateAdapter<JurisdictionEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so other fields of the passed entity are ignored; an entity whose id
        // has no stored row deletes nothing and adds 0 to the count.
        return "DELETE FROM `jurisdiction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JurisdictionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so nothing is bound between acquire and executeUpdateDelete.
        final String _query = "DELETE FROM jurisdiction";
        return _query;
      }
    };
  }

  @Override
  public void insert(JurisdictionEntity... jurisdictionEntities) {
    // setTransactionSuccessful is reached only if every entity was inserted; with OR ABORT a
    // duplicate id throws, and endTransaction in finally then rolls back the entities already
    // inserted in this call, e.g. inserting ids 1, 2, 1 into an empty table leaves it empty.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJurisdictionEntity.insert(jurisdictionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<JurisdictionEntity> arrayList) {
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the list; with OR REPLACE a duplicate id
      // replaces the old row, so the call does not fail on existing ids. An empty list gives an
      // empty list.
      List<Long> _result = __insertionAdapterOfJurisdictionEntity_1.insertAndReturnIdsList(arrayList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(JurisdictionEntity... jurisdictionEntities) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per entity and sums the rows changed, so the result
      // counts only entities that matched a stored id; e.g. three entities of which one id is
      // absent give 2.
      _total += __deletionAdapterOfJurisdictionEntity.handleMultiple(jurisdictionEntities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the varargs overload, for callers holding a List.
   */
  @Override
  public int deleteAll(List<JurisdictionEntity> jurisdictionEntities) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfJurisdictionEntity.handleMultiple(jurisdictionEntities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released in finally only after
    // endTransaction, so it goes back to the shared holder whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<JurisdictionEntity> queryJurisdiction(long parentId) {
    // parentId is bound as an integer against LIKE with no wildcard, so SQLite compares its text
    // form: 5 matches a stored 5 but not 15 or 50.
    final String _sql = "SELECT * FROM jurisdiction WHERE parentId like?";
    // The 1 is the number of bind arguments; the query object comes from a pool and is returned by
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table lacks any of these columns, so the entity's column names must stay in step with
      // these strings.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
      final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfSysFrameLevel = _cursor.getColumnIndexOrThrow("sysFrameLevel");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      // Presizing with getCount avoids regrowth; no matching rows gives an empty list, not null.
      final List<JurisdictionEntity> _result = new ArrayList<JurisdictionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JurisdictionEntity _item;
        // Each row gets a new entity filled through its setters, so results share no objects with
        // each other or with earlier calls.
        _item = new JurisdictionEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setSourceId(_cursor.getInt(_cursorIndexOfSourceId));
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _item.setNo(_tmpNo);
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        _item.setSysFrameLevel(_cursor.getInt(_cursorIndexOfSysFrameLevel));
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpMetaCreated;
        _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
        _item.setMetaCreated(_tmpMetaCreated);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpMetaUpdated;
        _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
        _item.setMetaUpdated(_tmpMetaUpdated);
        final String _tmpExt4;
        _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
        _item.setExt4(_tmpExt4);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final String _tmpExt3;
        _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
        _item.setExt3(_tmpExt3);
        final String _tmpExt2;
        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        _item.setExt2(_tmpExt2);
        final String _tmpExt1;
        _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        _item.setExt1(_tmpExt1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when mapping
      // throws, such as from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JurisdictionEntity> getAll() {
    final String _sql = "SELECT * FROM jurisdiction";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same mapping as queryJurisdiction, row for row; a new column added to the entity has to be
      // read in both methods.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
      final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfSysFrameLevel = _cursor.getColumnIndexOrThrow("sysFrameLevel");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
      final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
      final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
      final List<JurisdictionEntity> _result = new ArrayList<JurisdictionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JurisdictionEntity _item;
        _item = new JurisdictionEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setSourceId(_cursor.getInt(_cursorIndexOfSourceId));
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _item.setNo(_tmpNo);
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        _item.setSysFrameLevel(_cursor.getInt(_cursorIndexOfSysFrameLevel));
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpMetaCreated;
        _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
        _item.setMetaCreated(_tmpMetaCreated);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpMetaUpdated;
        _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
        _item.setMetaUpdated(_tmpMetaUpdated);
        final String _tmpExt4;
        _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
        _item.setExt4(_tmpExt4);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final String _tmpExt3;
        _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
        _item.setExt3(_tmpExt3);
        final String _tmpExt2;
        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        _item.setExt2(_tmpExt2);
        final String _tmpExt1;
        _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        _item.setExt1(_tmpExt1);
        _result.add(_item);
      }
      // Rows come in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
