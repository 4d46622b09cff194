/*
 * Tree node with a name and an int id, nested through child, which getChild returns as stored.
 * Only name and id have setters; the other String fields are read-only.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

public class RoomNumberEntity {

    private String name;
    /**
     * Only id is an int; every other identifier here is a String, so compare those with equals.
     */
    private int id;
    private String build_syid;
    private String house_syid;
    private String author_syid;
    /**
     * Null when no nested list was filled, so a recursive walk must check before iterating.
     */
    private List<RoomNumberEntity> child;
    private String periods_id;
    private String mobile2;
    private String mobile;
    private String cttid;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getPeriods_id() {
        return periods_id;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getMobile() {
        return mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBuild_syid() {
        return build_syid;
    }

    public String getHouse_syid() {
        return house_syid;
    }

    public String getAuthor_syid() {
        return author_syid;
    }

    public String getCttId() {
        return cttid;
    }

    public List<RoomNumberEntity> getChild() {
        return child;
    }
}
