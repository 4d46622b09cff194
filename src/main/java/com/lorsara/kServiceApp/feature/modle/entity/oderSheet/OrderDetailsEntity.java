package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

/**
 * Answer of the order detail request; no screen reads it.
 */
public class OrderDetailsEntity {
}
