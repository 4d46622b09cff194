/*
 * Holds an audit state and optional content text; the one-argument constructor leaves content
 * null, and the class has setters but no getters.
 */
package com.lorsara.kServiceApp.feature.modle.body;

public class DelayAuditBody {
    private int auditState;
    private String content;

    public DelayAuditBody(int auditState) {
        this.auditState = auditState;
    }

    public DelayAuditBody(int auditState, String content) {
        this.auditState = auditState;
        this.content = content;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
