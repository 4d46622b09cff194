/*
 * Carries one refreshType string, set at construction and read through the public field.
 */
package com.lorsara.kServiceApp.feature.modle.event;

public class SatisfactionSurveryEvent {
    public String refreshType;

    public SatisfactionSurveryEvent(String refreshType){
        this.refreshType = refreshType;
    }
}
