/*
 * Carries no data; its type alone is what subscribers react to.
 */
package com.lorsara.kServiceApp.feature.modle.event;

/**
 * 草稿箱事件推送
 */
public class DraftsEvent {

    public DraftsEvent() {

    }
}
