package com.lorsara.kServiceApp.feature.modle.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Describe: 权限父级实体
 */
@Entity(tableName = "jurisdiction")
public class JurisdictionEntity {

    private int sourceId;
    private String no;
    private int level;
    private String source;
    private int sysFrameLevel;
    /**
     * Uses the same long type as id.
     */
    private long parentId;
    private String path;
    /**
     * The timestamps are stored as text columns; Room needs no type converter for String fields.
     */
    private String metaCreated;
    private String name;
    /**
     * Not autoGenerate, so the caller must supply id. Two rows with the same id clash on insert,
     * and the insert method's conflict strategy decides how that clash resolves.
     */
    @PrimaryKey
    private long id;
    private String metaUpdated;
    /**
     * ext1 to ext4 are free string columns that this class only stores and returns.
     */
    private String ext4;
    private String shortName;
    private String ext3;
    private String ext2;
    private String ext1;

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSysFrameLevel(int sysFrameLevel) {
        this.sysFrameLevel = sysFrameLevel;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getNo() {
        return no;
    }

    public int getLevel() {
        return level;
    }

    public String getSource() {
        return source;
    }

    public int getSysFrameLevel() {
        return sysFrameLevel;
    }

    public long getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public String getMetaCreated() {
        return metaCreated;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getMetaUpdated() {
        return metaUpdated;
    }

    public String getExt4() {
        return ext4;
    }

    public String getShortName() {
        return shortName;
    }

    public String getExt3() {
        return ext3;
    }

    public String getExt2() {
        return ext2;
    }

    public String getExt1() {
        return ext1;
    }
}
