/*
 * Describes one row of the visit registration list and can be passed between Android components as
 * a Parcelable. getStateText turns the worksheetState code into a label, and the other accessors
 * store and return fields unchanged. writeToParcel and the Parcel constructor must handle the
 * seven fields in the same order (an int, five strings, then an int), or values land in the wrong
 * fields when read back.
 */
package com.lorsara.kServiceApp.feature.modle.entity.customerVisited;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 来访登记列表
 */

public class VisitedItemEntity implements Parcelable {


    /**
     * id : 9
     * metaCreated : 2019-03-07T12:05:13
     * metaUpdated : 2019-03-07T12:05:14
     * categoryName : 来访登记
     * requireTime : 2019-03-07
     * worksheetState : 1
     */

    private int id;
    private String metaCreated;
    private String metaUpdated;
    private String categoryName;
    private String requireTime;
    private String employeeName;
    private int worksheetState;

    /**
     * 工单状态 1.已发布2.已分派3.已转单4.已完成5.已回访6.已关闭
     */
    public String getStateText() {
        // Starts empty so a code outside 1 to 6 returns an empty string; for example
        // worksheetState 4 gives "已完成", while 0 or 7 gives "".
        String resultStr = "";
        switch (worksheetState) {
            case 1:
                resultStr = "已发布";
                break;
            case 2:
                resultStr = "已分派";
                break;
            case 3:
                resultStr = "已转单";
                break;
            case 4:
                resultStr = "已完成";
                break;
            case 5:
                resultStr = "已回访";
                break;
            case 6:
                resultStr = "已关闭";
                break;
            default:
        }
        return resultStr;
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getWorksheetState() {
        return worksheetState;
    }

    public void setWorksheetState(int worksheetState) {
        this.worksheetState = worksheetState;
    }



    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order used by the Parcel constructor below, so adding a
        // field means adding it at the same position in both.
        dest.writeInt(this.id);
        dest.writeString(this.metaCreated);
        dest.writeString(this.metaUpdated);
        dest.writeString(this.categoryName);
        dest.writeString(this.requireTime);
        dest.writeString(this.employeeName);
        dest.writeInt(this.worksheetState);
    }

    /**
     * No-arg constructor leaves every field at its default: 0 for the ints and null for the
     * strings.
     */
    public VisitedItemEntity() {
    }

    protected VisitedItemEntity(Parcel in) {
        this.id = in.readInt();
        this.metaCreated = in.readString();
        this.metaUpdated = in.readString();
        this.categoryName = in.readString();
        this.requireTime = in.readString();
        this.employeeName = in.readString();
        this.worksheetState = in.readInt();
    }

    /**
     * Android rebuilds instances through this public static CREATOR field, which the Parcelable
     * contract requires under that exact name.
     */
    public static final Parcelable.Creator<VisitedItemEntity> CREATOR = new Parcelable.Creator<VisitedItemEntity>() {
        @Override
        public VisitedItemEntity createFromParcel(Parcel source) {
            return new VisitedItemEntity(source);
        }

        @Override
        public VisitedItemEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new VisitedItemEntity[size];
        }
    };
}
