/*
 * Has no fields; receivers can tell it apart only by its type.
 */
package com.lorsara.kServiceApp.feature.modle.event;

public class CheckTaskEvent {

    public CheckTaskEvent() {

    }
}
