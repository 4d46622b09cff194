/*
 * Mutable holder for an audit result: a state code, text content, a required time string, a
 * required upload media type code and a media list. The fields are protected, so subclasses can
 * read and write them directly without going through the accessors. None of the setters validate
 * or copy what they receive.
 */
package com.lorsara.kServiceApp.feature.modle.special_task.body;

import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;

import java.util.List;

public class AuditBody {
    /**
     * auditState : 0
     * content :
     * requiredTime :
     * requiredUploadMediaType : 0
     */

    protected int auditState;
    protected String content;
    /**
     * Plain text, with no parsing or format check in this class.
     */
    protected String requiredTime;
    protected int requiredUploadMediaType;
    /**
     * Stays null until setMedias is called. getMedias returns exactly the reference that was
     * stored.
     */
    protected List<ItemMediaBody> medias;

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public void setRequiredTime(String requiredTime) {
        this.requiredTime = requiredTime;
    }

    public int getRequiredUploadMediaType() {
        return requiredUploadMediaType;
    }

    public void setRequiredUploadMediaType(int requiredUploadMediaType) {
        this.requiredUploadMediaType = requiredUploadMediaType;
    }

    public List<ItemMediaBody> getMedias() {
        return medias;
    }

    public void setMedias(List<ItemMediaBody> medias) {
        this.medias = medias;
    }

}
