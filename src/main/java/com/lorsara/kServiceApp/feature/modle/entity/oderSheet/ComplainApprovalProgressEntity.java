/*
 * Wraps the approval steps of a complaint sheet. Each EntitiesBean step holds two int codes, the
 * actor, the time, the text and any media as type and url pairs, all read through getters only.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import java.util.List;

/**
 * The approval steps of a complaint work sheet.
 */
public class ComplainApprovalProgressEntity {
    /**
     * Not initialized here, so it stays null unless filled from the answer.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean {
        private int type;
        private int auditAction;
        private String employeeName;
        private String metaCreated;
        private String description;
        private List<MediasBean> medias;

        public int getType() {
            return type;
        }

        public int getAuditAction() {
            return auditAction;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getMetaCreated() {
            return metaCreated;
        }

        public String getDescription() {
            return description;
        }

        public List<MediasBean> getMedias() {
            return medias;
        }

        public static class MediasBean {
            /**
             * The media type is a String here, whereas work sheet progress media use an int type.
             */
            private String type;
            private String url;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
