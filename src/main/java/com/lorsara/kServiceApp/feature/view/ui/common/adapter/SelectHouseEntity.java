/*
 * Top-level node in the room tree. It holds a name, a code, and a child list that Gson fills from
 * the JSON field "child". It can be sent through a Parcel. It reports level 0 and item type 0, so
 * RoomTreeAdapter draws it as a group row. copyWithChildren turns the parsed children list into
 * the expandable sub-items that the adapter uses to expand the node.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @file SelectHouseEntity
 * @desc 第一级的房间
 */
public class SelectHouseEntity extends com.chad.library.adapter.base.entity.AbstractExpandableItem<SelectHouseChildEntity>
        implements Parcelable,com.chad.library.adapter.base.entity.MultiItemEntity{

    private String name;
    private String code;
    @com.google.gson.annotations.SerializedName("child")
    private List<SelectHouseChildEntity> children;

    public SelectHouseEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }
    public List<SelectHouseChildEntity> getChildren(){
        return this.children;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only name, code and children are written, in the same order the Parcel constructor reads
     * them back. The expanded state and sub-items are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeTypedList(this.children);
    }

    public SelectHouseEntity() {
    }

    protected SelectHouseEntity(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        // Rebuilds the children with SelectHouseChildEntity.CREATOR, so that type must also be
        // Parcelable.
        this.children = in.createTypedArrayList(SelectHouseChildEntity.CREATOR);
    }

    public static final Creator<SelectHouseEntity> CREATOR = new Creator<SelectHouseEntity>() {
        @Override
        public SelectHouseEntity createFromParcel(Parcel source) {
            return new SelectHouseEntity(source);
        }

        @Override
        public SelectHouseEntity[] newArray(int size) {
            return new SelectHouseEntity[size];
        }
    };

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Returns null when there are no children. Otherwise it returns a new node with the same name
     * and code, with each original child object added as a sub-item.
     */
    public com.chad.library.adapter.base.entity.MultiItemEntity copyWithChildren() {
        SelectHouseEntity cp = new SelectHouseEntity(name,code);
        if(children==null||children.size()==0){
            return null;
        }
        for (SelectHouseChildEntity c:children){
            cp.addSubItem(c);
        }
        return cp;
    }
}
