/*
 * A read-only record of one completed visit whose only derived value is the satisfaction text,
 * produced by passing the stored code to LabelText.
 */
package com.lorsara.kServiceApp.feature.modle.entity.customerVisited;

import app.util.LabelText;

/**
 * 已拜访列表. One visit already made: who was visited, by whom and when, and how satisfied the resident
 * was (satisfaction code 1 to 5).
 */
public class AlreadyVisitedEntity {

    private int id;
    private String name;
    private String residentName;
    private String visitName;
    private String visitPhone;
    private String employeeName;
    private String visitTime;
    /**
     * Raw code with no getter of its own; it is exposed only through getSatisfactionText. It stays
     * 0 if the field is absent, which falls outside the 1 to 5 range.
     */
    private int satisfaction;
    /**
     * Month as a plain int. Nothing here bounds it or ties it to visitTime.
     */
    private int month;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResidentName() {
        return residentName;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getVisitPhone() {
        return visitPhone;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public int getMonth() {
        return month;
    }

    /**
     * The satisfaction code as display text, as LabelText names it.
     */
    public String getSatisfactionText() {
        return LabelText.getSatisfactionText(satisfaction);
    }
}
