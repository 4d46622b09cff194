/*
 * Single-method contract for views that respond to an onRetry request.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

public interface RefreshView {
    void onRetry();
}
