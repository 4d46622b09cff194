/*
 * Read-only holder for a position record. Every field is a String, ids included, and only getters
 * exist, so no code shown here writes the fields; an unset field reads null.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * 职位实体
 */
public class PositionEntity {
    private String position;
    /**
     * The ids are Strings, so compare them with equals, not ==.
     */
    private String id;
    private String depart;
    private String estate;
    private String departid;
    private String eid;
    private String name;
    private String usertype;
    private String position_id;

    public String getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getDepart() {
        return depart;
    }

    public String getEstate() {
        return estate;
    }

    public String getDepartid() {
        return departid;
    }

    public String getEid() {
        return eid;
    }

    public String getName() {
        return name;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getPosition_id() {
        return position_id;
    }


}
