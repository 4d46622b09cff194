/*
 * Builds an outgoing approval body with setters only. It has no getters, so the app writes id,
 * type, projectId and content and never reads them back through this class.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

/**
 * Body of the approval of a complaint work sheet.
 */
public class ComplainSheetApprovalEntity {
    private int id;
    private int type;
    private int projectId;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
