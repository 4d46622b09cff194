/*
 * Describes a page of equipment work sheets as PageData rows of ItemBean. Each row mixes two kinds
 * of state: the server fields, which have getters only, and three app-side flags with both getters
 * and setters. The flags are plain instance fields, so they last only as long as the row object
 * and vanish when a page is loaded again.
 */
package com.lorsara.kServiceApp.feature.modle.entity.equipment;

import com.lorsara.kServiceApp.feature.modle.entity.PageData;

/**
 * One page of equipment work sheets (GET /maapi/eaf/worksheets and the audit and dispatch centre
 * lists).
 */
public class ZaldaVelItemDataEntity extends PageData<ZaldaVelItemDataEntity.ItemBean> {

    public static class ItemBean {
        /**
         * Held as a long, so casting it to int would cut off ids beyond the int range.
         */
        private long id;
        private int originType;
        private int worksheetState;
        private String description;
        private String assignByUsername;
        /**
         * The times here are kept as the strings received; this class does no parsing or
         * formatting of them.
         */
        private String createdIn;
        private String requiredTime;
        private String deviceName;
        private String levelName;
        private String areaName;
        private String delayApplyTime;
        private String employeeName;
        private String completeTime;
        private String processTime;
        /**
         * pointCount and pointCountStr are separate fields, and nothing here keeps the number and
         * its text in step.
         */
        private int pointCount;
        private String pointCountStr;
        /**
         * Read together with handTimeUnit. For example, handTime 1.5 with unit 2 means one and a
         * half days.
         */
        private float handTime;
        private int handTimeUnit;// 1 hour, 2 day, 3 week, 4 month

        public long getId() {
            return id;
        }

        public int getOriginType() {
            return originType;
        }

        public int getWorksheetState() {
            return worksheetState;
        }

        public String getDescription() {
            return description;
        }

        public String getAssignByUsername() {
            return assignByUsername;
        }

        public String getCreatedIn() {
            return createdIn;
        }

        public String getRequiredTime() {
            return requiredTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDelayApplyTime() {
            return delayApplyTime;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getProcessTime() {
            return processTime;
        }

        public int getPointCount() {
            return pointCount;
        }

        public String getPointCountStr() {
            return pointCountStr;
        }

        public float getHandTime() {
            return handTime;
        }

        public int getHandTimeUnit() {
            return handTimeUnit;
        }

        /**
         * Set by the app only, never sent by the server: row checked, check box shown, sheet
         * already downloaded.
         */
        private boolean check;
        private boolean showCheck;
        private boolean cache;

        /**
         * Each of the three flags starts false, the Java default, so a newly read row is
         * unchecked, has no check box and is not marked cached until the app sets it.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isShowCheck() {
            return showCheck;
        }

        public void setShowCheck(boolean showCheck) {
            this.showCheck = showCheck;
        }

        public boolean isCache() {
            return cache;
        }

        public void setCache(boolean cache) {
            this.cache = cache;
        }
    }
}
