package com.lorsara.kServiceApp.feature.modle.entity.equipment;

/**
 * Answer of GET /maapi/eaf/worksheet-ex-count: how many equipment work sheets are done and to do.
 */
public class ZaldaVelEntity {
    private int complete;
    private int todo;

    public int getComplete() {
        return complete;
    }

    public int getTodo() {
        return todo;
    }
}
