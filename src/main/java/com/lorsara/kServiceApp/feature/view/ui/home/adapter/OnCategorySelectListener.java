/*
 * Callbacks that ProblemCategoryAdapter fires when a category row at one of its three levels is
 * tapped.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

public interface OnCategorySelectListener{

    void onParentCategoryClick(int position, int parentId, int id);

    void onLeafCategoryClick(int id, String name, int type, String requireTime);

    void onSecondCategoryClick(int position, int parentId, int id);
}
