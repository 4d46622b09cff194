/*
 * Carries one page of task results: the total record count, the page index and size, and a list of
 * inner EntitiesEntity rows. Each row keeps its dates as raw strings and adds display helpers.
 * getStateText turns the state code into a label, and getSubStartDate and getSubEndDate cut the
 * date part out of the timestamp strings. Every other member is a plain accessor that stores or
 * returns values as given, without validation or copying.
 */
package com.lorsara.kServiceApp.feature.modle.entity.checkTask;

import java.util.List;

public class CheckTaskEntity {

    /**
     * totalRecords : 5
     * pageIndex : 1
     * pageSize : 10
     */

    private int totalRecords;
    private int pageIndex;
    /**
     * Rows of the current page; stays null until setEntities is called, and getEntities returns
     * this same list object.
     */
    private List<EntitiesEntity> entities;
    private int pageSize;

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setEntities(List<EntitiesEntity> entities) {
        this.entities = entities;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<EntitiesEntity> getEntities() {
        return entities;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A non-static inner class, so code that creates one with new needs an enclosing
     * CheckTaskEntity instance.
     */
    public class EntitiesEntity {
        /**
         * endDate : 2019-03-31T23:59:59
         * createdIn : 2019-03-02T19:35:27
         * name : 巡检任务
         * description : 123
         * id : 2
         * startDate : 2019-03-01T00:00:00
         * propertyProjectId : 32
         */

        private String endDate;
        private String createdIn;
        private String name;
        private String description;
        private int id;
        private String projectName;
        private String startDate;
        private int propertyProjectId;
        //1 待完成，2 已过期(前端自己判断)
        private int state;


        /**
         * Maps the state code to a label: 1 gives "待完成", 2 gives "已过期", and any other value gives
         * an empty string, including the default 0 of an unset field.
         */
        public String getStateText() {
            if (state == 1) {
                return  "待完成";
            } else if (state == 2) {
               return  "已过期";
            } else {
                return  "";
            }
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setCreatedIn(String createdIn) {
            this.createdIn = createdIn;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setPropertyProjectId(int propertyProjectId) {
            this.propertyProjectId = propertyProjectId;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCreatedIn() {
            return createdIn;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getStartDate() {
            return startDate;
        }

        /**
         * Keeps the first ten characters, which for a timestamp of the form yyyy-MM-ddTHH:mm:ss is
         * the yyyy-MM-dd part. A null startDate, or one shorter than ten characters, throws inside
         * the try; the catch prints the stack trace and returns an empty string.
         */
        public String getSubStartDate() {
            try {
                return startDate.substring(0, 10);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }

        /**
         * Same cut as getSubStartDate, applied to endDate, with the same empty-string result when
         * the value is null or too short.
         */
        public String getSubEndDate() {
            try {
                return endDate.substring(0, 10);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }


        public int getPropertyProjectId() {
            return propertyProjectId;
        }
    }
}
