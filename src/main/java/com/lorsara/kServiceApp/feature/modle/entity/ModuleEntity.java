/*
 * Carries four text fields of a home module and parcels them so the values survive being passed
 * between Android components. writeToParcel writes name, title, icon and secSysFrame_id in that
 * order, and the protected constructor reads them back in the same order. The public no-argument
 * constructor leaves all four null, and nothing else in the class sets them.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 模块. One module of the home grid. Parcelable because the grid fragment gets its modules
 * in a parcelable array list argument.
 */
public class ModuleEntity implements Parcelable {

    private String name;
    private String title;
    private String icon;
    /** The permission row of the module, as MainEntity's; the screen it opens reads it as "id". */
    private String secSysFrame_id;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getSecSysFrame_id() {
        return secSysFrame_id;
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
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.secSysFrame_id);
    }

    public ModuleEntity() {
    }

    protected ModuleEntity(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.secSysFrame_id = in.readString();
    }

    /**
     * The platform looks up this static field by the exact name CREATOR to rebuild instances, and
     * uses newArray to make typed arrays.
     */
    public static final Creator<ModuleEntity> CREATOR = new Creator<ModuleEntity>() {
        @Override
        public ModuleEntity createFromParcel(Parcel source) {
            return new ModuleEntity(source);
        }

        @Override
        public ModuleEntity[] newArray(int size) {
            return new ModuleEntity[size];
        }
    };
}
