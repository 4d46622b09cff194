/*
 * Exposes a stored local task for reading. No code in the class assigns the device id,
 * description, media lists or extend rows, so they stay 0 or null unless they are filled from
 * outside the class. The one setter, setEafMaterials, attaches materials. The getters return the
 * lists themselves, so changes made through them alter this object.
 */
package com.lorsara.kServiceApp.feature.modle.body.eaf;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;

import java.util.List;

/**
 * The content of a local task as the offline H5 page saves it (LocalTask.localTaskBody).
 */
public class LocalTaskBody {
    private long deviceId;
    private String description;
    private List<MediasBean> beforeMedias;
    private List<MediasBean> afterMedias;
    private List<ExtendBean> extend;
    private List<EafMaterial> eafMaterials;

    public long getDeviceId() {
        return deviceId;
    }

    public String getDescription() {
        return description;
    }

    public List<MediasBean> getBeforeMedias() {
        return beforeMedias;
    }

    public List<MediasBean> getAfterMedias() {
        return afterMedias;
    }

    public List<ExtendBean> getExtend() {
        return extend;
    }

    public void setEafMaterials(List<EafMaterial> eafMaterials) {
        this.eafMaterials = eafMaterials;
    }

    /**
     * A picture taken on the device; turl is its local file path.
     */
    public static class MediasBean {
        /**
         * No code in the class assigns turl, so getTurl returns null unless it is filled from
         * outside.
         */
        private String turl;

        public String getTurl() {
            return turl;
        }
    }

    /**
     * The result of one check item, passed on unchanged to the batch-complete body.
     */
    public static class ExtendBean {
        private String key;
        private int type;
        private String value;
        private String description;
    }
}
