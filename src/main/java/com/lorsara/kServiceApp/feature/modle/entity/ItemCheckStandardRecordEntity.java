/*
 * Carries one record row for display: ids, company, project and employee names, state,
 * description, meta timestamps kept as strings, and a list of attached media entries. Plain
 * accessors set and read every field with no checks.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

/**
 * Describe: 巡检记录条目展示
 */
public class ItemCheckStandardRecordEntity {

    private int taskItemDivisionId;
    private String companyName;
    private String propertyProjectName;
    private String employeeName;
    /**
     * Int state with no range check; any value can be set.
     */
    private int state;
    private String description;
    private int id;
    /**
     * Timestamps are held as raw strings, so nothing here parses them or handles time zones;
     * compare or format them elsewhere.
     */
    private String metaCreated;
    private String metaUpdated;
    /**
     * Int flag stored next to the meta timestamps; this class does not interpret its values.
     */
    private int metaLogicFlag;
    /**
     * Written through setMediaData and read through getMediaEntities, which returns the same list
     * reference, or null until it is set.
     */
    private List<ItemCheckStandardRecordMediaEntity> mediaEntities;

    public int getTaskItemDivisionId() {
        return taskItemDivisionId;
    }

    public void setTaskItemDivisionId(int taskItemDivisionId) {
        this.taskItemDivisionId = taskItemDivisionId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPropertyProjectName() {
        return propertyProjectName;
    }

    public void setPropertyProjectName(String propertyProjectName) {
        this.propertyProjectName = propertyProjectName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMetaCreated() {
        return metaCreated;
    }

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public String getMetaUpdated() {
        return metaUpdated;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
    }

    public int getMetaLogicFlag() {
        return metaLogicFlag;
    }

    public void setMetaLogicFlag(int metaLogicFlag) {
        this.metaLogicFlag = metaLogicFlag;
    }

    /**
     * Stores the caller's list reference, not a copy, so any later change the caller makes to that
     * list shows through getMediaEntities.
     */
    public void setMediaData(List<ItemCheckStandardRecordMediaEntity> mediaEntities) {
        this.mediaEntities = mediaEntities;
    }

    public List<ItemCheckStandardRecordMediaEntity> getMediaEntities() {
        return mediaEntities;
    }
}
