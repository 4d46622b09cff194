/*
 * Repeated child lookups by id on one parent view reuse a per-parent cache instead of searching
 * the hierarchy again.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
  // caches child views in a SparseArray stored as the parent's tag
  public static <V extends View> V findView(View parent, int resId) {
    SparseArray viewHolder = (SparseArray) parent.getTag();
    if (viewHolder == null) {
      viewHolder = new SparseArray();
      parent.setTag(viewHolder);
    }
    // Null results are cached too, so ids that were not found get searched again.
    View childView = (View) viewHolder.get(resId);
    if (childView == null) {
      childView = parent.findViewById(resId);
      viewHolder.put(resId, childView);
    }
    return (V) childView;
  }
}
