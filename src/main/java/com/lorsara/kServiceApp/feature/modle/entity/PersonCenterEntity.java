/*
 * Read-only profile view; no code here assigns the fields, so each one reads as null until filled
 * from outside.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

/**
 * Describe: 个人中心. The person centre data of the signed-in staff member; dutys holds one name per
 * duty.
 */
public class PersonCenterEntity {

    private String trueName;
    private String phone;
    private String positionName;
    /**
     * Null, not empty, when never filled; check it before iterating.
     */
    private List<String> dutys;

    public String getTrueName() {
        return trueName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPositionName() {
        return positionName;
    }

    public List<String> getDutys() {
        return dutys;
    }
}
