/*
 * A write-only result row for one check item. It adds planPointDeviceId to the item columns, and
 * the DAO fills every field through a setter.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDeviceItemDao.queryPlanPointDeviceItemResult: a check item of a
 * device with the id of the device of the latest sheet row of its point (planPointDeviceId).
 */
public class PlanPointDeviceItemResult extends EafRow {
    /**
     * The row id is long here while the other ids are int, in contrast with EafPointDeviceItem,
     * where every id is long.
     */
    private long id;
    private int worksheetId;
    private int deviceId;
    /**
     * The only field not in EafPointDeviceItem. It links the item to one device row so that the
     * page can match the item to that device.
     */
    private int planPointDeviceId;
    private int itemId;
    private int dateItemId;
    private String dateItemName;
    private int type;
    private String unit;
    /**
     * Display texts copied from the item row; both may be null.
     */
    private String zeroShowText;
    private String oneShowText;
    private int state;
    private String description;

    public void setId(long id) {
        this.id = id;
    }

    public void setWorksheetId(int worksheetId) {
        this.worksheetId = worksheetId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlanPointDeviceId(int planPointDeviceId) {
        this.planPointDeviceId = planPointDeviceId;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setZeroShowText(String zeroShowText) {
        this.zeroShowText = zeroShowText;
    }

    public void setOneShowText(String oneShowText) {
        this.oneShowText = oneShowText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
