/*
 * Mutable approval record holding an id, an integer audit state, a required-time string and
 * content. Content has a setter but no getter here, and the other fields pass values through
 * unchanged.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

public class ProjectWorkApprovalEntity {

    private String requiredTime;
    private int auditState;
    private int id;
    private String content;

    public String getRequiredTime() {
        return requiredTime;
    }

    public void setRequiredTime(String requiredTime) {
        this.requiredTime = requiredTime;
    }

    public int getAuditState() {
        return auditState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }


    public void setContent(String content) {
        this.content = content;
    }
}
