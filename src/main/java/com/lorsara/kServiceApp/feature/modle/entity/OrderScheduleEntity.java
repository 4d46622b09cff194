/*
 * Nests the schedule data three deep: the outer class holds nothing, DataBean holds the list of
 * entries, and each entry holds its own media list. All levels are read-only. No code here assigns
 * a field, so the lists read as null, not empty, until filled from outside. Callers must check
 * getEntities and getMedias for null before iterating.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

/**
 * Describe: 任务进度. The assignment records of a task parse into its DataBean.
 */
public class OrderScheduleEntity {

    /**
     * The progress entries of one task, oldest first.
     */
    public static class DataBean {

        private List<EntitiesBean> entities;

        public List<EntitiesBean> getEntities() {
            return entities;
        }

        /**
         * One progress entry; state says what happened (1 published, 2 and 21 completed, 3 and 4
         * audited, 5 expired, 6 closed, 7 reported, 11 dispatched).
         */
        public static class EntitiesBean {

            /**
             * Completed has two codes (2 and 21) and so does audited (3 and 4), so a check for
             * either outcome must test both of its values.
             */
            private int state;
            private String assignByUsername;
            private String assignToUsername;
            private String description;
            /**
             * metaCreated stays as the server's text; no parsing happens here.
             */
            private String metaCreated;
            private List<MediasBean> medias;

            public int getState() {
                return state;
            }

            public String getAssignByUsername() {
                return assignByUsername;
            }

            public String getAssignToUsername() {
                return assignToUsername;
            }

            public String getDescription() {
                return description;
            }

            public String getMetaCreated() {
                return metaCreated;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            /**
             * One media file of the entry; type 2 is a picture and 4 a video.
             */
            public static class MediasBean {

                private int type;
                private String url;

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
