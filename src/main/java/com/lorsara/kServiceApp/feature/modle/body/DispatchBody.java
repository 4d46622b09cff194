/*
 * A setter-only body for dispatching a work sheet. Every int field stays 0 unless set, and every
 * String and the assistant list stay null, so a screen must set each field the server needs. Times
 * are kept as the form's strings and are not parsed here.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 工单分派参数. Who takes the work sheet (principal) and who assists, with the owner details and the
 * times as the form shows them.
 */
public class DispatchBody {

    /**
     * The work sheet being dispatched.
     */
    private int id;
    /**
     * An employee id, paired with nothing; assistants carry a department as well.
     */
    private int principal;
    /**
     * Null unless set.
     */
    private List<AssistantBean> assistant;
    private int byTheComplainant;
    private int worksheetDivisionId;
    private int requiredUploadMediaType;
    /**
     * Sent as the exact text the form shows; no format is checked here.
     */
    private String requireTime;
    private String visitTime;
    private String ownerName;
    private String phone1;

    public void setId(int id) {
        this.id = id;
    }

    public void setPrincipal(int principal) {
        this.principal = principal;
    }

    public void setAssistant(List<AssistantBean> assistant) {
        this.assistant = assistant;
    }

    public void setByTheComplainant(int byTheComplainant) {
        this.byTheComplainant = byTheComplainant;
    }

    public void setWorksheetDivisionId(int worksheetDivisionId) {
        this.worksheetDivisionId = worksheetDivisionId;
    }

    public void setRequiredUploadMediaType(int requiredUploadMediaType) {
        this.requiredUploadMediaType = requiredUploadMediaType;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    /**
     * One assisting person and the department the person is picked in.
     */
    public static class AssistantBean {

        private int employeeId;
        private int departmentId;

        public void setEmployeeId(int employeeId) {
            this.employeeId = employeeId;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }
    }
}
