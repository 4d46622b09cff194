/*
 * Row model for a worksheet list: identity, category, location, timing and payment fields. Each
 * field is exposed through a getter, with no setters or derived values, so every value is returned
 * exactly as stored.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import java.util.List;

public class RobWorkSheetEntity {

    private int id;
    private int originType;
    private String topCategory;
    private String secondCategory;
    private int rangeType;
    private String description;
    private int showState;
    private String propertyProjectName;
    private int buildingId;
    private int houseId;
    private String buildingName;
    private String houseName;
    private String createdIn;
    /**
     * End time appears as both an int stamp and a string, and leftTime is a separate int; none of
     * them is computed from another here.
     */
    private int endTimeStamp;
    private String endTime;
    /**
     * Payment values are raw ints: needPay, money, payMoney and payState carry no unit conversion,
     * formatting or consistency check between them.
     */
    private int needPay;
    private int money;
    private int payMoney;
    private int payState;

    private int leftTime;
    /**
     * tag is returned as the stored reference, so it may be null, and changes made to the returned
     * list reach this object.
     */
    private List<String> tag;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public int getRangeType() {
        return rangeType;
    }

    public int getOriginType() {
        return originType;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getPropertyProjectName() {
        return propertyProjectName;
    }

    public int getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public int getNeedPay() {
        return needPay;
    }

    public int getMoney() {
        return money;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public int getPayState() {
        return payState;
    }

    public int getShowState() {
        return showState;
    }

    public List<String> getTag() {
        return tag;
    }
}
