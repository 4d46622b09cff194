package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import java.io.Serializable;

/**
 * The bookkeeping columns (created and updated times, four spare texts) that the rows of the
 * local equipment tables, and the query results handed to the offline H5 page, all have.
 */
public class EafRow implements Serializable {
    private String metaCreated;
    private String metaUpdated;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;

    public String getMetaCreated() {
        return metaCreated;
    }

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public String getMetaUpdated() {
        return metaUpdated;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }
}
