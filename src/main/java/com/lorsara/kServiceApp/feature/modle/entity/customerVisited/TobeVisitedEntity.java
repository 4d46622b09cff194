/*
 * A read-only record of one monthly visit task, holding the assigned and completed counts and the
 * operable flag that the list uses.
 */
package com.lorsara.kServiceApp.feature.modle.entity.customerVisited;

/**
 * 待拜访列表. One visit task of a month: how many visits were assigned and how many are done. operable
 * 1 lets the staff member visit now, 2 shows the button disabled.
 */
public class TobeVisitedEntity {

    private int id;
    private String name;
    private String propertyProjectName;
    /**
     * Completed count is stored next to assignAmount rather than computed. For example, 3 of 5
     * means completeAmount 3 and assignAmount 5; nothing here checks that it stays at or below the
     * assigned count.
     */
    private int completeAmount;
    private int assignAmount;
    private int month;
    private String employeeName;
    /**
     * Only the values 1 and 2 carry a meaning in the class comment. Any other value, including 0
     * when the field is absent, has no meaning defined here.
     */
    private int operable;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPropertyProjectName() {
        return propertyProjectName;
    }

    public int getCompleteAmount() {
        return completeAmount;
    }

    public int getAssignAmount() {
        return assignAmount;
    }

    public int getMonth() {
        return month;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public int getOperable() {
        return operable;
    }
}
