/*
 * Pages the published tasks through PageData. Each EntitiesBean row links a task item and an
 * employee by id, names the assignee, and carries four times as strings plus an int showState.
 * Rows are read-only and expose getters only.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import com.lorsara.kServiceApp.feature.modle.entity.PageData;

/**
 * One page of the tasks the signed-in user published.
 */
public class MyPublishTaskEntity extends PageData<MyPublishTaskEntity.EntitiesBean> {

    public static class EntitiesBean {
        /**
         * id and taskItemId are distinct fields, so a caller that opens a task must pick the one
         * it needs.
         */
        private int id;
        private int taskItemId;
        private int employeeId;
        private String description;
        private String assignToEmployeeName;
        private String assignTime;
        private String requiredTime;
        /**
         * These string times stay null unless the answer carries them, so callers must handle null
         * before showing them.
         */
        private String finishedTime;
        private String auditedTime;
        private int showState;

        public int getId() {
            return id;
        }

        public int getTaskItemId() {
            return taskItemId;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public String getDescription() {
            return description;
        }

        public String getAssignToEmployeeName() {
            return assignToEmployeeName;
        }

        public String getAssignTime() {
            return assignTime;
        }

        public String getRequiredTime() {
            return requiredTime;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public String getAuditedTime() {
            return auditedTime;
        }

        public int getShowState() {
            return showState;
        }
    }
}
