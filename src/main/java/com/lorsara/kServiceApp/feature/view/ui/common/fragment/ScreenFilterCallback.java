/*
 * Callbacks the host activity gives to the filter dialog. It supplies the current selection for
 * each list and receives clicks, selection updates, and reset or confirm calls that carry the list
 * index.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import java.util.List;

public interface ScreenFilterCallback {
    int getFirstSelectedIndex();
    void onFirstListItemClick(int position);
    List<Integer> getSecondSelections();
    void updateSelections(List<Integer> ids);
    int getSelectedRoomNumber();
    void onRoomNumberSelected(int position);
    void onConfirmClicked(int currentTabPosition);
    void onResetClicked(int currentTabPosition);
    void onSelectionChanged(int deleteIndx ,int index );

}
