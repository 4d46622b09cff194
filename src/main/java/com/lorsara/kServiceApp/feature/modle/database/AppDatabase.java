/*
 * Declares the app's Room database, named k_service on disk at schema version 2, and lists the
 * nine entity classes whose tables it holds. getDatabase builds the instance lazily from the
 * application context and returns the same object on later calls until destroyInstance closes it
 * and clears the field. Each abstract accessor yields the data access object for one group of
 * tables, among them LocalTaskDao. When a file at version 1 is opened, MIGRATION_1_2 creates the
 * eaf_ tables with CREATE TABLE IF NOT EXISTS.
 */
package com.lorsara.kServiceApp.feature.modle.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import android.arch.persistence.db.SupportSQLiteDatabase;

import com.lorsara.kServiceApp.feature.modle.dao.DraftsDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafMaterialDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceItemDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafPlanPointDeviceItemSheetDao;
import com.lorsara.kServiceApp.feature.modle.dao.EafWorkSheetDao;
import com.lorsara.kServiceApp.feature.modle.dao.JurisdictionDao;
import com.lorsara.kServiceApp.feature.modle.dao.LocalTaskDao;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPoint;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointDeviceItemSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDevice;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;

import android.arch.persistence.room.migration.Migration;

/**
 * The version must move together with the migrations. Raising it to 3 needs a Migration(2, 3);
 * without one, the destructive fallback drops and recreates every table.
 */
@Database(entities = {DraftsEntity.class, JurisdictionEntity.class, EafWorkSheet.class, EafPlanPoint.class, EafPointDevice.class, EafPointDeviceItem.class, EafMaterial.class, EafPlanPointDeviceItemSheet.class, LocalTask.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {

    // Cached instance shared by all callers. It is null until the first getDatabase call, and null
    // again after destroyInstance.
    private static AppDatabase INSTANCE;

    // Building from the application context keeps the database from holding on to an Activity that
    // was passed in as context.
    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            // addMigrations lets Room upgrade a version 1 file through MIGRATION_1_2 and keep its
            // data. fallbackToDestructiveMigration applies only when no migration path exists, and
            // then all tables are dropped and recreated empty.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "k_service")
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }

        return INSTANCE;
    }

    // Closes the open database and clears the cache, so the next getDatabase call builds a new
    // instance.
    public static void destroyInstance() {
        INSTANCE.close();
        INSTANCE = null;
    }

    public abstract DraftsDao draftsDao();

    public abstract JurisdictionDao jurisdictionDao();

    public abstract EafWorkSheetDao eafWorkSheetDao();

    public abstract EafPlanPointDao eafPlanPointDao();

    public abstract EafPlanPointDeviceDao eafPlanPointDeviceDao();

    public abstract EafPlanPointDeviceItemDao eafPlanPointDeviceItemDao();

    public abstract EafMaterialDao eafMaterialDao();

    public abstract EafPlanPointDeviceItemSheetDao eafPlanPointDeviceItemSheetDao();

    // Returns the data access object for eaf_localtask; its implementation runs its statements and
    // queries against this database.
    public abstract LocalTaskDao localTaskDao();


    // 数据库升级的业务逻辑写在 Migration 这个方法里面，包括数据库的版本
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // Room calls this once when it opens a file whose stored version is 1, before it checks
        // the schema against the entity classes and records version 2.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS makes each statement do nothing for a table that is already present
            // instead of failing the upgrade.
            database.execSQL("CREATE TABLE IF NOT EXISTS `eaf_work_sheet` (`id` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `companyName` TEXT, `propertyProjectId` INTEGER NOT NULL, `propertyProjectName` TEXT, `address` TEXT, `orderNo` TEXT, `levelName` TEXT, `createByName` TEXT, `employeeName` TEXT, `pointCount` INTEGER NOT NULL, `createdIn` TEXT, `requiredTime` TEXT, `completeTime` TEXT, `originType` INTEGER NOT NULL, `handTime` REAL NOT NULL, `handTimeUnit` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `deviceName` TEXT, `areaName` TEXT, `worksheetState` INTEGER NOT NULL, `handleState` INTEGER NOT NULL, `state` INTEGER NOT NULL, `description` TEXT, `deviceId` INTEGER NOT NULL, `ext1` TEXT, `ext2` TEXT, `userId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `worksheetDivisionId` INTEGER NOT NULL, `createBy` INTEGER NOT NULL, `employeeId` INTEGER NOT NULL, `completerId` INTEGER NOT NULL, `transferTimes` INTEGER NOT NULL, `delayTime` TEXT, `delayApplyTime` TEXT, `delayDescription` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `ext3` TEXT, `ext4` TEXT, `uploadType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `eaf_plan_point` (`id` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `pointName` TEXT, `pointCount` INTEGER NOT NULL, `state` INTEGER NOT NULL, `description` TEXT, `ext1` TEXT, `ext2` TEXT, `ext3` TEXT, `ext4` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `pointId` INTEGER NOT NULL, `planPointState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `eaf_plan_point_device` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `pointName` TEXT, `deviceName` TEXT, `deviceType` INTEGER NOT NULL, `deviceTypeName` TEXT, `energyTypeId` INTEGER NOT NULL, `energyTypeName` TEXT, `energyTypeUnit` TEXT, `state` INTEGER NOT NULL, `description` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `ext1` TEXT, `ext2` TEXT, `ext3` TEXT, `ext4` TEXT, `pointId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `eaf_plan_device_item` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL, `pointName` TEXT, `deviceTypeId` INTEGER NOT NULL, `dateItemId` INTEGER NOT NULL, `dateItemName` TEXT, `type` INTEGER NOT NULL, `unit` TEXT, `zeroShowText` TEXT, `oneShowText` TEXT, `state` INTEGER NOT NULL, `description` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `ext1` TEXT, `ext2` TEXT, `ext3` TEXT, `ext4` TEXT, PRIMARY KEY(`id`))");
            // eaf_material and eaf_localtask declare AUTOINCREMENT ids, so SQLite never reuses a
            // key from a deleted row. The other tables declare a plain PRIMARY KEY on id.
            database.execSQL("CREATE TABLE IF NOT EXISTS `eaf_material` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `materialId` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `unit` TEXT, `quality` INTEGER NOT NULL, `state` INTEGER NOT NULL, `description` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `logicFlag` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `eaf_plan_device_item_sheet` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `worksheetId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL, `pointName` TEXT, `deviceTypeId` INTEGER NOT NULL, `dateItemId` INTEGER NOT NULL, `dateItemName` TEXT, `type` INTEGER NOT NULL, `unit` TEXT, `zeroShowText` TEXT, `oneShowText` TEXT, `state` INTEGER NOT NULL, `description` TEXT, `metaCreated` TEXT, `metaUpdated` TEXT, `metaLogicFlag` INTEGER NOT NULL, `ext1` TEXT, `ext2` TEXT, `ext3` TEXT, `ext4` TEXT, PRIMARY KEY(`id`))");
            // These columns and their NOT NULL flags must agree with LocalTaskDao_Impl: its insert
            // lists the same ten columns in this order, and its reads look each column up by name.
            database.execSQL("CREATE TABLE IF NOT EXISTS `eaf_localtask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `worksheetId` INTEGER NOT NULL, `localTaskBody` TEXT, `type` INTEGER NOT NULL, `planPointId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `number` REAL NOT NULL, `lastNumber` REAL NOT NULL, `unit` TEXT, `pointId` INTEGER NOT NULL)");
        }
    };

}
