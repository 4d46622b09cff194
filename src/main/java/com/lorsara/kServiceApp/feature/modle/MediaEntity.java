/*
 * Holds one media file's address, cover, file type and id, and carries them across Android
 * Parcels. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.lorsara.kServiceApp.feature.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc   : 媒体文件
 */
public class MediaEntity implements Parcelable {
    private String src;//url地址
    private String thumb;//视频的封面 如视频播放才有
    private int file_type;//文件类型 如视频播放才有
    private String id;


    public MediaEntity() {

    }

    /**
     * Reads src, thumb, id, then file_type; if this order drifts from writeToParcel, values land
     * in the wrong fields.
     */
    protected MediaEntity(Parcel in) {
        src = in.readString();
        thumb = in.readString();
        id = in.readString();
        file_type = in.readInt();
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };

    /**
     * Returns an empty string instead of null so callers can use it without a null check; getThumb
     * does the same.
     */
    public String getSrc() {
        return src == null ? "" : src;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public int getFile_type() {
        return file_type;
    }

    /**
     * Unlike src and thumb, this can return null; id has no setter, so only the parcel constructor
     * fills it.
     */
    public String getId() {
        return id;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
        dest.writeString(thumb);
        dest.writeString(id);
        dest.writeInt(file_type);
    }
}
