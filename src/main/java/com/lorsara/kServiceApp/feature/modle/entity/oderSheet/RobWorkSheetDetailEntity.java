/*
 * Read model for one worksheet's detail: project, building and house location, category, requester
 * contact, timing, upload requirements, and the scene media attached to it. All fields are read
 * through getters only, and getPaths flattens the media entities into a list of their URLs.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import com.lorsara.kServiceApp.feature.modle.entity.SceneMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class RobWorkSheetDetailEntity {

    private String createByName;
    private String createdIn;
    private String description;
    private int showState;
    private int propertyProjectId;
    private String propertyProjectName;
    /**
     * The end time exists both as an int stamp and as a display string. The class never converts
     * between them, so either may be set without the other.
     */
    private int endTimeStamp;
    private String endTime;
    private int id;
    private int groupId;
    private int buildingId;
    private int houseId;
    private String buildingName;
    private String houseName;
    private int originType;
    private int worksheetDivisionId;
    private String secondCategory;
    private String topCategory;
    private int worksheetDivisionCategoryId;
    private int rangeType;
    private String requiredTime;
    private int requiredUploadMediaType;
    private String ownerName;
    private String phone;
    private String visitTime;
    /**
     * type and mediaType are stored raw, with no label mapping in this class.
     */
    private int type;
    private String mediaType;
    private List<SceneMediaEntity> sceneMedia;

    /**
     * leftTime is a plain int returned as is; no countdown is computed from endTimeStamp here.
     */
    private int leftTime;
    public int getId() {
        return id;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public String getDescription() {
        return description;
    }

    public int getPropertyProjectId() {
        return propertyProjectId;
    }

    public String getPropertyProjectName() {
        return propertyProjectName;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getCreateByName() {
        return createByName;
    }

    public int getOriginType() {
        return originType;
    }

    public int getWorksheetDivisionId() {
        return worksheetDivisionId;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public int getWorksheetDivisionCategoryId() {
        return worksheetDivisionCategoryId;
    }

    public int getRangeType() {
        return rangeType;
    }

    public String getRequiredTime() {
        return requiredTime;
    }


    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public int getType() {
        return type;
    }

    public String getMediaType() {
        return mediaType;
    }

    public int getShowState() {
        return showState;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEndTimeStamp() {
        return endTimeStamp;
    }

    public int getRequiredUploadMediaType() {
        return requiredUploadMediaType;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public List<SceneMediaEntity> getSceneMedia() {
        return sceneMedia;
    }

    /**
     * Returns a new ArrayList on each call, so callers may modify it without touching sceneMedia.
     * A null sceneMedia gives an empty list rather than null. Otherwise there is one URL per
     * entity, in media order, so three media give three entries. Whatever getUrl returns is added
     * unchecked.
     */
    public ArrayList<String> getPaths(){
        ArrayList<String> list = new ArrayList<>();
        if (sceneMedia == null){
            return  list;
        }
        for (SceneMediaEntity entity:sceneMedia){
            list.add(entity.getUrl());
        }
        return list ;
    }
}
