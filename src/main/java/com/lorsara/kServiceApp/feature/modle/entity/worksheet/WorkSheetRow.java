/*
 * Base row carrying the location, time and type fields common to several list rows; subclasses
 * such as WorkSheetEntity.EntitiesBean add their own fields and reuse getShowState. Every value is
 * read-only here and returned exactly as stored, times included, which stay strings.
 */
package com.lorsara.kServiceApp.feature.modle.entity.worksheet;

import java.util.List;

/**
 * The fields every work sheet list row has (work sheet lists, dispatch centre, project work orders
 * and their published tasks): where, when, the kind of sheet and the state it shows.
 */
public class WorkSheetRow {
    private int id;
    private String buildingName;
    private String houseName;
    private String createdIn;
    private String requiredTime;
    private String completeTime;
    private int rangeType;
    private int originType;
    private int showState;
    /**
     * Null until filled; getTag hands out this same list, so a caller that changes it changes the
     * row.
     */
    private List<String> tag;

    public int getId() {
        return id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public int getRangeType() {
        return rangeType;
    }

    public int getOriginType() {
        return originType;
    }

    public int getShowState() {
        return showState;
    }

    public List<String> getTag() {
        return tag;
    }
}
