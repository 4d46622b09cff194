/*
 * Assembles one entry of a batch completion request through setters: ids, a description, before
 * and after media, materials and extend rows. Only worksheetId can be read back. The before and
 * after media classes have the same two fields but are separate types, so a list of one cannot be
 * passed where the other is expected. extend reuses LocalTaskBody.ExtendBean, so rows read from a
 * local task can be handed over as they are.
 */
package com.lorsara.kServiceApp.feature.modle.body.eaf;

import java.util.List;

/**
 * One entry of the body of PUT /maapi/eaf/worksheet-ex-batch-complete.
 */
public class BatckCompleteWorkSheetBody {
    /**
     * The ids are long, and LocalTaskBody also holds deviceId as long, so it passes across without
     * narrowing.
     */
    private long worksheetId;
    private long deviceId;
    private String description;
    /**
     * Each list setter stores the caller's reference, not a copy.
     */
    private List<BeforeMediasBean> beforeMedias;
    private List<AfterMediasBean> afterMedias;
    private List<MaterialBean> material;
    private List<LocalTaskBody.ExtendBean> extend;

    public long getWorksheetId() {
        return worksheetId;
    }

    public void setWorksheetId(long worksheetId) {
        this.worksheetId = worksheetId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBeforeMedias(List<BeforeMediasBean> beforeMedias) {
        this.beforeMedias = beforeMedias;
    }

    public void setAfterMedias(List<AfterMediasBean> afterMedias) {
        this.afterMedias = afterMedias;
    }

    public void setMaterial(List<MaterialBean> material) {
        this.material = material;
    }

    public void setExtend(List<LocalTaskBody.ExtendBean> extend) {
        this.extend = extend;
    }

    public static class BeforeMediasBean {
        private int type;
        private String url;

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class AfterMediasBean {
        private int type;
        private String url;

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Carries its own worksheetId, separate from the outer one; nothing in the class keeps the two
     * equal.
     */
    public static class MaterialBean {
        private long worksheetId;
        private String name;
        private String type;
        private String unit;
        private int quality;

        public void setWorksheetId(long worksheetId) {
            this.worksheetId = worksheetId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }
    }
}
