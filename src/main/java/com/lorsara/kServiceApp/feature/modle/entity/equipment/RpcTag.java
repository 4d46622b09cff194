/*
 * Holds one mutable callback name string behind a plain getter and setter, with no validation.
 */
package com.lorsara.kServiceApp.feature.modle.entity.equipment;

public class RpcTag {
    private String callbackName;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }
}
