/*
 * Pages the project work order list. Each row extends WorkSheetRow with the work item and employee
 * ids, a description, and int codes for audit state, audit type and satisfaction, all through
 * getters.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetRow;

/**
 * One page of the project work order list.
 */
public class ProjectWorkOrderEntity extends PageData<ProjectWorkOrderEntity.EntitiesBean> {

    public static class EntitiesBean extends WorkSheetRow {
        private int workItemId;
        private int employeeId;
        private String description;
        /**
         * Both audit codes read 0 when not set, so a 0 cannot be told apart from a missing value.
         */
        private int auditState;
        private int auditType;
        private int satisfaction;

        public int getWorkItemId() {
            return workItemId;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public String getDescription() {
            return description;
        }

        public int getAuditState() {
            return auditState;
        }

        public int getAuditType() {
            return auditType;
        }

        public int getSatisfaction() {
            return satisfaction;
        }
    }
}
