/*
 * Holds only the nested media type, each entry built empty and then filled by setType and setUrl.
 */
package com.lorsara.kServiceApp.feature.modle.body.eaf;

/**
 * Body of PUT /maapi/eaf/worksheet-ex-complete/{id}.
 */
public class WorksheetCompleteBody {
    public static class MediasBean {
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
