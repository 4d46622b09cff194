/*
 * Declares Room access to eaf_plan_point. It offers replace-on-conflict inserts, a state update
 * for one point of a worksheet, and plain and observable reads. It also provides a per-point
 * summary that joins device rows counted by state. The Flowable methods return streams that Room
 * re-emits when the queried tables change.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPoint;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointResult;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface EafPlanPointDao {

    @Insert(onConflict = 1)
    public List<Long> insert(final EafPlanPoint... planPointBeans);

    /**
     * Matches on worksheet and point together and returns nothing, so the caller cannot see how
     * many rows changed.
     */
    @Query("UPDATE eaf_plan_point  SET planPointState=:planPointState WHERE worksheetId=:worksheetId AND pointId=:pointId ")
    public void updatePlanPoint(final long worksheetId, final long pointId, final int planPointState);

    @Query("SELECT * FROM eaf_plan_point WHERE worksheetId =:workSheetId")
    Flowable<List<EafPlanPoint>> queryPlanPointData(final long workSheetId);

    /**
     * Same worksheet filter as the overload above, but drops points whose planPointState equals
     * the given value.
     */
    @Query("SELECT * FROM eaf_plan_point WHERE worksheetId =:workSheetId AND planPointState!=:planPointState")
    Flowable<List<EafPlanPoint>> queryPlanPointData(final long workSheetId, int planPointState);


    @Query("SELECT * FROM eaf_plan_point")
    List<EafPlanPoint> queryAllData();

    @Query("SELECT * FROM eaf_plan_point")
    Flowable<List<EafPlanPoint>> queryAll();

    @Query("SELECT " +
            " id, todo , error ,normal, pointName,worksheetId,ext1,ext2,ext3,ext4,metaCreated,metaUpdated,d.pointId" +
            " FROM " +
            " eaf_plan_point d" +
            " LEFT JOIN (" +
            "SELECT " +
            " SUM( CASE WHEN device.state = 0 THEN 1 ELSE 0 END ) AS todo," +
            "SUM( CASE WHEN device.state = 1 THEN 1 ELSE 0 END ) AS normal," +
            "SUM( CASE WHEN device.state = 2 THEN 1 ELSE 0 END ) AS error," +
            "pointId," +
            "state as todo," +
            "state as error," +
            "state as normal" +
            " FROM " +
            " eaf_plan_point_device as device" +
            " WHERE worksheetId = :workSheetId" +
            "   GROUP BY " +
            " pointId" +
            " ) c" +
            " ON d.pointId = c.pointId" +
            "    WHERE d.worksheetId = :workSheetId" +
            " GROUP BY d.pointId ")
    Flowable<List<EafPlanPointResult>> queryPlanPoint(final long workSheetId);

}
