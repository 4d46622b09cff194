/*
 * Carries no data; receivers can only match on its type.
 */
package com.lorsara.kServiceApp.feature.modle.event;

public class MessageEvent {

    public MessageEvent() {

    }
}
