/*
 * Read-only person record: nothing in the class assigns the fields, so getters return 0 or null
 * unless the object is filled from outside.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 值班人员. One person who can take a task; departmentName is the full department path,
 * joined with "-".
 */
public class DutyPersonEntity {

    private int id;
    private String name;
    private int departmentId;
    private String departmentName;
    private int positionId;
    /**
     * An int flag; the class itself attaches no meaning to its values.
     */
    private int onDuty;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getPositionId() {
        return positionId;
    }

    public int getOnDuty() {
        return onDuty;
    }
}
