/*
 * Submission parameters for reporting a problem. It carries the work item id, a department
 * position duty id, employee and project ids, a description, a required time kept as a string, a
 * division id, a required media-type code and the attached media list. It is a plain holder of
 * protected fields, each with a getter and setter pair. Nothing is validated: ints stay 0 and the
 * strings and list stay null until set.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 上报问题提交参数
 */

public class WelvoVexBody {
    protected int workitemId;
    protected int departmentPositionDutyId;
    protected String description;
    /**
     * requiredTime is stored exactly as given; no format is checked or parsed here.
     */
    protected String requiredTime;
    protected int taskItemDivisionId;
    protected int requiredUploadMediaType;
    protected int employeeId;
    protected int propertyProjectId;
    protected List<ItemMediaBody> medias;

    public int getWorkitemId() {
        return workitemId;
    }

    public void setWorkitemId(int workitemId) {
        this.workitemId = workitemId;
    }

    public int getDepartmentPositionDutyId() {
        return departmentPositionDutyId;
    }

    public void setDepartmentPositionDutyId(int departmentPositionDutyId) {
        this.departmentPositionDutyId = departmentPositionDutyId;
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

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getPropertyProjectId() {
        return propertyProjectId;
    }

    public void setPropertyProjectId(int propertyProjectId) {
        this.propertyProjectId = propertyProjectId;
    }

    public List<ItemMediaBody> getMedias() {
        return medias;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list also appear in this body.
     */
    public void setMedias(List<ItemMediaBody> medias) {
        this.medias = medias;
    }
}
