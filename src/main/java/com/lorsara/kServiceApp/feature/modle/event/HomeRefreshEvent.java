/*
 * Event holding one public int code, read and written directly without accessors.
 */
package com.lorsara.kServiceApp.feature.modle.event;

/**
 * 首页刷新事件推送. state says what changed; the account switch sends 1.
 */
public class HomeRefreshEvent {
    public int state;
}
