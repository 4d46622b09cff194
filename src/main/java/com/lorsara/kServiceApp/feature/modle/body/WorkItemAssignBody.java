/*
 * Gathers the assignment of one work item through setters, with getters only for the three ids.
 * Fields start at 0 or null, so an id that is never set stays 0.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 工作项分配参数. Assigns one work item to an employee in a position, with a description and the
 * uploaded media. The fields are protected because the drafts body that extends this class
 * parcels them itself.
 */
public class WorkItemAssignBody {

    protected int workItemId;
    protected int employeeId;
    protected int positionId;
    protected String description;
    /**
     * setMedias stores the caller's list reference, not a copy, so later changes the caller makes
     * to that list show up here.
     */
    protected List<ItemMediaBody> medias;

    public int getWorkItemId() {
        return workItemId;
    }

    public void setWorkItemId(int workItemId) {
        this.workItemId = workItemId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMedias(List<ItemMediaBody> medias) {
        this.medias = medias;
    }
}
