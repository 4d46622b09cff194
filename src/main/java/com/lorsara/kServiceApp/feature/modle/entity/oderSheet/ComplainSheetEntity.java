/*
 * Paged list result for complaint worksheets: page index, page size and total record count around
 * a list of EntitiesBean rows. Each row exposes read-only getters, and three derived getters turn
 * codes into display labels or into a two-item text list. The page wrapper itself only stores and
 * returns values.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import java.util.ArrayList;
import java.util.List;

public class ComplainSheetEntity {

    private int pageIndex;
    private int pageSize;
    private int totalRecords;
    /**
     * Returned as stored, so it stays null until setEntities is called, and callers that iterate
     * it must handle that.
     */
    private List<EntitiesBean> entities;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * One complaint row. Its fields have getters only, so their values cannot be changed through
     * this class.
     */
    public static class EntitiesBean {

        private List<String> tag;
        private String approveTime;
        private int rangeType;
        private String name;
        private int id;

        /**
         * state is a string while showState is an int. They are separate fields, and nothing here
         * derives one from the other.
         */
        private String state;
        private int showState;
        private String employeeId;
        private String description;
        private String completeTime;
        private String employeeName;
        private String metaCreated;
        private String createdIn;
        private String requiredTime;
        private String buildingName;
        private String houseName;
        private int originType;

        public int getShowState() {
            return showState;
        }

        public String getCreatedIn() {
            return createdIn;
        }

        public String getRequiredTime() {
            return requiredTime;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getHouseName() {
            return houseName;
        }

        public List<String> getTag() {
            return tag;
        }

        public String getApproveTime() {
            return approveTime;
        }



        public int getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public String getDescription() {
            return description;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getMetaCreated() {
            return metaCreated;
        }

        public int getRangeType() {
            return rangeType;
        }

        /**
         * Same three-way range mapping as ComplainSheetDetailsEntity; unknown codes give an empty
         * string.
         */
        public String getRangeTypeText(){
            switch (rangeType){
                case 1:
                    return "居家维修";
                case 2:
                    return "公共区域";
                case 3:
                    return "其他";
            }
            return "";
        }

        public int getOriginType() {
            return originType;
        }

        /**
         * Same seven origin labels as the details class; any code outside 1 to 7 yields an empty
         * string.
         */
        public String getOriginTypeText(){
            switch (originType){
                case 1:
                    return "代客报修";
                case 2:
                    return "400电话";
                case 3:
                    return "集团控股400";
                case 4:
                    return "小区管家";
                case 5:
                    return "内部员工";
                case 6:
                    return "外部客户";
                case 7:
                    return "K生活";
            }
            return "";
        }

        /**
         * Builds a fresh two-element list on each call: the row name first, then the origin label.
         * With name null and originType 9 the result is [null, empty string], still two entries.
         * Consumers can therefore rely on the size but not on the contents.
         */
        public List<String> getMultiautoText(){
            List<String> list = new ArrayList<>();
            list.add(name);
            list.add(getOriginTypeText());
            return list;
        }

        public String getEmployeeId() {

            return employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getName() {
            return name;
        }
    }
}
