/*
 * A write-only result row for one meter-reading device of a plan point, filled through setters by
 * the DAO and read by name by the H5 page.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

/**
 * Row of the query EafPlanPointDeviceDao.queryPointDevice: a device of a plan point under the
 * names the offline H5 page reads (deviceLedgerId, deviceLedgerName, deviceLedgerType).
 */
public class EafMeterReadingDevicesResult extends EafRow {
    /**
     * Ids are int here, while EafPointDevice holds the same ids as long.
     */
    private int id;
    /**
     * Carries a device type value under the name the page expects.
     */
    private int deviceLedgerType;
    private int worksheetId;
    private int planPointId;
    private int pointId;
    private String pointName;
    /**
     * Carries a device id value under the name the page expects.
     */
    private int deviceLedgerId;
    private String deviceLedgerName;
    private int state;
    private String description;
    /**
     * Unit text for the device's energy type; it may be null.
     */
    private String energyTypeUnit;

    public void setId(int id) {
        this.id = id;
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
