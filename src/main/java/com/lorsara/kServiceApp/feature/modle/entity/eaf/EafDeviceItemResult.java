/*
 * A write-only result row for one device check item. The DAO fills it through setters, and the
 * offline H5 page then reads it by field name.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDeviceItemDao.queryPlanPointDeviceItem: a check item of a device.
 */
public class EafDeviceItemResult extends EafRow {
    /**
     * Ids are int here, while the table entity EafPointDeviceItem holds them as long.
     */
    private int id;
    private int worksheetId;
    private int deviceId;
    private int itemId;
    private int dateItemId;
    private String dateItemName;
    private int type;
    /**
     * Status of the check item, carried as an int code; its values are not given here.
     */
    private int state;
    /**
     * Free text entered for the item; it may be null.
     */
    private String description;

    public void setId(int id) {
        this.id = id;
    }

    public void setWorksheetId(int worksheetId) {
        this.worksheetId = worksheetId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setDateItemId(int dateItemId) {
        this.dateItemId = dateItemId;
    }

    public void setDateItemName(String dateItemName) {
        this.dateItemName = dateItemName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
