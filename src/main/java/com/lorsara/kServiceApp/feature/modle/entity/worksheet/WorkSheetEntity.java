package com.lorsara.kServiceApp.feature.modle.entity.worksheet;

import java.util.List;

/**
 * One page of a work sheet list (GET /maapi/was/worksheets): to do, expired, complete, revisited.
 */
public class WorkSheetEntity {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean {
        private int id;
        private int workItemId;
        private String name;
        private int rangeType;
        private int originType;
        private String buildingName;
        private String houseName;
        private String createdIn;
        private String requiredTime;
        private int showState;
        private int satisfaction;
        private List<String> tag;
        private String reportTime;
        private String approveTime;
        private String transferTime;
        private String completeTime;
        private String closeTime;
        private String revisitTime;

        public int getId() {
            return id;
        }

        public int getWorkItemId() {
            return workItemId;
        }

        public String getName() {
            return name;
        }

        public int getRangeType() {
            return rangeType;
        }

        public int getOriginType() {
            return originType;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getCreatedIn() {
            return createdIn;
        }

        public String getRequiredTime() {
            return requiredTime;
        }

        public int getShowState() {
            return showState;
        }

        public int getSatisfaction() {
            return satisfaction;
        }

        public List<String> getTag() {
            return tag;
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

        public String getCompleteTime() {
            return completeTime;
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
            switch (showState) {
                case 12:
                    return "是";
                case 13:
                    return "否";
            }
            return "";
        }
    }
}
