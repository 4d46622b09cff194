/*
 * Declares accessors for a grid's column count, spacing, orientation, top and bottom dimensions,
 * and padding, with no behavior of its own.
 */
package com.lorsara.kServiceApp.feature.view.ui.common;

/**
 * Settings of a grid layout.
 */
public interface GridLayoutConfig {

	void setColumns(int columns);

	int getColumns();

	void setSpacing(int pixels);

	int getSpacing();

	void setOrientation(int orientation);

	void setDimensions(int top, int bottom);

	int[] getDimensions();

	void setPadding(int pixels);
}
