package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDeviceDao.queryPointDevice: a device of a plan point under the
 * names the offline H5 page reads (deviceLedgerId, deviceLedgerName, deviceLedgerType).
 */
public class EafMeterReadingDevicesResult {
    private int id;
    private String metaCreated;
    private String metaUpdated;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private int deviceLedgerType;
    private int worksheetId;
    private int planPointId;
    private int pointId;
    private String pointName;
    private int deviceLedgerId;
    private String deviceLedgerName;
    private int state;
    private String description;
    private String energyTypeUnit;

    public void setId(int id) {
        this.id = id;
    }

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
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

    public void setDeviceLedgerType(int deviceLedgerType) {
        this.deviceLedgerType = deviceLedgerType;
    }

    public void setWorksheetId(int worksheetId) {
        this.worksheetId = worksheetId;
    }

    public void setPlanPointId(int planPointId) {
        this.planPointId = planPointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setDeviceLedgerId(int deviceLedgerId) {
        this.deviceLedgerId = deviceLedgerId;
    }

    public void setDeviceLedgerName(String deviceLedgerName) {
        this.deviceLedgerName = deviceLedgerName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnergyTypeUnit(String energyTypeUnit) {
        this.energyTypeUnit = energyTypeUnit;
    }
}
