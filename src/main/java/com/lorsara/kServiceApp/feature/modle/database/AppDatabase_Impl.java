/*
 * Builds and manages the app's Room-backed SQLite database of nine tables: drafts, jurisdiction
 * records, and the work-sheet, plan-point, device, device-item, item-sheet, material and
 * local-task records that hang off a worksheet id. Room calls createOpenHelper once to wire a
 * RoomOpenHelper into the SQLite open lifecycle. That helper creates the tables on a fresh file,
 * checks them against the expected layout after a migration, and primes change tracking on every
 * open. createInvalidationTracker must name the same tables, and clearAllTables empties them in
 * one transaction. The DAO getters lazily create one implementation object each and hand it this
 * database, so every DAO shares the same connection and tracker.
 */
package com.lorsara.kServiceApp.feature.modle.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.lorsara.kServiceApp.feature.modle.dao.DraftsDao;
import com.lorsara.kServiceApp.feature.modle.dao.DraftsDao_Impl;
import com.lorsara.kServiceApp.feature.modle.dao.EafMaterialDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafMaterialDao_Impl;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDao_Impl;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceDao_Impl;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceItemDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceItemDao_Impl;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceItemSheetDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceItemSheetDao_Impl;
import com.lorsara.kServiceApp.feature.modle.dao.EafWorkSheetDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafWorkSheetDao_Impl;
import com.lorsara.kServiceApp.feature.modle.dao.JurisdictionDao;
import com.lorsara.kServiceApp.feature.modle.dao.JurisdictionDao_Impl;
import com.lorsara.kServiceApp.feature.modle.dao.LocalTaskDao;
import com.lorsara.kServiceApp.feature.modle.dao.LocalTaskDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database whose table names and column layouts must stay in step in four places: the
 * CREATE statements, the DROP list, the validation blocks and the invalidation tracker list.
 * Changing a column in one place but not the others makes validateMigration throw after an
 * upgrade, or leaves a table untracked.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the nine DAO fields starts null and is filled at most once by its getter. They are
   * volatile so a thread that reads a non-null value outside the lock also sees a fully
   * constructed object. Without volatile, the unlocked fast path in the getters could hand out a
   * half-built instance.
   */
  private volatile DraftsDao _draftsDao;

  private volatile JurisdictionDao _jurisdictionDao;

  private volatile EafWorkSheetDao _eafWorkSheetDao;

  private volatile EafPlanPointDao _eafPlanPointDao;

  private volatile EafPlanPointDeviceDao _eafPlanPointDeviceDao;

  private volatile EafPlanPointDeviceItemDao _eafPlanPointDeviceItemDao;

  private volatile EafPlanPointDeviceItemSheetDao _eafPlanPointDeviceItemSheetDao;

  private volatile EafMaterialDao _eafMaterialDao;

  /**
   * This is the last of the lazily filled DAO fields, backing localTaskDao; like the others, it is
   * only written inside synchronized(this).
   */
  private volatile LocalTaskDao _localTaskDao;

  /**
   * Room calls this once while building the database. Its result is the helper that every later
   * getWritableDatabase call goes through, so the callback built here governs create, upgrade and
   * open for the whole process.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version; RoomOpenHelper hands it to the SQLite
    // callback, so a file whose stored user version is lower triggers an upgrade path. The two
    // strings after the delegate are the identity hashes RoomOpenHelper checks against
    // room_master_table on open; a stored hash matching neither makes the open fail, so the first
    // string must stay equal to the one written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `data` TEXT, `taskId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jurisdiction` (`id` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `no` TEXT, `level` INTEGER NOT NULL, `source` TEXT, `sysFrameLevel` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `path` TEXT, `metaCreated` TEXT, `name` TEXT, `metaUpdated` TEXT, `ext4` TEXT, `shortName` TEXT, `ext3` TEXT, `ext2` TEXT, `ext1` TEXT, PRIMARY KEY(`id`))");
        // The widest table, with 44 columns. handTime is stored as REAL, so fractional durations
        // survive. Every INTEGER column here is NOT NULL, which means a Java wrapper holding null
        // cannot be written to them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eaf_work_sheet` (`id` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `companyName` TEXT, `propertyProjectId` INTEGER NOT NULL, `propertyProjectName` TEXT, `address` TEXT, `orderNo` TEXT, `levelName` TEXT, `createByName` TEXT, `employeeName` TEXT, `pointCount` INTEGER NOT NULL, `createdIn` TEXT, `requiredTime` TEXT, `completeTime` TEXT, `originType` INTEGER NOT NULL, `handTime` REAL NOT NULL, `handTimeUnit` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `deviceName` TEXT, `areaName` TEXT, `worksheetState` INTEGER NOT NULL, `handleState` INTEGER NOT NULL, `state` INTEGER NOT NULL, `description` TEXT, `deviceId` INTEGER NOT NULL, `ext1` TEXT, `ext2` TEXT, `userId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `worksheetDivisionId` INTEGER NOT NULL, `createBy` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `completerId` INTEGER NOT NULL, `transferTimes` INTEGER NOT NULL, `delayTime` TEXT, `delayApplyTime` TEXT, `delayDescription` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `ext3` TEXT, `ext4` TEXT, `uploadType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eaf_plan_point` (`id` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `pointName` TEXT, `pointCount` INTEGER NOT NULL, `state` INTEGER NOT NULL, `description` TEXT, `ext1` TEXT, `ext2` TEXT, `ext3` TEXT, `ext4` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `pointId` INTEGER NOT NULL, `planPointState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eaf_plan_point_device` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `pointName` TEXT, `deviceName` TEXT, `deviceType` INTEGER NOT NULL, `deviceTypeName` TEXT, `energyTypeId` INTEGER NOT NULL, `energyTypeName` TEXT, `energyTypeUnit` TEXT, `state` INTEGER NOT NULL, `description` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `ext1` TEXT, `ext2` TEXT, `ext3` TEXT, `ext4` TEXT, `pointId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same 23 columns as eaf_plan_device_item_sheet below; the two tables differ only in name,
        // so a column change must be applied to both statements and both validation blocks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eaf_plan_device_item` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL, `pointName` TEXT, `deviceTypeId` INTEGER NOT NULL, `dateItemId` INTEGER NOT NULL, `dateItemName` TEXT, `type` INTEGER NOT NULL, `unit` TEXT, `zeroShowText` TEXT, `oneShowText` TEXT, `state` INTEGER NOT NULL, `description` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `ext1` TEXT, `ext2` TEXT, `ext3` TEXT, `ext4` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eaf_material` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `materialId` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `unit` TEXT, `quality` INTEGER NOT NULL, `state` INTEGER NOT NULL, `description` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `logicFlag` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eaf_plan_device_item_sheet` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL, `pointName` TEXT, `deviceTypeId` INTEGER NOT NULL, `dateItemId` INTEGER NOT NULL, `dateItemName` TEXT, `type` INTEGER NOT NULL, `unit` TEXT, `zeroShowText` TEXT, `oneShowText` TEXT, `state` INTEGER NOT NULL, `description` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `ext1` TEXT, `ext2` TEXT, `ext3` TEXT, `ext4` TEXT, PRIMARY KEY(`id`))");
        // number and lastNumber are REAL NOT NULL, so readings keep their fractional part and can
        // never be stored as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eaf_localtask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `worksheetId` INTEGER NOT NULL, `localTaskBody` TEXT, `type` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `number` REAL NOT NULL, `lastNumber` REAL NOT NULL, `unit` TEXT, `pointId` INTEGER NOT NULL)");
        // Room's bookkeeping table; it is deliberately absent from dropAllTables, clearAllTables
        // and the invalidation tracker, so it survives every wipe.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE means there is only ever one hash row; rerunning
        // createAllTables after a destructive reset overwrites it instead of adding a second. The
        // stored string must equal the first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6969120ef32813fe40300869973982be\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `drafts`");
        _db.execSQL("DROP TABLE IF EXISTS `jurisdiction`");
        _db.execSQL("DROP TABLE IF EXISTS `eaf_work_sheet`");
        _db.execSQL("DROP TABLE IF EXISTS `eaf_plan_point`");
        _db.execSQL("DROP TABLE IF EXISTS `eaf_plan_point_device`");
        _db.execSQL("DROP TABLE IF EXISTS `eaf_plan_device_item`");
        _db.execSQL("DROP TABLE IF EXISTS `eaf_material`");
        _db.execSQL("DROP TABLE IF EXISTS `eaf_plan_device_item_sheet`");
        _db.execSQL("DROP TABLE IF EXISTS `eaf_localtask`");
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
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, which is 5 for drafts; the check itself does not
        // rely on that number.
        final HashMap<String, TableInfo.Column> _columnsDrafts = new HashMap<String, TableInfo.Column>(5);
        // AUTOINCREMENT from the CREATE statement is not part of this description; only type
        // INTEGER, not-null and key position 1 are checked, so a migration that drops
        // AUTOINCREMENT still passes here.
        _columnsDrafts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDrafts.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsDrafts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsDrafts.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        _columnsDrafts.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrafts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrafts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrafts = new TableInfo("drafts", _columnsDrafts, _foreignKeysDrafts, _indicesDrafts);
        final TableInfo _existingDrafts = TableInfo.read(_db, "drafts");
        // equals compares the whole description: table name, column set and foreign keys. A
        // renamed column, a changed type, or a column added in a migration but not listed above
        // all land here.
        if (! _infoDrafts.equals(_existingDrafts)) {
          // The message carries both the expected and the found layout, which is the quickest way
          // to see which column a migration got wrong.
          throw new IllegalStateException("Migration didn't properly handle drafts(com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity).\n"
                  + " Expected:\n" + _infoDrafts + "\n"
                  + " Found:\n" + _existingDrafts);
        }
        // Sixteen columns, with id as the only key column at position 1. The declared order
        // differs from the put order here, but the columns are held in a map keyed by name, so
        // order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsJurisdiction = new HashMap<String, TableInfo.Column>(16);
        _columnsJurisdiction.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsJurisdiction.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0));
        _columnsJurisdiction.put("no", new TableInfo.Column("no", "TEXT", false, 0));
        _columnsJurisdiction.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsJurisdiction.put("source", new TableInfo.Column("source", "TEXT", false, 0));
        _columnsJurisdiction.put("sysFrameLevel", new TableInfo.Column("sysFrameLevel", "INTEGER", true, 0));
        _columnsJurisdiction.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsJurisdiction.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsJurisdiction.put("metaCreated", new TableInfo.Column("metaCreated", "TEXT", false, 0));
        _columnsJurisdiction.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsJurisdiction.put("metaUpdated", new TableInfo.Column("metaUpdated", "TEXT", false, 0));
        _columnsJurisdiction.put("ext4", new TableInfo.Column("ext4", "TEXT", false, 0));
        _columnsJurisdiction.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0));
        _columnsJurisdiction.put("ext3", new TableInfo.Column("ext3", "TEXT", false, 0));
        _columnsJurisdiction.put("ext2", new TableInfo.Column("ext2", "TEXT", false, 0));
        _columnsJurisdiction.put("ext1", new TableInfo.Column("ext1", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJurisdiction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJurisdiction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJurisdiction = new TableInfo("jurisdiction", _columnsJurisdiction, _foreignKeysJurisdiction, _indicesJurisdiction);
        final TableInfo _existingJurisdiction = TableInfo.read(_db, "jurisdiction");
        if (! _infoJurisdiction.equals(_existingJurisdiction)) {
          throw new IllegalStateException("Migration didn't properly handle jurisdiction(com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity).\n"
                  + " Expected:\n" + _infoJurisdiction + "\n"
                  + " Found:\n" + _existingJurisdiction);
        }
        // Forty-four entries, matching the CREATE statement column for column. handTime is the
        // only REAL column; every other column is INTEGER NOT NULL or nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsEafWorkSheet = new HashMap<String, TableInfo.Column>(44);
        _columnsEafWorkSheet.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEafWorkSheet.put("worksheetId", new TableInfo.Column("worksheetId", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0));
        _columnsEafWorkSheet.put("propertyProjectId", new TableInfo.Column("propertyProjectId", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("propertyProjectName", new TableInfo.Column("propertyProjectName", "TEXT", false, 0));
        _columnsEafWorkSheet.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsEafWorkSheet.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0));
        _columnsEafWorkSheet.put("levelName", new TableInfo.Column("levelName", "TEXT", false, 0));
        _columnsEafWorkSheet.put("createByName", new TableInfo.Column("createByName", "TEXT", false, 0));
        _columnsEafWorkSheet.put("employeeName", new TableInfo.Column("employeeName", "TEXT", false, 0));
        _columnsEafWorkSheet.put("pointCount", new TableInfo.Column("pointCount", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("createdIn", new TableInfo.Column("createdIn", "TEXT", false, 0));
        _columnsEafWorkSheet.put("requiredTime", new TableInfo.Column("requiredTime", "TEXT", false, 0));
        _columnsEafWorkSheet.put("completeTime", new TableInfo.Column("completeTime", "TEXT", false, 0));
        _columnsEafWorkSheet.put("originType", new TableInfo.Column("originType", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("handTime", new TableInfo.Column("handTime", "REAL", true, 0));
        _columnsEafWorkSheet.put("handTimeUnit", new TableInfo.Column("handTimeUnit", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsEafWorkSheet.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEafWorkSheet.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0));
        _columnsEafWorkSheet.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0));
        _columnsEafWorkSheet.put("worksheetState", new TableInfo.Column("worksheetState", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("handleState", new TableInfo.Column("handleState", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsEafWorkSheet.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("ext1", new TableInfo.Column("ext1", "TEXT", false, 0));
        _columnsEafWorkSheet.put("ext2", new TableInfo.Column("ext2", "TEXT", false, 0));
        _columnsEafWorkSheet.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("worksheetDivisionId", new TableInfo.Column("worksheetDivisionId", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("createBy", new TableInfo.Column("createBy", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("employeeId", new TableInfo.Column("employeeId", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("completerId", new TableInfo.Column("completerId", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("transferTimes", new TableInfo.Column("transferTimes", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("delayTime", new TableInfo.Column("delayTime", "TEXT", false, 0));
        _columnsEafWorkSheet.put("delayApplyTime", new TableInfo.Column("delayApplyTime", "TEXT", false, 0));
        _columnsEafWorkSheet.put("delayDescription", new TableInfo.Column("delayDescription", "TEXT", false, 0));
        _columnsEafWorkSheet.put("metaCreated", new TableInfo.Column("metaCreated", "TEXT", false, 0));
        _columnsEafWorkSheet.put("metaUpdated", new TableInfo.Column("metaUpdated", "TEXT", false, 0));
        _columnsEafWorkSheet.put("metaLogicFlag", new TableInfo.Column("metaLogicFlag", "INTEGER", true, 0));
        _columnsEafWorkSheet.put("ext3", new TableInfo.Column("ext3", "TEXT", false, 0));
        _columnsEafWorkSheet.put("ext4", new TableInfo.Column("ext4", "TEXT", false, 0));
        _columnsEafWorkSheet.put("uploadType", new TableInfo.Column("uploadType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEafWorkSheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEafWorkSheet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEafWorkSheet = new TableInfo("eaf_work_sheet", _columnsEafWorkSheet, _foreignKeysEafWorkSheet, _indicesEafWorkSheet);
        final TableInfo _existingEafWorkSheet = TableInfo.read(_db, "eaf_work_sheet");
        if (! _infoEafWorkSheet.equals(_existingEafWorkSheet)) {
          throw new IllegalStateException("Migration didn't properly handle eaf_work_sheet(com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet).\n"
                  + " Expected:\n" + _infoEafWorkSheet + "\n"
                  + " Found:\n" + _existingEafWorkSheet);
        }
        // Fifteen columns; pointId and planPointState are the trailing columns in the CREATE
        // statement, and a migration that adds them must declare them INTEGER NOT NULL to pass.
        final HashMap<String, TableInfo.Column> _columnsEafPlanPoint = new HashMap<String, TableInfo.Column>(15);
        _columnsEafPlanPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEafPlanPoint.put("worksheetId", new TableInfo.Column("worksheetId", "INTEGER", true, 0));
        _columnsEafPlanPoint.put("planPointId", new TableInfo.Column("planPointId", "INTEGER", true, 0));
        _columnsEafPlanPoint.put("pointName", new TableInfo.Column("pointName", "TEXT", false, 0));
        _columnsEafPlanPoint.put("pointCount", new TableInfo.Column("pointCount", "INTEGER", true, 0));
        _columnsEafPlanPoint.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsEafPlanPoint.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsEafPlanPoint.put("ext1", new TableInfo.Column("ext1", "TEXT", false, 0));
        _columnsEafPlanPoint.put("ext2", new TableInfo.Column("ext2", "TEXT", false, 0));
        _columnsEafPlanPoint.put("ext3", new TableInfo.Column("ext3", "TEXT", false, 0));
        _columnsEafPlanPoint.put("ext4", new TableInfo.Column("ext4", "TEXT", false, 0));
        _columnsEafPlanPoint.put("metaCreated", new TableInfo.Column("metaCreated", "TEXT", false, 0));
        _columnsEafPlanPoint.put("metaUpdated", new TableInfo.Column("metaUpdated", "TEXT", false, 0));
        _columnsEafPlanPoint.put("pointId", new TableInfo.Column("pointId", "INTEGER", true, 0));
        _columnsEafPlanPoint.put("planPointState", new TableInfo.Column("planPointState", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEafPlanPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEafPlanPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEafPlanPoint = new TableInfo("eaf_plan_point", _columnsEafPlanPoint, _foreignKeysEafPlanPoint, _indicesEafPlanPoint);
        final TableInfo _existingEafPlanPoint = TableInfo.read(_db, "eaf_plan_point");
        if (! _infoEafPlanPoint.equals(_existingEafPlanPoint)) {
          throw new IllegalStateException("Migration didn't properly handle eaf_plan_point(com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPoint).\n"
                  + " Expected:\n" + _infoEafPlanPoint + "\n"
                  + " Found:\n" + _existingEafPlanPoint);
        }
        // Twenty-one columns. The description in the thrown message names a point-device entity
        // for the eaf_plan_point_device table, so search by table name, not by entity name, when
        // tracing a failure.
        final HashMap<String, TableInfo.Column> _columnsEafPlanPointDevice = new HashMap<String, TableInfo.Column>(21);
        _columnsEafPlanPointDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEafPlanPointDevice.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
        _columnsEafPlanPointDevice.put("worksheetId", new TableInfo.Column("worksheetId", "INTEGER", true, 0));
        _columnsEafPlanPointDevice.put("planPointId", new TableInfo.Column("planPointId", "INTEGER", true, 0));
        _columnsEafPlanPointDevice.put("pointName", new TableInfo.Column("pointName", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0));
        _columnsEafPlanPointDevice.put("deviceTypeName", new TableInfo.Column("deviceTypeName", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("energyTypeId", new TableInfo.Column("energyTypeId", "INTEGER", true, 0));
        _columnsEafPlanPointDevice.put("energyTypeName", new TableInfo.Column("energyTypeName", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("energyTypeUnit", new TableInfo.Column("energyTypeUnit", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsEafPlanPointDevice.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("metaCreated", new TableInfo.Column("metaCreated", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("metaUpdated", new TableInfo.Column("metaUpdated", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("metaLogicFlag", new TableInfo.Column("metaLogicFlag", "INTEGER", true, 0));
        _columnsEafPlanPointDevice.put("ext1", new TableInfo.Column("ext1", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("ext2", new TableInfo.Column("ext2", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("ext3", new TableInfo.Column("ext3", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("ext4", new TableInfo.Column("ext4", "TEXT", false, 0));
        _columnsEafPlanPointDevice.put("pointId", new TableInfo.Column("pointId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEafPlanPointDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEafPlanPointDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEafPlanPointDevice = new TableInfo("eaf_plan_point_device", _columnsEafPlanPointDevice, _foreignKeysEafPlanPointDevice, _indicesEafPlanPointDevice);
        final TableInfo _existingEafPlanPointDevice = TableInfo.read(_db, "eaf_plan_point_device");
        if (! _infoEafPlanPointDevice.equals(_existingEafPlanPointDevice)) {
          throw new IllegalStateException("Migration didn't properly handle eaf_plan_point_device(com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDevice).\n"
                  + " Expected:\n" + _infoEafPlanPointDevice + "\n"
                  + " Found:\n" + _existingEafPlanPointDevice);
        }
        // Twenty-three columns, identical to the eaf_plan_device_item_sheet block further down;
        // keep the two in step.
        final HashMap<String, TableInfo.Column> _columnsEafPlanDeviceItem = new HashMap<String, TableInfo.Column>(23);
        _columnsEafPlanDeviceItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEafPlanDeviceItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("worksheetId", new TableInfo.Column("worksheetId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("planPointId", new TableInfo.Column("planPointId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("pointId", new TableInfo.Column("pointId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("pointName", new TableInfo.Column("pointName", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("dateItemId", new TableInfo.Column("dateItemId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("dateItemName", new TableInfo.Column("dateItemName", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("zeroShowText", new TableInfo.Column("zeroShowText", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("oneShowText", new TableInfo.Column("oneShowText", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("metaCreated", new TableInfo.Column("metaCreated", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("metaUpdated", new TableInfo.Column("metaUpdated", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("metaLogicFlag", new TableInfo.Column("metaLogicFlag", "INTEGER", true, 0));
        _columnsEafPlanDeviceItem.put("ext1", new TableInfo.Column("ext1", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("ext2", new TableInfo.Column("ext2", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("ext3", new TableInfo.Column("ext3", "TEXT", false, 0));
        _columnsEafPlanDeviceItem.put("ext4", new TableInfo.Column("ext4", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEafPlanDeviceItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEafPlanDeviceItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEafPlanDeviceItem = new TableInfo("eaf_plan_device_item", _columnsEafPlanDeviceItem, _foreignKeysEafPlanDeviceItem, _indicesEafPlanDeviceItem);
        final TableInfo _existingEafPlanDeviceItem = TableInfo.read(_db, "eaf_plan_device_item");
        if (! _infoEafPlanDeviceItem.equals(_existingEafPlanDeviceItem)) {
          throw new IllegalStateException("Migration didn't properly handle eaf_plan_device_item(com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem).\n"
                  + " Expected:\n" + _infoEafPlanDeviceItem + "\n"
                  + " Found:\n" + _existingEafPlanDeviceItem);
        }
        // Thirteen columns; unlike the other tables, type here is TEXT and nullable, and id is
        // assigned by SQLite through AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsEafMaterial = new HashMap<String, TableInfo.Column>(13);
        _columnsEafMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEafMaterial.put("materialId", new TableInfo.Column("materialId", "INTEGER", true, 0));
        _columnsEafMaterial.put("worksheetId", new TableInfo.Column("worksheetId", "INTEGER", true, 0));
        _columnsEafMaterial.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEafMaterial.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsEafMaterial.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsEafMaterial.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0));
        _columnsEafMaterial.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsEafMaterial.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsEafMaterial.put("metaCreated", new TableInfo.Column("metaCreated", "TEXT", false, 0));
        _columnsEafMaterial.put("metaUpdated", new TableInfo.Column("metaUpdated", "TEXT", false, 0));
        _columnsEafMaterial.put("metaLogicFlag", new TableInfo.Column("metaLogicFlag", "INTEGER", true, 0));
        // logicFlag sits beside metaLogicFlag; both are INTEGER NOT NULL, so both must get a value
        // on every insert.
        _columnsEafMaterial.put("logicFlag", new TableInfo.Column("logicFlag", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEafMaterial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEafMaterial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEafMaterial = new TableInfo("eaf_material", _columnsEafMaterial, _foreignKeysEafMaterial, _indicesEafMaterial);
        final TableInfo _existingEafMaterial = TableInfo.read(_db, "eaf_material");
        if (! _infoEafMaterial.equals(_existingEafMaterial)) {
          throw new IllegalStateException("Migration didn't properly handle eaf_material(com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial).\n"
                  + " Expected:\n" + _infoEafMaterial + "\n"
                  + " Found:\n" + _existingEafMaterial);
        }
        // Same column list as eaf_plan_device_item, compared against its own table name
        // eaf_plan_device_item_sheet.
        final HashMap<String, TableInfo.Column> _columnsEafPlanDeviceItemSheet = new HashMap<String, TableInfo.Column>(23);
        _columnsEafPlanDeviceItemSheet.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEafPlanDeviceItemSheet.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("worksheetId", new TableInfo.Column("worksheetId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("planPointId", new TableInfo.Column("planPointId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("pointId", new TableInfo.Column("pointId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("pointName", new TableInfo.Column("pointName", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("dateItemId", new TableInfo.Column("dateItemId", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("dateItemName", new TableInfo.Column("dateItemName", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("zeroShowText", new TableInfo.Column("zeroShowText", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("oneShowText", new TableInfo.Column("oneShowText", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("metaCreated", new TableInfo.Column("metaCreated", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("metaUpdated", new TableInfo.Column("metaUpdated", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("metaLogicFlag", new TableInfo.Column("metaLogicFlag", "INTEGER", true, 0));
        _columnsEafPlanDeviceItemSheet.put("ext1", new TableInfo.Column("ext1", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("ext2", new TableInfo.Column("ext2", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("ext3", new TableInfo.Column("ext3", "TEXT", false, 0));
        _columnsEafPlanDeviceItemSheet.put("ext4", new TableInfo.Column("ext4", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEafPlanDeviceItemSheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEafPlanDeviceItemSheet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEafPlanDeviceItemSheet = new TableInfo("eaf_plan_device_item_sheet", _columnsEafPlanDeviceItemSheet, _foreignKeysEafPlanDeviceItemSheet, _indicesEafPlanDeviceItemSheet);
        final TableInfo _existingEafPlanDeviceItemSheet = TableInfo.read(_db, "eaf_plan_device_item_sheet");
        if (! _infoEafPlanDeviceItemSheet.equals(_existingEafPlanDeviceItemSheet)) {
          throw new IllegalStateException("Migration didn't properly handle eaf_plan_device_item_sheet(com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointDeviceItemSheet).\n"
                  + " Expected:\n" + _infoEafPlanDeviceItemSheet + "\n"
                  + " Found:\n" + _existingEafPlanDeviceItemSheet);
        }
        // Ten columns, the last block checked; number and lastNumber are REAL NOT NULL, matching
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEafLocaltask = new HashMap<String, TableInfo.Column>(10);
        _columnsEafLocaltask.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEafLocaltask.put("worksheetId", new TableInfo.Column("worksheetId", "INTEGER", true, 0));
        _columnsEafLocaltask.put("localTaskBody", new TableInfo.Column("localTaskBody", "TEXT", false, 0));
        _columnsEafLocaltask.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsEafLocaltask.put("planPointId", new TableInfo.Column("planPointId", "INTEGER", true, 0));
        _columnsEafLocaltask.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0));
        // A migration that stores number as INTEGER instead of REAL fails here even though SQLite
        // would accept the values.
        _columnsEafLocaltask.put("number", new TableInfo.Column("number", "REAL", true, 0));
        _columnsEafLocaltask.put("lastNumber", new TableInfo.Column("lastNumber", "REAL", true, 0));
        _columnsEafLocaltask.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsEafLocaltask.put("pointId", new TableInfo.Column("pointId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEafLocaltask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEafLocaltask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEafLocaltask = new TableInfo("eaf_localtask", _columnsEafLocaltask, _foreignKeysEafLocaltask, _indicesEafLocaltask);
        final TableInfo _existingEafLocaltask = TableInfo.read(_db, "eaf_localtask");
        if (! _infoEafLocaltask.equals(_existingEafLocaltask)) {
          throw new IllegalStateException("Migration didn't properly handle eaf_localtask(com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask).\n"
                  + " Expected:\n" + _infoEafLocaltask + "\n"
                  + " Found:\n" + _existingEafLocaltask);
        }
      }
    }, "6969120ef32813fe40300869973982be", "9aa47a78777ec072b672aab2e9728980");
    // The file name comes from the builder configuration; a null name gives an in-memory database
    // that vanishes when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder supplies the actual SQLite helper; RoomOpenHelper only
    // acts through the callback attached above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The names must match the CREATE statements character for character, underscores included.
    return new InvalidationTracker(this, "drafts","jurisdiction","eaf_work_sheet","eaf_plan_point","eaf_plan_point_device","eaf_plan_device_item","eaf_material","eaf_plan_device_item_sheet","eaf_localtask");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Opening the writable database here may itself run create or migration callbacks if this is
    // the first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction starts inside try, so finally always ends it. If any DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every table back, leaving
      // none half-cleared.
      super.beginTransaction();
      // Deletes run in a fixed order; with no foreign keys declared, the order does not matter for
      // constraints.
      _db.execSQL("DELETE FROM `drafts`");
      _db.execSQL("DELETE FROM `jurisdiction`");
      _db.execSQL("DELETE FROM `eaf_work_sheet`");
      _db.execSQL("DELETE FROM `eaf_plan_point`");
      _db.execSQL("DELETE FROM `eaf_plan_point_device`");
      _db.execSQL("DELETE FROM `eaf_plan_device_item`");
      _db.execSQL("DELETE FROM `eaf_material`");
      _db.execSQL("DELETE FROM `eaf_plan_device_item_sheet`");
      _db.execSQL("DELETE FROM `eaf_localtask`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it succeeded; only a transaction that reached
      // setTransactionSuccessful is committed.
      super.endTransaction();
      // A FULL checkpoint writes write-ahead log pages back into the main file before compaction.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // VACUUM cannot run inside a transaction, which is why it comes after endTransaction. It
        // rebuilds the file to release the freed pages and is only issued when no outer
        // transaction is still open.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DraftsDao draftsDao() {
    // The volatile read alone decides the fast path; once non-null, the field is never reset in
    // this class.
    if (_draftsDao != null) {
      return _draftsDao;
    } else {
      // All nine getters lock on this same object, so first-time creation of different DAOs is
      // serialised, which costs little because it happens only once each.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and acquiring the lock; without it, two instances could be created.
        if(_draftsDao == null) {
          // The implementation is given this database, so its queries go through the shared open
          // helper and invalidation tracker.
          _draftsDao = new DraftsDao_Impl(this);
        }
        return _draftsDao;
      }
    }
  }

  @Override
  public JurisdictionDao jurisdictionDao() {
    if (_jurisdictionDao != null) {
      return _jurisdictionDao;
    } else {
      synchronized(this) {
        if(_jurisdictionDao == null) {
          _jurisdictionDao = new JurisdictionDao_Impl(this);
        }
        return _jurisdictionDao;
      }
    }
  }

  @Override
  public EafWorkSheetDao eafWorkSheetDao() {
    if (_eafWorkSheetDao != null) {
      return _eafWorkSheetDao;
    } else {
      synchronized(this) {
        if(_eafWorkSheetDao == null) {
          _eafWorkSheetDao = new EafWorkSheetDao_Impl(this);
        }
        return _eafWorkSheetDao;
      }
    }
  }

  @Override
  public EafPlanPointDao eafPlanPointDao() {
    if (_eafPlanPointDao != null) {
      return _eafPlanPointDao;
    } else {
      synchronized(this) {
        if(_eafPlanPointDao == null) {
          _eafPlanPointDao = new EafPlanPointDao_Impl(this);
        }
        return _eafPlanPointDao;
      }
    }
  }

  @Override
  public EafPlanPointDeviceDao eafPlanPointDeviceDao() {
    if (_eafPlanPointDeviceDao != null) {
      return _eafPlanPointDeviceDao;
    } else {
      synchronized(this) {
        if(_eafPlanPointDeviceDao == null) {
          _eafPlanPointDeviceDao = new EafPlanPointDeviceDao_Impl(this);
        }
        return _eafPlanPointDeviceDao;
      }
    }
  }

  @Override
  public EafPlanPointDeviceItemDao eafPlanPointDeviceItemDao() {
    if (_eafPlanPointDeviceItemDao != null) {
      return _eafPlanPointDeviceItemDao;
    } else {
      synchronized(this) {
        if(_eafPlanPointDeviceItemDao == null) {
          _eafPlanPointDeviceItemDao = new EafPlanPointDeviceItemDao_Impl(this);
        }
        return _eafPlanPointDeviceItemDao;
      }
    }
  }

  @Override
  public EafPlanPointDeviceItemSheetDao eafPlanPointDeviceItemSheetDao() {
    if (_eafPlanPointDeviceItemSheetDao != null) {
      return _eafPlanPointDeviceItemSheetDao;
    } else {
      synchronized(this) {
        if(_eafPlanPointDeviceItemSheetDao == null) {
          _eafPlanPointDeviceItemSheetDao = new EafPlanPointDeviceItemSheetDao_Impl(this);
        }
        return _eafPlanPointDeviceItemSheetDao;
      }
    }
  }

  @Override
  public EafMaterialDao eafMaterialDao() {
    if (_eafMaterialDao != null) {
      return _eafMaterialDao;
    } else {
      synchronized(this) {
        if(_eafMaterialDao == null) {
          _eafMaterialDao = new EafMaterialDao_Impl(this);
        }
        return _eafMaterialDao;
      }
    }
  }

  @Override
  public LocalTaskDao localTaskDao() {
    if (_localTaskDao != null) {
      return _localTaskDao;
    } else {
      synchronized(this) {
        if(_localTaskDao == null) {
          _localTaskDao = new LocalTaskDao_Impl(this);
        }
        return _localTaskDao;
      }
    }
  }
}
