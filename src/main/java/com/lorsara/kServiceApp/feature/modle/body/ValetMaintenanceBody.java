/*
 * Request object for a valet repair ticket. It holds project, building, house and resident ids,
 * owner contact, three times kept as strings, range and media-type codes, the responsible
 * department and principal, and lists of assistants and media. The outer class is a plain holder
 * of protected fields with getter and setter pairs and does not implement Parcelable. Only the two
 * nested beans do, each writing and reading its fields in a fixed order so instances can be
 * flattened into and rebuilt from an Android Parcel.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 代客维修对象
 */

public class ValetMaintenanceBody {

    /**
     * Fields are protected, so subclasses and classes in this package can reach them without the
     * accessors.
     */
    protected int groupWorksheet;
    protected int workitemId;
    protected int residentId;
    protected int propertyProjectId;
    protected int buildingId;
    protected int houseId;
    protected String ownerName;
    protected String phone;
    protected int worksheetDivisionId;
    /**
     * createdIn, visitTime and requireTime are held as strings; their format is set by whoever
     * fills them, and nothing here parses or checks them.
     */
    protected String createdIn;
    protected String visitTime;
    protected String requireTime;
    protected int rangeType;
    protected int requiredUploadMediaType;
    protected String description;
    protected String propertyProjectName;
    protected int departmentId;
    protected int principal;
    protected int byTheComplainant;
    /**
     * assistant and medias are null until set, and their setters store the given list itself, not
     * a copy.
     */
    protected List<AssistantBean> assistant;
    protected List<MediasBean> medias;

    public int getGroupWorksheet() {
        return groupWorksheet;
    }

    public void setGroupWorksheet(int groupWorksheet) {
        this.groupWorksheet = groupWorksheet;
    }

    public int getWorkitemId() {
        return workitemId;
    }

    public void setWorkitemId(int workitemId) {
        this.workitemId = workitemId;
    }

    public void setResidentId(int residentId) {
        this.residentId = residentId;
    }

    public int getResidentId() {
        return residentId;
    }

    public int getPropertyProjectId() {
        return propertyProjectId;
    }

    public void setPropertyProjectId(int propertyProjectId) {
        this.propertyProjectId = propertyProjectId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getWorksheetDivisionId() {
        return worksheetDivisionId;
    }

    public void setWorksheetDivisionId(int worksheetDivisionId) {
        this.worksheetDivisionId = worksheetDivisionId;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public void setCreatedIn(String createdIn) {
        this.createdIn = createdIn;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public int getRequiredUploadMediaType() {
        return requiredUploadMediaType;
    }

    public void setRequiredUploadMediaType(int requiredUploadMediaType) {
        this.requiredUploadMediaType = requiredUploadMediaType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPropertyProjectName() {
        return propertyProjectName;
    }

    public void setPropertyProjectName(String propertyProjectName) {
        this.propertyProjectName = propertyProjectName;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public int getPrincipal() {
        return principal;
    }

    public void setPrincipal(int principal) {
        this.principal = principal;
    }

    public int getByTheComplainant() {
        return byTheComplainant;
    }

    public void setByTheComplainant(int byTheComplainant) {
        this.byTheComplainant = byTheComplainant;
    }

    public List<AssistantBean> getAssistant() {
        return assistant;
    }

    public void setAssistant(List<AssistantBean> assistant) {
        this.assistant = assistant;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasBean> medias) {
        this.medias = medias;
    }


    /**
     * Pairs an employee id with a department id. Implementing Parcelable lets it be written to and
     * rebuilt from an Android Parcel.
     */
    public static class AssistantBean implements Parcelable {

        private int employeeId;
        private int departmentId;

        public AssistantBean(int employeeId, int departmentId) {
            this.employeeId = employeeId;
            this.departmentId = departmentId;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(int employeeId) {
            this.employeeId = employeeId;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        /**
         * Returns 0 because the bean holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.employeeId);
            parcel.writeInt(this.departmentId);
        }

        /**
         * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances.
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * the given size filled with nulls.
         */
        public static final Creator<AssistantBean> CREATOR = new Creator<AssistantBean>() {
            @Override
            public AssistantBean createFromParcel(Parcel parcel) {
                return new AssistantBean(parcel);
            }

            @Override
            public AssistantBean[] newArray(int i) {
                return new AssistantBean[i];
            }
        };

        /**
         * Reads fields in exactly the order writeToParcel wrote them.
         */
        protected AssistantBean(Parcel parcel) {
            this.employeeId = parcel.readInt();
            this.departmentId = parcel.readInt();
        }
    }

    /**
     * Holds a media url and an int type code, and is Parcelable in the same way as AssistantBean.
     */
    public static class MediasBean implements Parcelable{

        private String url;
        private int type;


        /**
         * Builds an entry directly in code; neither the url nor the type is checked.
         */
        public MediasBean(String url, int type) {
            this.url = url;
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Reads url and then type, mirroring writeToParcel. A null url survives the round trip,
         * since Parcel string writes and reads accept null.
         */
        protected MediasBean(Parcel in) {
            url = in.readString();
            type = in.readInt();
        }

        public static final Creator<MediasBean> CREATOR = new Creator<MediasBean>() {
            @Override
            public MediasBean createFromParcel(Parcel in) {
                return new MediasBean(in);
            }

            @Override
            public MediasBean[] newArray(int size) {
                return new MediasBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the url string first and then the type int; this order must match the Parcel
         * constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeInt(type);
        }
    }
}
