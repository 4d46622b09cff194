/*
 * Carries one media entry as three values, type, url and sort, and moves them through an Android
 * Parcel. writeToParcel and the protected Parcel constructor are a matched pair, and CREATOR is
 * the hook the platform uses to rebuild instances, including arrays through newArray.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 附件参数. One uploaded media file of a form: its media type, url and position in the upload
 * order. Parcelable because the drafts bodies parcel their media lists.
 */
public class ItemMediaBody implements Parcelable {

    private int type;
    private String url;
    private int sort;

    public ItemMediaBody(int type, String url, int sort) {
        this.type = type;
        this.url = url;
        this.sort = sort;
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
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeInt(this.sort);
    }

    /**
     * Reads type, url and sort in the order written; reading a string where an int was written
     * would shift every later value.
     */
    protected ItemMediaBody(Parcel in) {
        this.type = in.readInt();
        this.url = in.readString();
        this.sort = in.readInt();
    }

    /**
     * Android looks this static field up by the exact name CREATOR when it unparcels the class, so
     * renaming it breaks reading.
     */
    public static final Creator<ItemMediaBody> CREATOR = new Creator<ItemMediaBody>() {
        @Override
        public ItemMediaBody createFromParcel(Parcel source) {
            return new ItemMediaBody(source);
        }

        @Override
        public ItemMediaBody[] newArray(int size) {
            return new ItemMediaBody[size];
        }
    };
}
