/*
 * The approval request body. The getters let screens read back what they filled in.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.ArrayList;
import java.util.List;

/**
 * 满意度审批参数. Body of Api.approval: the survey message id, the opinion (1 agree, 2 disagree,
 * 4 extension, 5/6 appeal), the reason and the urls of the uploaded images.
 */
public class ApprovalBody {

    private int id;
    private int opinion;
    private String remark;
    /**
     * Starts as an empty list, so getMedias is non-null unless setMedias(null) is called; screens
     * can add urls without setting a list first.
     */
    private List<String> medias = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpinion() {
        return opinion;
    }

    public void setOpinion(int opinion) {
        this.opinion = opinion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getMedias() {
        return medias;
    }

    public void setMedias(List<String> medias) {
        this.medias = medias;
    }
}
