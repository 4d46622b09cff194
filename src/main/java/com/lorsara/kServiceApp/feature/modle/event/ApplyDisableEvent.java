/*
 * Has no fields, so receivers learn nothing but that the event happened.
 */
package com.lorsara.kServiceApp.feature.modle.event;

/**
 * 申请作废 事件推送
 */
public class ApplyDisableEvent {

    public ApplyDisableEvent() {

    }
}
