/*
 * Holds one page of work sheet rows as a list of EntitiesBean. Each row adds its own id, name,
 * satisfaction score and stage times to the shared WorkSheetRow fields. Nothing here parses or
 * converts: the getters return the stored values, and complaintValidText is the one derived value,
 * read from the inherited show state.
 */
package com.lorsara.kServiceApp.feature.modle.entity.worksheet;

import java.util.List;

/**
 * One page of a work sheet list (GET /maapi/was/worksheets): to do, expired, complete, revisited.
 */
public class WorkSheetEntity {
    /**
     * Stays null until filled; getEntities returns it as is, so an absent list reaches callers as
     * null.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean extends WorkSheetRow {
        private int workItemId;
        private String name;
        private int satisfaction;
        private String reportTime;
        private String approveTime;
        private String transferTime;
        private String closeTime;
        private String revisitTime;

        public int getWorkItemId() {
            return workItemId;
        }

        public String getName() {
            return name;
        }

        public int getSatisfaction() {
            return satisfaction;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getRevisitTime() {
            return revisitTime;
        }

        /**
         * Whether the complaint was judged valid: show state 12 is a valid complaint, 13 an
         * invalid one.
         */
        public String complaintValidText() {
            switch (getShowState()) {
                case 12:
                    return "是";
                case 13:
                    return "否";
            }
            // Any other show state, for example 0, yields an empty string rather than a yes or a
            // no.
            return "";
        }
    }
}
