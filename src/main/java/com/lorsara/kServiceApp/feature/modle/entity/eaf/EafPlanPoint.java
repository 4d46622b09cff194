/*
 * Room entity for the eaf_plan_point table, one row per inspection point inside a worksheet,
 * linked to that worksheet through worksheetId. Room reads and writes each private column through
 * its getter and setter pair, while the ignored sub list holds the point's devices only in memory.
 * The class is Serializable, so an instance and its device list can be passed whole through Java
 * serialization.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "eaf_plan_point")
public class EafPlanPoint implements Serializable {
    @NotNull
    @PrimaryKey
    private long id;

    private long planPointId;//巡检点位id
    private long worksheetId;//巡检工单的id

    private String pointName;//巡检点位名称
    private int pointCount;//待巡检设备数量

    /**
     * Four free-form text columns with no meaning assigned in this class; they are stored and
     * returned unchanged.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;

    /**
     * Not a column, so an instance loaded by Room has a null list until setSub is called; when the
     * point is serialized, every element must itself be Serializable or writing fails.
     */
    @Ignore
    private List<EafPointDevice> sub;

    private String metaCreated;
    private String metaUpdated;
    private int state;//巡检点位的状态
    private String description;
    /**
     * pointId and planPointState are plain columns kept apart from planPointId and state; nothing
     * here keeps them in step.
     */
    private long pointId;
    private long planPointState;

    public long getPlanPointState() {
        return planPointState;
    }

    public void setPlanPointState(long planPointState) {
        this.planPointState = planPointState;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getMetaCreated() {
        return metaCreated;
    }

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public String getMetaUpdated() {
        return metaUpdated;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public long getWorksheetId() {
        return worksheetId;
    }

    public void setWorksheetId(long worksheetId) {
        this.worksheetId = worksheetId;
    }

    public long getPlanPointId() {
        return planPointId;
    }

    public void setPlanPointId(long planPointId) {
        this.planPointId = planPointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<EafPointDevice> getSub() {
        return sub;
    }

    public void setSub(List<EafPointDevice> sub) {
        this.sub = sub;
    }
}
