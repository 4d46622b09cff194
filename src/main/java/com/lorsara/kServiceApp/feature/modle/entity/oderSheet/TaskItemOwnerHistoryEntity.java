/*
 * Holds the id, name, visit time and employee name of one past visit, all read-only. The visit
 * time stays an unparsed string.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

/**
 * A past visit of a house, shown in the owner history.
 */
public class TaskItemOwnerHistoryEntity {
    private int id;
    private String name;
    private String visitTime;
    private String employeeName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getEmployeeName() {
        return employeeName;
    }
}
