/*
 * Carries one page of sub-task results: the total count, the page index and size, and a list of
 * inner EntitiesEntity rows. Each row is linked to a parent task through taskId and to a project
 * through propertyProjectId. Rows hold dates as raw strings, and getSubStartDate and getSubEndDate
 * return only the first ten characters for display. Every other member stores or returns values as
 * given.
 */
package com.lorsara.kServiceApp.feature.modle.entity.checkTask;

import java.util.List;

public class ChildCheckTaskEntity {

    /**
     * totalRecords : 31
     * pageIndex : 1
     * pageSize : 10
     */

    private int totalRecords;
    private int pageIndex;
    /**
     * Rows of the current page; null until setEntities runs, and the getter hands back this same
     * list object.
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
     * Non-static inner class, so creating one with new needs an enclosing ChildCheckTaskEntity
     * instance.
     */
    public class EntitiesEntity {
        /**
         * StartDate : 2019-03-12T00:00:00
         * endDate : 2019-04-14T23:59:59
         * name : App开发资料
         * id : 509
         * taskId : 2
         * propertyProjectId : 32
         */

        private String StartDate;
        private String endDate;
        private String name;
        private int id;
        private String projectName;
        private int taskId;
        private int propertyProjectId;

        /**
         * Writes the field spelled StartDate with a capital S, matching the key in the sample
         * above, while endDate starts lower-case.
         */
        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setPropertyProjectId(int propertyProjectId) {
            this.propertyProjectId = propertyProjectId;
        }

        public String getStartDate() {
            return StartDate;
        }

        /**
         * Returns characters 0 to 9 of StartDate, which is the date portion of a
         * yyyy-MM-ddTHH:mm:ss value. A null value or one under ten characters raises an exception
         * that is caught, printed and turned into an empty string.
         */
        public String getSubStartDate() {
            try {
                return StartDate.substring(0, 10);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }

        /**
         * Same first-ten-character cut applied to endDate, with the same empty-string fallback.
         */
        public String getSubEndDate() {
            try {
                return endDate.substring(0, 10);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }

        public String getEndDate() {
            return endDate;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getPropertyProjectId() {
            return propertyProjectId;
        }
    }
}
