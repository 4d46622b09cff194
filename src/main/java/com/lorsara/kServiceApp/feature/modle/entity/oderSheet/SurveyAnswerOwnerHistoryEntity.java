/*
 * Holds the date, int score and investigator of one survey answer. The score reads 0 if it is
 * never set.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

/**
 * A past survey answer of a house, shown in the owner history.
 */
public class SurveyAnswerOwnerHistoryEntity {
    private String date;
    private int score;
    private String investigator;

    public String getDate() {
        return date;
    }

    public int getScore() {
        return score;
    }

    public String getInvestigator() {
        return investigator;
    }
}
