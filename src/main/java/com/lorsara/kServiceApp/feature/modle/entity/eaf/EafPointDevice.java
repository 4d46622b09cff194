/*
 * A Room entity for the devices of a plan point. It inherits the bookkeeping and ext columns of
 * EafRow, which Room stores as columns of this table as well. It also carries a non-column list of
 * its check items for use in memory.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

/**
 * Room table of the devices of a plan point (eaf_plan_point_device). Field names are the column
 * names read and written by EafPlanPointDeviceDao_Impl.
 */
@Entity(tableName = "eaf_plan_point_device")
public class EafPointDevice extends EafRow {
    @PrimaryKey
    private long id;
    /**
     * Device id, separate from the row id above. The same device can appear once for each work
     * sheet and plan point.
     */
    private long deviceId;
    private long worksheetId;
    /**
     * planPointId and pointId are kept as separate columns; both must be filled to match the rows
     * of the other plan tables.
     */
    private long planPointId;
    private String pointName;
    private String deviceName;
    /**
     * deviceType is a numeric id, and deviceTypeName is kept beside it as text so that reads need
     * no join.
     */
    private long deviceType;
    private String deviceTypeName;
    private long energyTypeId;
    private String energyTypeName;
    private String energyTypeUnit;
    private int state;
    private String description;
    /**
     * Extra flag column beside the inherited EafRow fields; it stays 0 unless set.
     */
    private int metaLogicFlag;
    private long pointId;

    @Ignore
    private List<EafPointDeviceItem> sub;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(long deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public long getEnergyTypeId() {
        return energyTypeId;
    }

    public void setEnergyTypeId(long energyTypeId) {
        this.energyTypeId = energyTypeId;
    }

    public String getEnergyTypeName() {
        return energyTypeName;
    }

    public void setEnergyTypeName(String energyTypeName) {
        this.energyTypeName = energyTypeName;
    }

    public String getEnergyTypeUnit() {
        return energyTypeUnit;
    }

    public void setEnergyTypeUnit(String energyTypeUnit) {
        this.energyTypeUnit = energyTypeUnit;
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

    public int getMetaLogicFlag() {
        return metaLogicFlag;
    }

    public void setMetaLogicFlag(int metaLogicFlag) {
        this.metaLogicFlag = metaLogicFlag;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public List<EafPointDeviceItem> getSub() {
        return sub;
    }
}
