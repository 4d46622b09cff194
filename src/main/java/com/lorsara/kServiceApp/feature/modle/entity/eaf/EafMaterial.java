/*
 * A Room entity with a getter and setter for every column. Unlike the eaf tables that extend
 * EafRow, it declares its own metaCreated and metaUpdated, and it has no ext columns. Every field
 * is a primitive or a String, which keeps Java serialization of the object working.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table of the materials of a work sheet (eaf_material), read and written by
 * EafMaterialDao_Impl. Serializable because EafWorkSheet, which is put in an Intent, holds a list
 * of them.
 */
@Entity(tableName = "eaf_material")
public class EafMaterial implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Id of the material itself, separate from the row id above. The same material can appear
     * under several work sheets.
     */
    private long materialId;
    private long worksheetId;
    private String name;
    private String type;
    private String unit;
    /**
     * Stored as an int, so fractional amounts cannot be held.
     */
    private int quality;
    private int state;
    private String description;
    /**
     * Creation and update times are kept as text; nothing here parses or checks their format.
     */
    private String metaCreated;
    private String metaUpdated;
    /**
     * Two separate flag columns; this class sets neither, so each starts at 0 until a setter or a
     * query result fills it.
     */
    private int metaLogicFlag;
    private int logicFlag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public long getWorksheetId() {
        return worksheetId;
    }

    public void setWorksheetId(long worksheetId) {
        this.worksheetId = worksheetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public int getMetaLogicFlag() {
        return metaLogicFlag;
    }

    public void setMetaLogicFlag(int metaLogicFlag) {
        this.metaLogicFlag = metaLogicFlag;
    }

    public int getLogicFlag() {
        return logicFlag;
    }

    public void setLogicFlag(int logicFlag) {
        this.logicFlag = logicFlag;
    }
}
