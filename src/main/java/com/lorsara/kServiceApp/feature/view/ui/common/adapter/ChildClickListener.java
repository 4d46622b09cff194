/*
 * Callback through which an adapter reports the position of a tapped list row.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.adapter;

/**
 * @file ChildClickListener
 */

public interface ChildClickListener {
    void onChildClick(int position);
}
