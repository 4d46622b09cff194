/*
 * Holds the full detail of one work item, read-only through getters, and parcels it so it can
 * travel inside Android bundles. writeToParcel writes five ints, then thirteen strings, then the
 * bright spot media list, and the protected constructor reads them back in the same order. The
 * media list goes through writeTypedList and createTypedArrayList with the nested class's CREATOR,
 * so each element must be a BrightSpotMediasEntity. Fields are assigned only in the Parcel
 * constructor, so an instance built with the no-argument constructor holds 0 and null.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe: 工作项详情. The detail of one work item. Parcelable because the drafts bodies parcel it
 * with the rest of a saved form.
 */
public class WorkItemDetailDataEntity implements Parcelable {

    private int id;
    private int type;
    private int showState;
    /**
     * An int code; this class does not check its range.
     */
    private int requiredUploadMediaType;
    private int taskItemDivisionId;
    private String name;
    private String description;
    private String taskDescription;
    private String questionType;
    private String regular;
    private String checkStandard;
    private String assignByEmployeeName;
    private String assignToEmployeeName;
    private String createdIn;
    private String requiredTime;
    private String finishedTime;
    private String auditedTime;
    /**
     * The brightSpot text and brightSpotMedias are separate fields, so either may be set without
     * the other.
     */
    private String brightSpot;
    /**
     * Null unless filled. writeTypedList writes a null list as a length of -1, and
     * createTypedArrayList reads that back as null, so null survives a round trip.
     */
    private List<BrightSpotMediasEntity> brightSpotMedias;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getShowState() {
        return showState;
    }

    public int getRequiredUploadMediaType() {
        return requiredUploadMediaType;
    }

    public int getTaskItemDivisionId() {
        return taskItemDivisionId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getRegular() {
        return regular;
    }

    public String getCheckStandard() {
        return checkStandard;
    }

    public String getAssignByEmployeeName() {
        return assignByEmployeeName;
    }

    public String getAssignToEmployeeName() {
        return assignToEmployeeName;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public String getAuditedTime() {
        return auditedTime;
    }

    public String getBrightSpot() {
        return brightSpot;
    }

    public List<BrightSpotMediasEntity> getBrightSpotMedias() {
        return brightSpotMedias;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * The read order in the Parcel constructor must match this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Worked case: id 7 and then type 2 are written as two ints; if the constructor read type
        // before id, it would get 7 as type and 2 as id.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.showState);
        dest.writeInt(this.requiredUploadMediaType);
        dest.writeInt(this.taskItemDivisionId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.taskDescription);
        dest.writeString(this.questionType);
        dest.writeString(this.regular);
        dest.writeString(this.checkStandard);
        dest.writeString(this.assignByEmployeeName);
        dest.writeString(this.assignToEmployeeName);
        dest.writeString(this.createdIn);
        dest.writeString(this.requiredTime);
        dest.writeString(this.finishedTime);
        dest.writeString(this.auditedTime);
        dest.writeString(this.brightSpot);
        // Each element is written through BrightSpotMediasEntity.writeToParcel, so changing that
        // class's field order also changes this parcel.
        dest.writeTypedList(this.brightSpotMedias);
    }

    /**
     * Leaves every field 0 or null; with no setters, such an instance stays empty.
     */
    public WorkItemDetailDataEntity() {
    }

    protected WorkItemDetailDataEntity(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.showState = in.readInt();
        this.requiredUploadMediaType = in.readInt();
        this.taskItemDivisionId = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.taskDescription = in.readString();
        this.questionType = in.readString();
        this.regular = in.readString();
        this.checkStandard = in.readString();
        this.assignByEmployeeName = in.readString();
        this.assignToEmployeeName = in.readString();
        this.createdIn = in.readString();
        this.requiredTime = in.readString();
        this.finishedTime = in.readString();
        this.auditedTime = in.readString();
        this.brightSpot = in.readString();
        // Uses BrightSpotMediasEntity.CREATOR to rebuild each element, and the list comes back as
        // an ArrayList.
        this.brightSpotMedias = in.createTypedArrayList(BrightSpotMediasEntity.CREATOR);
    }

    /**
     * The platform finds this static field by the exact name CREATOR; newArray serves typed array
     * reads.
     */
    public static final Creator<WorkItemDetailDataEntity> CREATOR = new Creator<WorkItemDetailDataEntity>() {
        @Override
        public WorkItemDetailDataEntity createFromParcel(Parcel source) {
            return new WorkItemDetailDataEntity(source);
        }

        @Override
        public WorkItemDetailDataEntity[] newArray(int size) {
            return new WorkItemDetailDataEntity[size];
        }
    };

    /**
     * One media file of the bright spot; type is the media type the photo view shows it with.
     */
    public static class BrightSpotMediasEntity implements Parcelable {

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

        /**
         * Instances built here have type 0 and url null, and nothing else in the class sets them.
         */
        public BrightSpotMediasEntity() {
        }

        /**
         * Called through CREATOR for each list element; reading url before type would misalign
         * every later read in the same parcel.
         */
        protected BrightSpotMediasEntity(Parcel in) {
            this.type = in.readInt();
            this.url = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the outer Parcel constructor to rebuild list elements.
         */
        public static final Creator<BrightSpotMediasEntity> CREATOR = new Creator<BrightSpotMediasEntity>() {
            @Override
            public BrightSpotMediasEntity createFromParcel(Parcel source) {
                return new BrightSpotMediasEntity(source);
            }

            @Override
            public BrightSpotMediasEntity[] newArray(int size) {
                return new BrightSpotMediasEntity[size];
            }
        };
    }
}
