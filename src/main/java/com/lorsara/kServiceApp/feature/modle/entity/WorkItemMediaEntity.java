/*
 * Plain data holders for the media of a work item, both written to and rebuilt from an Android
 * Parcel. The outer class writes its list by delegating each element to MediaEntity, so a parcel
 * holds a list count followed by each element's int type and string url. No setters are shown, so
 * content enters only through the Parcel constructors; the default constructors leave every field
 * at its default.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe: 工作项附件. The media files of a work item. Parcelable because the drafts bodies parcel it
 * with the rest of a saved form.
 */
public class WorkItemMediaEntity implements Parcelable {

    /**
     * Null after the default constructor, and getEntities returns it as is, so callers must allow
     * for null as well as empty.
     */
    private List<MediaEntity> entities;

    public List<MediaEntity> getEntities() {
        return entities;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    /**
     * The read order in the Parcel constructor must match this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Android's writeTypedList writes -1 for a null list, and createTypedArrayList turns that
        // back into null, so a null list survives the round trip as null rather than becoming
        // empty.
        dest.writeTypedList(this.entities);
    }

    public WorkItemMediaEntity() {
    }

    protected WorkItemMediaEntity(Parcel in) {
        // Each element is rebuilt through MediaEntity.CREATOR, so MediaEntity's own write and read
        // order governs the bytes of every element.
        this.entities = in.createTypedArrayList(MediaEntity.CREATOR);
    }

    /**
     * Android finds this through reflection by its exact name CREATOR, so the field must stay
     * public, static and named this way.
     */
    public static final Creator<WorkItemMediaEntity> CREATOR = new Creator<WorkItemMediaEntity>() {
        @Override
        public WorkItemMediaEntity createFromParcel(Parcel source) {
            return new WorkItemMediaEntity(source);
        }

        @Override
        public WorkItemMediaEntity[] newArray(int size) {
            return new WorkItemMediaEntity[size];
        }
    };

    /**
     * One media file; type 2 is a picture and 4 a video.
     */
    public static class MediaEntity implements Parcelable {

        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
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
        }

        public MediaEntity() {
        }

        protected MediaEntity(Parcel in) {
            // Type is read before url because writeToParcel writes the int first; swapping either
            // side misreads the parcel.
            this.type = in.readInt();
            this.url = in.readString();
        }

        public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
            @Override
            public MediaEntity createFromParcel(Parcel source) {
                return new MediaEntity(source);
            }

            @Override
            public MediaEntity[] newArray(int size) {
                return new MediaEntity[size];
            }
        };
    }
}
