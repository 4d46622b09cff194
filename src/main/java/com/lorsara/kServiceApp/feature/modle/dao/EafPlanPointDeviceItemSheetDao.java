/*
 * Declares Room access to eaf_plan_device_item_sheet. Sheets are written in bulk and read back
 * either all at once or one at a time by worksheet, plan point and device.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointDeviceItemSheet;

import java.util.List;

@Dao
public interface EafPlanPointDeviceItemSheetDao {

    /**
     * REPLACE rewrites any row whose key already exists and returns one row id per argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(EafPlanPointDeviceItemSheet... PointDeviceItemSheets);

    /**
     * Returns an empty list, not null, when the table is empty.
     */
    @Query(value = "SELECT * FROM eaf_plan_device_item_sheet ")
    List<EafPlanPointDeviceItemSheet> queryAll();

    /**
     * The first argument is compared with the worksheetId column. Returns null when nothing matches.
     */
    @Query(value = "SELECT * FROM eaf_plan_device_item_sheet WHERE worksheetId =:workSheetId AND planPointId=:planPointId AND deviceId=:deviceId ")
    EafPlanPointDeviceItemSheet queryPlanPointDeviceItem(int workSheetId, int planPointId, int deviceId);
}
