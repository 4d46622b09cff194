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
public class EafPointDevice {
    @PrimaryKey
    private long id;
    private long deviceId;
    private long worksheetId;
    private long planPointId;
    private String pointName;
    private String deviceName;
    private long deviceType;
    private String deviceTypeName;
    private long energyTypeId;
    private String energyTypeName;
    private String energyTypeUnit;
    private int state;
    private String description;
    private String metaCreated;
    private String metaUpdated;
    private int metaLogicFlag;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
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

    public int getMetaLogicFlag() {
        return metaLogicFlag;
    }

    public void setMetaLogicFlag(int metaLogicFlag) {
        this.metaLogicFlag = metaLogicFlag;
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
