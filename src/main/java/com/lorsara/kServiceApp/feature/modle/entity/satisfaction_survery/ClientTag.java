/*
 * Carries one survey message row: ids, location (project, building, room), resident name and type
 * code, creation and expiry times, score and status. Every field is read-only through getters.
 */
package com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery;

/**
 * 满意度调查消息. One survey message of the list. type picks the row kind (1 and 2 open the detail, 3 the
 * appeal), status is the audit state and residentType the owner type code.
 */
public class ClientTag {

    private int id;
    private int type;
    /**
     * Passed through as a string; this class gives ext1 no meaning of its own.
     */
    private String ext1;
    private String projectName;
    private String buildingName;
    private String roomNo;
    private String name;
    private int residentType;
    private String metaCreated;
    private String expireTime;
    /**
     * A String, unlike the int score of SurveyAnswerOwnerHistoryEntity, so it need not parse as a
     * number.
     */
    private String score;
    private int status;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getExt1() {
        return ext1;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getName() {
        return name;
    }

    public int getResidentType() {
        return residentType;
    }

    public String getMetaCreated() {
        return metaCreated;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }
}
