/*
 * Holds a building's id and display name, read through getters only.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

/**
 * A building of a group, for the room picker.
 */
public class BuildingEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
