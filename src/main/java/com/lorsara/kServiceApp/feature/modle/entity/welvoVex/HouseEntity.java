/*
 * Holds a house's id and display name, read through getters only.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

/**
 * A house of a building, for the room picker.
 */
public class HouseEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
