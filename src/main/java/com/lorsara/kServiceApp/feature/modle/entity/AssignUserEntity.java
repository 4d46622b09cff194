/*
 * Plain data holder that extends DataListEntity from the wheel picker's data package, so an
 * instance can go into that picker's data list. Each getter and setter stores or returns its value
 * unchanged, with no checks, so int fields read 0 and String fields read null until set.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

/**
 * Describe: 待分配人员实例
 */
public class AssignUserEntity extends DataListEntity {

    /**
     * An id that is never set reads as 0, the int default, so code cannot tell an unset id from a
     * real id of 0.
     */
    private int departmentId;
    private int secUserId;
    private int propertyProjectId;
    private int dutyId;
    private int departmentPositionDutyId;
    /**
     * Kept apart from departmentId, and nothing here keeps the two in step, so setting one leaves
     * the other as it was.
     */
    private String departmentName;
    /**
     * An int code paired with the number string in certificateNo; this class does not interpret
     * the codes.
     */
    private int certificateType;
    private String certificateNo;
    private int positionId;
    private String framePath;
    /**
     * Raw int with no range check: setState accepts any value.
     */
    private int state;
    private String description;

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public int getSecUserId() {
        return secUserId;
    }

    public void setSecUserId(int secUserId) {
        this.secUserId = secUserId;
    }

    public int getPropertyProjectId() {
        return propertyProjectId;
    }

    public void setPropertyProjectId(int propertyProjectId) {
        this.propertyProjectId = propertyProjectId;
    }

    public int getDutyId() {
        return dutyId;
    }

    public void setDutyId(int dutyId) {
        this.dutyId = dutyId;
    }

    public int getDepartmentPositionDutyId() {
        return departmentPositionDutyId;
    }

    public void setDepartmentPositionDutyId(int departmentPositionDutyId) {
        this.departmentPositionDutyId = departmentPositionDutyId;
    }


    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getFramePath() {
        return framePath;
    }

    public void setFramePath(String framePath) {
        this.framePath = framePath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
