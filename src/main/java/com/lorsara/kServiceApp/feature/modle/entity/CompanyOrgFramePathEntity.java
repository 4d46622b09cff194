/*
 * The outer class holds no state; only the nested DataBean carries values, which are read through
 * getters and never assigned here.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 公司组织架构. The companies and projects lists parse into its DataBean.
 */
public class CompanyOrgFramePathEntity {

    /**
     * One company or project. sourceId is the project id a project row stands for.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * Kept apart from id, so a row's own id and the id it stands for may differ.
         */
        private int sourceId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSourceId() {
            return sourceId;
        }
    }
}
