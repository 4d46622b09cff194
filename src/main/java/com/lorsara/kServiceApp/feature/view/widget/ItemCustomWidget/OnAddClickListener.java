/*
 * Declares one no-argument callback, onAddClick, for implementers to handle.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

public interface OnAddClickListener {

    void onAddClick();
}
