/*
 * Room entity for the eaf_localtask table, storing one locally queued record tied to a worksheet,
 * plan point, point and device, with a text body, a current and a previous numeric value, a unit
 * and a type code. Unlike the other entities here it is not Serializable.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "eaf_localtask")
public class LocalTask {
    /**
     * Room generates the key on insert when id is left at 0, so new rows can leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long deviceId;
    private long worksheetId;
    private long planPointId;
    private String localTaskBody;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    /**
     * pointId, number, lastNumber and unit are declared among the accessors but are still ordinary
     * stored columns.
     */
    private long pointId;
    /**
     * number and lastNumber are separate doubles; nothing here computes one from the other.
     */
    private double number;

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public double getLastNumber() {
        return lastNumber;
    }

    public void setLastNumber(double lastNumber) {
        this.lastNumber = lastNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private double lastNumber;
    private String unit;
    /**
     * insert localTask type
     */
    private int type;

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

    public String getLocalTaskBody() {
        return localTaskBody;
    }

    public void setLocalTaskBody(String localTaskBody) {
        this.localTaskBody = localTaskBody;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
