/*
 * Holds a group's id and display name, read through getters only.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

/**
 * A group (area) of a property project, for the room picker.
 */
public class GroupEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
