package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import java.util.List;

/**
 * One page of the dispatch centre list (work sheets waiting to be dispatched or dispatched).
 */
public class DistributeLeafletsEntity {
    private List<EntitiesBean> entities;
    private int totalRecords;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public static class EntitiesBean {
        private int id;
        private String description;
        private String buildingName;
        private String houseName;
        private String createdIn;
        private String requiredTime;
        private String completeTime;
        private int rangeType;
        private int originType;
        private int showState;
        private int satisfaction;
        private List<String> tag;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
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

        public String getCompleteTime() {
            return completeTime;
        }

        public int getRangeType() {
            return rangeType;
        }

        public int getOriginType() {
            return originType;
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
    }
}
