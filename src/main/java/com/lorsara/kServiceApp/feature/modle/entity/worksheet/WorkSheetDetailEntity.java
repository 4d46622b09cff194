/*
 * Carries everything the work sheet detail screens read: identity, location, category and
 * division, requirement codes, owner contact, principal, complainant and assistants, progress
 * steps, scene media, audit state, and a string for each time in the sheet's life. Only the
 * division category id, principal and complainant have setters. getPaths turns the scene media
 * into a list of urls. ProgressBean and its MediasBean can travel between screens as either
 * Parcelable or Serializable.
 */
package com.lorsara.kServiceApp.feature.modle.entity.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.kServiceApp.feature.modle.entity.SceneMediaEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a work sheet (GET /maapi/was/worksheet/{id} and the dispatch detail).
 */
public class WorkSheetDetailEntity {
    /**
     * id is the numeric key while workSheetId is a separate string; neither is derived from the
     * other here.
     */
    private int id;
    private String workSheetId;
    private String description;
    private String propertyProjectName;
    private String buildingName;
    private String houseName;
    /**
     * A String here, unlike the int house ids of OwnerInformationEntity and
     * SearchRoomNumberEntity, so comparing them needs a conversion.
     */
    private String houseId;
    private String createByName;
    private String createdIn;
    /**
     * These int codes each read 0 when not set, the Java default.
     */
    private int originType;
    private int type;
    private int rangeType;
    private String topCategory;
    private String secondCategory;
    /**
     * The division id and its category id are kept apart. Only the category id can be changed,
     * through its setter, and the division id stays as received.
     */
    private int worksheetDivisionId;
    private int worksheetDivisionCategoryId;
    private int requiredUploadMediaType;
    private int requiredPosition;
    private String requiredTime;
    private String visitTime;
    private String ownerName;
    private String phone;
    /**
     * An int id paired with principalName. setPrincipal changes only the id, so the caller must
     * keep the name in step.
     */
    private int principal;
    private String principalName;
    /**
     * Paired the same way: setByTheComplainant changes the id only and leaves
     * byTheComplainantUsername as received.
     */
    private int byTheComplainant;
    private String byTheComplainantUsername;
    /**
     * A single string beside the assistant list; nothing here keeps the two consistent.
     */
    private String assistsName;
    private List<AssistantBean> assistant;
    private List<ProgressBean> progress;
    /**
     * May be null. getPaths handles that case, but getSceneMedia returns the null as is.
     */
    private List<SceneMediaEntity> sceneMedia;
    private int showState;
    private int auditType;
    private int applyValid;
    private boolean canInvalidApplication;
    private boolean reportTextShow;
    /**
     * Each time from here on is a string as received and is null until set; this class does no
     * parsing or ordering of them.
     */
    private String operateTime;
    private String completeTime;
    private String reportTime;
    private String delayTime;
    private String delayApplyTime;
    private String delayDescription;
    private String transferTime;
    private String approveTime;
    private String closeTime;
    private String revisitTime;

    public int getId() {
        return id;
    }

    public String getWorkSheetId() {
        return workSheetId;
    }

    public String getDescription() {
        return description;
    }

    public String getPropertyProjectName() {
        return propertyProjectName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public int getOriginType() {
        return originType;
    }

    public int getType() {
        return type;
    }

    public int getRangeType() {
        return rangeType;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public int getWorksheetDivisionId() {
        return worksheetDivisionId;
    }

    public int getWorksheetDivisionCategoryId() {
        return worksheetDivisionCategoryId;
    }

    public void setWorksheetDivisionCategoryId(int worksheetDivisionCategoryId) {
        this.worksheetDivisionCategoryId = worksheetDivisionCategoryId;
    }

    public int getRequiredUploadMediaType() {
        return requiredUploadMediaType;
    }

    public int getRequiredPosition() {
        return requiredPosition;
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public int getPrincipal() {
        return principal;
    }

    public void setPrincipal(int principal) {
        this.principal = principal;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public int getByTheComplainant() {
        return byTheComplainant;
    }

    public void setByTheComplainant(int byTheComplainant) {
        this.byTheComplainant = byTheComplainant;
    }

    public String getByTheComplainantUsername() {
        return byTheComplainantUsername;
    }

    public String getAssistsName() {
        return assistsName;
    }

    public List<AssistantBean> getAssistant() {
        return assistant;
    }

    public List<ProgressBean> getProgress() {
        return progress;
    }

    public List<SceneMediaEntity> getSceneMedia() {
        return sceneMedia;
    }

    public int getShowState() {
        return showState;
    }

    public int getAuditType() {
        return auditType;
    }

    public int getApplyValid() {
        return applyValid;
    }

    public boolean isCanInvalidApplication() {
        return canInvalidApplication;
    }

    public boolean isReportTextShow() {
        return reportTextShow;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public String getDelayApplyTime() {
        return delayApplyTime;
    }

    public String getDelayDescription() {
        return delayDescription;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getRevisitTime() {
        return revisitTime;
    }

    /**
     * The urls of the scene media, in their order; empty when there are none.
     */
    public ArrayList<String> getPaths() {
        // A new list is built on every call, so callers can change it without affecting
        // sceneMedia. For example, two media give a two-url list.
        ArrayList<String> list = new ArrayList<>();
        if (sceneMedia == null) {
            return list;
        }
        for (SceneMediaEntity entity : sceneMedia) {
            list.add(entity.getUrl());
        }
        return list;
    }

    public static class AssistantBean {
        private int id;
        private int departmentId;
        private String employeeName;

        public int getId() {
            return id;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getEmployeeName() {
            return employeeName;
        }
    }

    /**
     * One step of the work sheet's progress. Parcelable and Serializable: screens pass the list on
     * in an Intent both ways.
     */
    public static class ProgressBean implements Parcelable, Serializable {
        /**
         * state is an int code per step, and the step order is kept as received, including across
         * a Parcel round trip.
         */
        private int state;
        private String assignByUsername;
        private String assignToUsername;
        private String time;
        private String description;
        private List<MediasBean> medias;

        public int getState() {
            return state;
        }

        public String getAssignByUsername() {
            return assignByUsername;
        }

        public String getAssignToUsername() {
            return assignToUsername;
        }

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public List<MediasBean> getMedias() {
            return medias;
        }

        public ProgressBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes: state, the four strings, then the media
         * list. Changing one order without the other scrambles the fields.
         */
        protected ProgressBean(Parcel in) {
            this.state = in.readInt();
            this.assignByUsername = in.readString();
            this.assignToUsername = in.readString();
            this.time = in.readString();
            this.description = in.readString();
            // Rebuilds each media through MediasBean.CREATOR, matching writeTypedList on the write
            // side.
            this.medias = in.createTypedArrayList(MediasBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.state);
            dest.writeString(this.assignByUsername);
            dest.writeString(this.assignToUsername);
            dest.writeString(this.time);
            dest.writeString(this.description);
            // writeTypedList accepts a null list, and createTypedArrayList then reads back null. A
            // step without media keeps medias null after the trip.
            dest.writeTypedList(this.medias);
        }

        /**
         * Parcel needs this public static field named CREATOR to rebuild ProgressBean from an
         * Intent.
         */
        public static final Creator<ProgressBean> CREATOR = new Creator<ProgressBean>() {
            @Override
            public ProgressBean createFromParcel(Parcel source) {
                return new ProgressBean(source);
            }

            @Override
            public ProgressBean[] newArray(int size) {
                return new ProgressBean[size];
            }
        };

        /**
         * Carries the same two-way transport for each step's media: an int type and a url.
         */
        public static class MediasBean implements Parcelable, Serializable {
            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public MediasBean() {
            }

            /**
             * Reads type, then url, the order writeToParcel writes them.
             */
            protected MediasBean(Parcel in) {
                this.type = in.readInt();
                this.url = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.type);
                dest.writeString(this.url);
            }

            /**
             * Used by createTypedArrayList in ProgressBean's Parcel constructor to rebuild each
             * media.
             */
            public static final Creator<MediasBean> CREATOR = new Creator<MediasBean>() {
                @Override
                public MediasBean createFromParcel(Parcel source) {
                    return new MediasBean(source);
                }

                @Override
                public MediasBean[] newArray(int size) {
                    return new MediasBean[size];
                }
            };
        }
    }
}
