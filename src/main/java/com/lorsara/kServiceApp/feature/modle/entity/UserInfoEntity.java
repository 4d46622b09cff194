/*
 * Read-only holder for a user profile. Every field is a String except the two int judge counts,
 * and only getters exist, so a field that is never filled reads null, or 0 for the counts.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * 用户信息
 */

public class UserInfoEntity {
    /**
     * The ids are Strings, so compare them with equals, not ==.
     */
    private String position_id;
    private String id;
    private String e_uid;
    private String name;
    private String usertype;
    private String phone;
    private String estate;
    private String head_pic;
    private String position_name;
    private String depart;
    private String company_id;
    private String eid;
    /**
     * judgeTotal and judge are the only int fields; an absent value reads 0, not null.
     */
    private int judgeTotal;
    /**
     * A String flag, so compare its text instead of treating it as a boolean.
     */
    private String is_in_estate;
    private String departid;
    private String e_name;
    private int judge;

    public String getIs_in_estate() {
        return is_in_estate;
    }

    public String getE_uid() {
        return e_uid;
    }

    public String getE_name() {
        return e_name;
    }

    public String getName() {
        return name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getPhone() {
        return phone;
    }

    public String getId() {
        return id;
    }

    public String getEstate() {
        return estate;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getDepart() {
        return depart;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getDepartid() {
        return departid;
    }

    public String getEid() {
        return eid;
    }

    public int getJudge() {
        return judge;
    }

    public int getJudgeTotal() {
        return judgeTotal;
    }
}
