package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDeviceItemDao.queryPlanPointDeviceItemResult: a check item of a
 * device with the id of the device of the latest sheet row of its point (planPointDeviceId).
 */
public class PlanPointDeviceItemResult {
    private long id;
    private int worksheetId;
    private int deviceId;
    private int planPointDeviceId;
    private int itemId;
    private int dateItemId;
    private String dateItemName;
    private int type;
    private String unit;
    private String zeroShowText;
    private String oneShowText;
    private int state;
    private String description;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String metaCreated;
    private String metaUpdated;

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

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
    }
}
