/*
 * Fixes PageData's row type to the nested EntitiesBean, so getEntities returns work item rows
 * without casts, and inherits the paging fields and setters. Each row is read-only: no code
 * assigns its fields, so ints read 0 and strings null until filled from outside. A row has two
 * ids, id and taskItemId, and six time strings.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 工作项列表. One page of work items; totalRecords counts every match.
 */
public class WorkItemDataEntity extends PageData<WorkItemDataEntity.EntitiesBean> {

    /**
     * One work item of the list. showState is the status code the lists label, and type the
     * inspection type. The times are the server's text, shown as given.
     */
    public static class EntitiesBean {

        private int id;
        /**
         * taskItemId is separate from id; nothing here ties the two together.
         */
        private int taskItemId;
        /**
         * An unset row reads 0 here, so a showState of 0 cannot be told apart from a missing
         * value.
         */
        private int showState;
        private int type;
        private String name;
        private String checkStandard;
        private String regular;
        private String assignByEmployeeName;
        private String assignToEmployeeName;
        /**
         * All times are String, so sorting or comparing them needs parsing first; nothing here
         * checks their format.
         */
        private String createdIn;
        private String assignTime;
        private String requiredTime;
        private String finishedTime;
        private String auditedTime;
        private String rectificationTime;

        public int getId() {
            return id;
        }

        public int getTaskItemId() {
            return taskItemId;
        }

        public int getShowState() {
            return showState;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCheckStandard() {
            return checkStandard;
        }

        public String getRegular() {
            return regular;
        }

        public String getAssignByEmployeeName() {
            return assignByEmployeeName;
        }

        public String getAssignToEmployeeName() {
            return assignToEmployeeName;
        }

        public String getCreatedIn() {
            return createdIn;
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

        public String getRectificationTime() {
            return rectificationTime;
        }
    }
}
