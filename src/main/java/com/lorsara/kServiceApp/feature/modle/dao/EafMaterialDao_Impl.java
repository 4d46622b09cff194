/*
 * Implements EafMaterialDao over a RoomDatabase. Inserts go through one adapter whose INSERT OR
 * REPLACE statement is bound once per material. Deletes reuse two shared prepared statements, each
 * acquired, bound, executed inside a transaction and then released. The worksheet query maps each
 * cursor row into a new EafMaterial. Bind indexes follow the column order in the SQL strings, so
 * both must change together.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class EafMaterialDao_Impl implements EafMaterialDao {
  private final RoomDatabase __db;

  // Binds all thirteen columns of eaf_material for each inserted material.
  private final EntityInsertionAdapter<EafMaterial> __insertionAdapterOfEafMaterial;

  // A shared statement compiles its SQL once and is handed out by acquire. Each method releases
  // its statement in finally so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEafMaterial;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEafMaterialByWorksheetId;

  public EafMaterialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEafMaterial = new EntityInsertionAdapter<EafMaterial>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a clashing row rather than throwing. nullif turns id 0 into NULL
        // so SQLite picks a new id. For example, a material with id 0 gets a fresh row, while one
        // with id 12 replaces row 12.
        return "INSERT OR REPLACE INTO `eaf_material`(`id`,`materialId`,`worksheetId`,`name`,`type`,`unit`,`quality`,`state`,`description`,`metaCreated`,`metaUpdated`,`metaLogicFlag`,`logicFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EafMaterial value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMaterialId());
        stmt.bindLong(3, value.getWorksheetId());
        // The text columns name, type, unit, description, metaCreated and metaUpdated may be null
        // and get bindNull; the numeric fields always bind a value.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        // quality and state come from int getters, are bound as longs, and are read back later
        // with getInt.
        stmt.bindLong(7, value.getQuality());
        stmt.bindLong(8, value.getState());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getMetaCreated() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMetaCreated());
        }
        if (value.getMetaUpdated() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMetaUpdated());
        }
        stmt.bindLong(12, value.getMetaLogicFlag());
        stmt.bindLong(13, value.getLogicFlag());
      }
    };
    this.__preparedStmtOfDeleteEafMaterial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eaf_material WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEafMaterialByWorksheetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eaf_material WHERE worksheetId =?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final EafMaterial... materialBeans) {
    // One transaction covers the whole array, so if any row throws, none of the batch is kept.
    __db.beginTransaction();
    try {
      // Returns one row id per material in argument order; an empty array gives an empty list.
      List<Long> _result = __insertionAdapterOfEafMaterial.insertAndReturnIdsList(materialBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEafMaterial(final long id) {
    // The statement is released in finally after endTransaction, so it returns for reuse even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEafMaterial.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the number of rows removed, which is 0 when no material has
      // this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEafMaterial.release(_stmt);
    }
  }

  @Override
  public int deleteEafMaterialByWorksheetId(final long worksheetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEafMaterialByWorksheetId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, worksheetId);
      // Removes every material of the worksheet in one statement and returns how many were
      // removed, e.g. 3 for a worksheet holding three materials.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEafMaterialByWorksheetId.release(_stmt);
    }
  }

  @Override
  public List<EafMaterial> queryEafMaterial(final long worksheetId) {
    final String _sql = "SELECT * FROM eaf_material WHERE worksheetId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // worksheetId is bound as a long, matching the long column read back below.
    _statement.bindLong(_argIndex, worksheetId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMaterialId = _cursor.getColumnIndexOrThrow("materialId");
      final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
      final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
      final int _cursorIndexOfMetaLogicFlag = _cursor.getColumnIndexOrThrow("metaLogicFlag");
      final int _cursorIndexOfLogicFlag = _cursor.getColumnIndexOrThrow("logicFlag");
      // Presized to the row count, so a worksheet with no materials yields an empty list.
      final List<EafMaterial> _result = new ArrayList<EafMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EafMaterial _item;
        _item = new EafMaterial();
        final long _tmpId;
        // id, materialId and worksheetId are read with getLong, unlike the int fields further
        // down.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpMaterialId;
        _tmpMaterialId = _cursor.getLong(_cursorIndexOfMaterialId);
        _item.setMaterialId(_tmpMaterialId);
        final long _tmpWorksheetId;
        _tmpWorksheetId = _cursor.getLong(_cursorIndexOfWorksheetId);
        _item.setWorksheetId(_tmpWorksheetId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpDescription;
        // getString returns null for NULL columns, so nullable text survives a write and read.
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
        final int _tmpLogicFlag;
        _tmpLogicFlag = _cursor.getInt(_cursorIndexOfLogicFlag);
        _item.setLogicFlag(_tmpLogicFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
