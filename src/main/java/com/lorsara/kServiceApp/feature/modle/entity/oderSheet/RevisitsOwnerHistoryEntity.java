/*
 * Holds the date, visit name and employee name of one return visit as plain strings, readable only
 * through getters.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

/**
 * A past return visit of a house, shown in the owner history.
 */
public class RevisitsOwnerHistoryEntity {
    private String revisitDate;
    private String revisitName;
    private String employeeName;

    public String getRevisitDate() {
        return revisitDate;
    }

    public String getRevisitName() {
        return revisitName;
    }

    public String getEmployeeName() {
        return employeeName;
    }
}
