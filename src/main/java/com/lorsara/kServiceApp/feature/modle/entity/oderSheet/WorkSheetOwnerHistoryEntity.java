/*
 * Holds the id, category name, require time and employee name of one past work sheet. All are
 * read-only, and the time is kept as an unparsed string.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

/**
 * A past work sheet of a house, shown in the owner history.
 */
public class WorkSheetOwnerHistoryEntity {
    private int id;
    private String categoryName;
    private String requireTime;
    private String employeeName;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public String getEmployeeName() {
        return employeeName;
    }
}
