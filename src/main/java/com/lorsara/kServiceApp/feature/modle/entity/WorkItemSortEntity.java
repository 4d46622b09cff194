/*
 * A sort option with two strings, its display name and its value, passed through a Parcel in the
 * order name, value.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 排序条件. One sort option: name is shown, value is sent as "orderby". Parcelable because
 * the screens hand the options to the sort dialog in a parcelable array list argument.
 */
public class WorkItemSortEntity implements Parcelable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order in the Parcel constructor must match this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both strings may be null; writeString and readString carry null through unchanged.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    public WorkItemSortEntity() {
    }

    protected WorkItemSortEntity(Parcel in) {
        // Same order as writeToParcel: name first, then value.
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * Android locates this by the exact name CREATOR when it rebuilds the array list argument, so
     * it must stay public and static.
     */
    public static final Creator<WorkItemSortEntity> CREATOR = new Creator<WorkItemSortEntity>() {
        @Override
        public WorkItemSortEntity createFromParcel(Parcel source) {
            return new WorkItemSortEntity(source);
        }

        @Override
        public WorkItemSortEntity[] newArray(int size) {
            return new WorkItemSortEntity[size];
        }
    };
}
