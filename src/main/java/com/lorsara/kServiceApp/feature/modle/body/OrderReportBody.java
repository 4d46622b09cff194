/*
 * Collects a report request through setters; every field starts at 0 or null, so a field the
 * caller never sets keeps that default.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 工单上报参数. The report, transfer or delay request of a work sheet; delayTime is sent only with a
 * delay.
 */
public class OrderReportBody {

    private int id;
    private int employeeId;
    private String description;
    private List<ItemWorksheetMediaBody> medias;
    /**
     * Stays null unless setDelayTime is called.
     */
    private String delayTime;

    /**
     * id is the only field with a getter; the others can be written but not read back through this
     * class.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMedias(List<ItemWorksheetMediaBody> medias) {
        this.medias = medias;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }
}
