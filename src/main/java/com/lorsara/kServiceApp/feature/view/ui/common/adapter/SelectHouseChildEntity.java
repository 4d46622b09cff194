/*
 * Model for one room, the second level of a room tree, which also serves as one choice in a
 * filter. It can be passed between screens either as a Parcelable or through Java serialization.
 * Inside the tree adapter it always reports the child row type.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @file SelectHouseChildEntity
 * @desc 第二级的房间（也用作筛选条件的一项）
 */
public class SelectHouseChildEntity implements Parcelable, Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {

    /**
     * Written to and read from the parcel first, so it must stay first in both writeToParcel and
     * the Parcel constructor.
     */
    private int id;
    private String name;

    public SelectHouseChildEntity() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Item type 1 equals RoomTreeAdapter.TYPE_CHILD.
     */
    @Override
    public int getItemType() {
        return RoomTreeAdapter.TYPE_CHILD;
    }

    /**
     * No file descriptors are written, so the flag word is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here (id, then name) must match the read order in the Parcel
        // constructor, or the values come back swapped or corrupt.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected SelectHouseChildEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<SelectHouseChildEntity> CREATOR = new Creator<SelectHouseChildEntity>() {
        @Override
        public SelectHouseChildEntity createFromParcel(Parcel source) {
            return new SelectHouseChildEntity(source);
        }

        @Override
        public SelectHouseChildEntity[] newArray(int size) {
            return new SelectHouseChildEntity[size];
        }
    };
}
