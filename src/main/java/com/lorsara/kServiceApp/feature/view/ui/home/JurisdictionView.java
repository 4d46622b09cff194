/*
 * Screen contract to show a JurisdictionEntity list and refresh, plus nested callbacks for
 * confirm, cancel and dismiss actions.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;

import java.util.List;

public interface JurisdictionView{
    void showJurisdictions(List<JurisdictionEntity> jurisdictions);
    void refresh();

    interface ActionCallbacks {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }
}
