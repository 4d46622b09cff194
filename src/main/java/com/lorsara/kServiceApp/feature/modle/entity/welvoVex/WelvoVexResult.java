/*
 * Holds only the new work sheet's int id, read through one getter.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

/**
 * Answer of the valet repair request: the id of the work sheet created.
 */
public class WelvoVexResult {
    private int id;

    public int getId() {
        return id;
    }
}
