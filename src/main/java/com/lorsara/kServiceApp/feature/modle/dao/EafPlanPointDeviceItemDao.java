/*
 * Declares Room access to eaf_plan_device_item, the per-device items of a worksheet's plan points.
 * Items are written with insert and have their state set by row id. They are read as entities, as
 * a paged newest-first projection, or joined with the item sheet table to attach a sheet device
 * id.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafDeviceItemResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDeviceItem;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.PlanPointDeviceItemResult;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface EafPlanPointDeviceItemDao {

    /**
     * REPLACE rewrites any row whose key already exists; one row id is returned per argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(EafPointDeviceItem... PointDeviceItems);

    @Query(value = "SELECT * FROM eaf_plan_device_item ")
    List<EafPointDeviceItem> queryAll();

    @Query(value = "SELECT * FROM eaf_plan_device_item WHERE worksheetId =:workSheetId AND planPointId=:planPointId")
    List<EafPointDeviceItem> queryItem(int workSheetId, int planPointId);

    /**
     * Only the first matching row is mapped, and the result is null when none match.
     */
    @Query(value = "SELECT * FROM eaf_plan_device_item WHERE worksheetId =:workSheetId AND planPointId=:planPointId AND deviceId=:deviceId ")
    EafPointDeviceItem queryPlanPointDeviceItem(int workSheetId, int planPointId, int deviceId);

    /**
     * Returns the count of rows changed, which is 0 when no row has this id.
     */
    @Query(value = "UPDATE eaf_plan_device_item  SET state=:state WHERE id=:id")
    int update(long id, int state);

    /**
     * Rows are sorted by descending id and then skipped by index rows, so index 0 with pageSize 20
     * gives the 20 highest ids.
     */
    @Query(value = "SELECT id,metaCreated,metaUpdated,ext1,ext2,ext3,ext4,worksheetId,deviceId,itemId,dateItemId,dateItemName,type,state,description   from eaf_plan_device_item  WHERE worksheetId=:workSheetId AND pointId=:pointId ORDER BY id DESC limit :pageSize offset:index ")
    Flowable<List<EafDeviceItemResult>> queryPlanPointDeviceItem(long workSheetId, long pointId, int index, int pageSize);

    /**
     * The outer select takes ext2 from metaCreated, or '' when that is null. The joined subquery
     * yields at most one row: the highest-id sheet with state above 0, type 1, dateItemId 1000 and
     * this pointId, matched on type. Items whose type is not 1, or that have no such sheet, still
     * appear, with planPointDeviceId null.
     */
    @Query(value = "SELECT  id,worksheetId,deviceId,planPointId, planPointDeviceId,itemId,deviceTypeId,dateItemId,dateItemName,pointName,itemType as type,unit,zeroShowText,oneShowText,state,description,unit, ext1,IFNULL(metaCreated, '') as ext2,ext3,ext4,metaCreated,metaUpdated FROM (SELECT id,worksheetId,deviceId,planPointId, itemId,deviceTypeId,dateItemId,dateItemName,pointName,type as itemType, unit,zeroShowText,oneShowText,state,description,unit, ext1, ext3,ext4,metaCreated,metaUpdated FROM eaf_plan_device_item " +
            " WHERE worksheetId = :workSheetId AND pointId = :pointId AND deviceId=:deviceId) as c " +
            "LEFT " +
            " JOIN(SELECT  sheet.type as sheetType,sheet.deviceId as planPointDeviceId FROM eaf_plan_device_item_sheet as sheet WHERE sheet.state>0 AND sheet.type=1 AND sheet.dateItemId=1000 AND sheet.pointId=:pointId ORDER BY sheet.id DESC LIMIT 1) as t ON c.itemType=t.sheetType")
    Flowable<List<PlanPointDeviceItemResult>> queryPlanPointDeviceItemResult(long workSheetId, long pointId, long deviceId);


}
