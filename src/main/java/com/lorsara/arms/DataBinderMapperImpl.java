/*
 * Maps data-binding layouts for this module, which registers none of its own: the tag-requirement
 * and layout-id tables are empty, so both binder lookups return null and every tag resolves to
 * layout id 0. The single dependency mapper from collectDependencies is listed alongside it for
 * lookups this one cannot answer.
 */
package com.lorsara.arms;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the table is empty, so the tag check is
    // skipped and null comes back for every layoutId.
    int localizedLayoutId = tagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.sMap.get(tag);
    // The map is empty, so any tag, e.g. "layout/main_0", gives 0, the same result as null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // Only key 0 is filled, giving "_all"; any other id gives null from SparseArray.get.
    String tmpVal = LayoutNameMap.sNames.get(localizedLayoutId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static final SparseIntArray tagRequirements = new SparseIntArray(0);
  private static class LayoutNameMap {
    static final SparseArray<String> sNames = new SparseArray<String>(2);
    static {
        sNames.put(0, "_all");
    }
  }
  private static class LayoutIdMap {
    static final HashMap<String, Integer> sMap = new HashMap<String, Integer>(0);
  }
}
