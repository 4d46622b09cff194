/*
 * A data object for the pickers and lists that can be written to a Parcel and rebuilt from it,
 * holding nested entities of the same type in userList. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. userList goes through CREATOR, so the nesting can be
 * any depth. toString returns the name, which is the text a WheelPicker shows for the item.
 */
package com.lorsara.lib_ui.widget.wheelpicker.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel/list entry: a department with its people (userList), or a person with their duty
 * status (arrange_status) and department (departid).
 */
public class DataListEntity implements Parcelable {

    private String id;
    private String name;
    private String arrange_status;
    private String departid;
    private boolean check;
    private String position;
    private ArrayList<DataListEntity> userList = new ArrayList<>();

    public DataListEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a change to one must be
     * made in both.
     */
    protected DataListEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        arrange_status = in.readString();
        departid = in.readString();
        // check travels as one byte, 1 for true and 0 for false.
        check = in.readByte() != 0;
        position = in.readString();
        // Rebuilds the nested entities with this class's own CREATOR, matching the writeTypedList
        // call in writeToParcel.
        userList = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<DataListEntity> CREATOR = new Creator<DataListEntity>() {
        @Override
        public DataListEntity createFromParcel(Parcel in) {
            return new DataListEntity(in);
        }

        @Override
        public DataListEntity[] newArray(int size) {
            return new DataListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Only strings, a byte and a typed list are written, with no file descriptors, so there
        // are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(arrange_status);
        dest.writeString(departid);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(position);
        dest.writeTypedList(userList);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArrange_status() {
        return arrange_status;
    }

    public void setArrange_status(String arrange_status) {
        this.arrange_status = arrange_status;
    }

    public String getDepartid() {
        return departid;
    }

    public void setDepartid(String departid) {
        this.departid = departid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public ArrayList<DataListEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<DataListEntity> userList) {
        // Copies into a new ArrayList, so later changes to the passed list do not reach this
        // entity; passing a null list throws NullPointerException.
        this.userList = new ArrayList<>(userList);
    }

    @Override
    public String toString() {
        return name;
    }
}
