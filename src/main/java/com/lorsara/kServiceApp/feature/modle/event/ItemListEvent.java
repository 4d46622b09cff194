/*
 * Has no fields, so it signals an occurrence and carries no payload.
 */
package com.lorsara.kServiceApp.feature.modle.event;

public class ItemListEvent {

    public ItemListEvent() {

    }
}
