/*
 * A Room entity for the check items of a device. It inherits the EafRow columns, and
 * EafPlanPointDeviceItemSheet extends it, so any field added, removed or renamed here changes the
 * columns of both tables.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room table of the check items of a device (eaf_plan_device_item). Field names are the column
 * names read and written by EafPlanPointDeviceItemDao_Impl.
 */
@Entity(tableName = "eaf_plan_device_item")
public class EafPointDeviceItem extends EafRow {
    @PrimaryKey
    private long id;
    /**
     * Id of the check item definition, separate from the row id. The same item repeats across
     * devices and work sheets.
     */
    private long itemId;
    private long worksheetId;
    private long deviceId;
    private long planPointId;
    private long pointId;
    private String pointName;
    private long deviceTypeId;
    /**
     * dateItemId and dateItemName are stored together so the name needs no lookup when read back.
     */
    private long dateItemId;
    private String dateItemName;
    /**
     * Type code of the item, stored as an int.
     */
    private int type;
    private String unit;
    /**
     * Two display texts stored per item, one named for zero and one for one; both may be null.
     */
    private String zeroShowText;
    private String oneShowText;
    /**
     * Result state of the item as an int code. Like description, it holds what was recorded in the
     * sheet.
     */
    private int state;
    private String description;
    private int metaLogicFlag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getWorksheetId() {
        return worksheetId;
    }

    public void setWorksheetId(long worksheetId) {
        this.worksheetId = worksheetId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getPlanPointId() {
        return planPointId;
    }

    public void setPlanPointId(long planPointId) {
        this.planPointId = planPointId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public long getDateItemId() {
        return dateItemId;
    }

    public void setDateItemId(long dateItemId) {
        this.dateItemId = dateItemId;
    }

    public String getDateItemName() {
        return dateItemName;
    }

    public void setDateItemName(String dateItemName) {
        this.dateItemName = dateItemName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getZeroShowText() {
        return zeroShowText;
    }

    public void setZeroShowText(String zeroShowText) {
        this.zeroShowText = zeroShowText;
    }

    public String getOneShowText() {
        return oneShowText;
    }

    public void setOneShowText(String oneShowText) {
        this.oneShowText = oneShowText;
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
}
