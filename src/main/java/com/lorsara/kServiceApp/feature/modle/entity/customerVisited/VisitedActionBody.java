/*
 * The write-only form of one visit. A caller sets each value through its setter and the whole
 * object is then sent, with the nested MediasBean list carrying the uploaded files. No getters
 * exist, so the fields are read as they stand when the body is sent, and any setter left uncalled
 * leaves its field at its default of 0 or null.
 */
package com.lorsara.kServiceApp.feature.modle.entity.customerVisited;

import java.util.List;

/**
 * 拜访提交参数. The visit form sent to the server. worksheets holds the ids of the work sheets raised
 * during the visit; signature is the url of the uploaded signature image.
 */
public class VisitedActionBody {

    /**
     * Id of the visit task this visit counts toward, as listed in the to-be-visited list.
     */
    private int cimTaskId;
    private int residentId;
    private String visitName;
    private String visitPhone;
    private String visitTime;
    private int satisfaction;
    private String description;
    /**
     * Integer ids; a null list and an empty list are different values if the field is sent as it
     * stands.
     */
    private List<Integer> worksheets;
    private String address;
    /**
     * Kept as a String here, while residentId and cimTaskId are int.
     */
    private String houseId;
    private String signature;
    /**
     * Holds the media already uploaded, each as a type code plus its url, not the files
     * themselves.
     */
    private List<MediasBean> medias;

    public void setCimTaskId(int cimTaskId) {
        this.cimTaskId = cimTaskId;
    }

    public void setResidentId(int residentId) {
        this.residentId = residentId;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public void setVisitPhone(String visitPhone) {
        this.visitPhone = visitPhone;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWorksheets(List<Integer> worksheets) {
        this.worksheets = worksheets;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setMedias(List<MediasBean> medias) {
        this.medias = medias;
    }

    /**
     * One uploaded media file; type 2 is a picture and 4 a video.
     */
    public static class MediasBean {

        /**
         * Same codes as WorkItemMediaEntity.MediaEntity: 2 picture, 4 video.
         */
        private int type;
        private String url;

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
