/*
 * A request body filled only through setters. Without getters, only a field-reading serializer
 * sees the values, so each field's name is part of the request. Ints left unset stay 0, and media
 * not set stays null.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import java.util.List;

/**
 * 申请作废参数. The request to void a complaint work sheet, with the reason and the uploaded media.
 */
public class ApplicationInvalidComplaintBody {

    private int workSheetId;
    private int projectId;
    private String content;
    private List<MediasBean> medias;

    public void setWorkSheetId(int workSheetId) {
        this.workSheetId = workSheetId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMedias(List<MediasBean> medias) {
        this.medias = medias;
    }

    /**
     * One uploaded media file; type 2 is a picture and 4 a video.
     */
    public static class MediasBean {

        /**
         * Example: a picture is sent with type 2, a video with type 4.
         */
        private int type;
        private String url;

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
