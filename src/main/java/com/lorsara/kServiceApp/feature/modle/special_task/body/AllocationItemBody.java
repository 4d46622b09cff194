/*
 * Mutable holder for one allocation entry. It carries ids for the work item, employee, position
 * and task item division, along with a description, a required time stored as text, a required
 * upload media type code and a list of attached media. It has only getters and setters, with no
 * validation.
 */
package com.lorsara.kServiceApp.feature.modle.special_task.body;

import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;

import java.util.List;

public class AllocationItemBody {
    /**
     * workItemId : 0
     * employeeId : 0
     * positionId : 0
     * description :
     * requiredTime :
     * taskItemDivisionId : 0
     * requiredUploadMediaType : 0
     */

    private int workItemId;
    private int employeeId;
    private int positionId;
    private String description;
    /**
     * Kept as a String, so its format is whatever the caller supplies, and nothing here parses it.
     */
    private String requiredTime;
    private int taskItemDivisionId;
    /**
     * An int code that defaults to 0. This class stores it but never interprets it.
     */
    private int requiredUploadMediaType;
    /**
     * Stays null until setMedias is called. Unlike the other fields, it does not appear in the
     * sample listing above.
     */
    private List<ItemMediaBody> medias;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public void setRequiredTime(String requiredTime) {
        this.requiredTime = requiredTime;
    }

    public int getTaskItemDivisionId() {
        return taskItemDivisionId;
    }

    public void setTaskItemDivisionId(int taskItemDivisionId) {
        this.taskItemDivisionId = taskItemDivisionId;
    }

    public int getRequiredUploadMediaType() {
        return requiredUploadMediaType;
    }

    public void setRequiredUploadMediaType(int requiredUploadMediaType) {
        this.requiredUploadMediaType = requiredUploadMediaType;
    }

    public List<ItemMediaBody> getMedias() {
        return medias;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getMedias.
     */
    public void setMedias(List<ItemMediaBody> medias) {
        this.medias = medias;
    }
}
