/*
 * Declares the Room queries over the eaf_plan_point_device table, where rows are keyed by
 * worksheet together with a point or a plan point. Rows come in through insert and have their
 * state or ext1 changed by the two updates. They are read back as entities, as a paged projection
 * into EafMeterReadingDevicesResult, or as one row of per-state counts. The Flowable queries emit
 * again when Room sees the table change, so the updates here push fresh results to their
 * subscribers.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMeterReadingDevicesResult;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPointDevice;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.PointDeviceExCuntResult;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Room access to the table eaf_plan_point_device. Several queries come in two forms over the same
 * rows: one returns Flowable and the other a plain List.
 */
@Dao
public interface EafPlanPointDeviceDao {

    /**
     * With REPLACE, a row whose key already exists is deleted and written again. The returned list
     * holds one row id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(EafPointDevice... measuringPoints);

    /**
     * Returns one entity. When several rows match, only the first is mapped; when none match, the
     * result is null.
     */
    @Query(value = "SELECT * FROM eaf_plan_point_device WHERE worksheetId =:workSheetId AND planPointId=:planPointId ")
    EafPointDevice queryPlanPointDevice(int workSheetId, int planPointId);

    //更新方式
    @Query(value = "UPDATE eaf_plan_point_device  SET state=:state WHERE worksheetId=:worksheetId AND deviceId=:deviceId AND pointId=:pointId ")
    void update(long worksheetId, long deviceId, long pointId, int state);

    /**
     * Matches on planPointId, where update above matches on pointId, and changes only ext1.
     */
    @Query(value = "UPDATE eaf_plan_point_device  SET ext1=:ext1 WHERE worksheetId=:worksheetId AND deviceId=:deviceId AND planPointId=:planPointId ")
    void updatePlanPointDevice(long worksheetId, long deviceId, long planPointId, String ext1);

    @Query(value = "SELECT * FROM eaf_plan_point_device WHERE worksheetId =:workSheetId AND pointId=:pointId ")
    Flowable<List<EafPointDevice>> queryAllPlanPointDevice(long workSheetId, long pointId);

    @Query(value = "SELECT * FROM eaf_plan_point_device WHERE worksheetId =:workSheetId AND pointId=:pointId ")
    List<EafPointDevice> queryAllPlanPointDevice1(long workSheetId, long pointId);

    @Query(value = "SELECT * FROM eaf_plan_point_device")
    Flowable<List<EafPointDevice>> queryAll();

    @Query(value = "SELECT * FROM eaf_plan_point_device")
    List<EafPointDevice> queryAllData();

    /**
     * Keeps rows whose state differs from the argument. For example, passing 0 keeps rows with
     * state 1 or 2 and any other non-zero state.
     */
    @Query(value = "SELECT * FROM eaf_plan_point_device WHERE worksheetId =:workSheetId AND pointId=:pointId AND state!=:state")
    Flowable<List<EafPointDevice>> queryPlanPointDeviceDone(long workSheetId, long pointId, int state);

    /**
     * The aliases rename deviceType, deviceId and deviceName to the deviceLedger fields of the
     * result. pageIndex is used directly as a row offset, so pageIndex 20 with pageSize 10 returns
     * rows 21 to 30. Room binds parameters by name, so their order need not follow the SQL.
     */
    @Query(value = "SELECT id, metaCreated,metaUpdated,ext1,ext2,ext3,ext4,deviceType as deviceLedgerType,worksheetId,planPointId,pointId,pointName,deviceId as deviceLedgerId,deviceName as deviceLedgerName,state,description,energyTypeUnit  FROM eaf_plan_point_device WHERE worksheetId=:workSheetId AND pointId=:pointId LIMIT :pageSize OFFSET :pageIndex")
    Flowable<List<EafMeterReadingDevicesResult>> queryPointDevice(long workSheetId, int pageIndex, int pageSize, int pointId);

    @Query(value = "SELECT device.ext1,device.ext2,device.ext3,device.ext4,device.id,device.metaCreated,device.metaUpdated, " +
            " SUM(CASE WHEN device.state=0 THEN 1 ELSE 0 END) as todo, " +
            "      SUM(CASE WHEN device.state=1 THEN 1 ELSE 0 END) as normal, " +
            "       SUM(CASE WHEN device.state=2 THEN 1 ELSE 0 END) as error " +
            " FROM eaf_plan_point_device as device " +
            "  WHERE device.worksheetId=:workSheetId ")
    Flowable<PointDeviceExCuntResult> queryPointDeviceExCount(long workSheetId);
}
