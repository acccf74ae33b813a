/*
 * Resolves data-binding lookups for this module's single layout, uibase_fragment_error.
 * getLayoutId turns a view tag into a layout resource id, and getDataBinder turns a layout id plus
 * an inflated view into its binding after checking the view's tag. collectDependencies returns the
 * base adapters' mapper as a dependency.
 */
package com.baijiayun.liveuibase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveuibase.databinding.UibaseFragmentErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_UIBASEFRAGMENTERROR = 1;

  /**
   * Translates layout resource ids into the small local ids used by the switches below;
   * SparseIntArray.get yields 0 for an absent key, which is why local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uibase_fragment_error, LAYOUT_UIBASEFRAGMENTERROR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local id of 0 means the layout is not one of this mapper's, so the method falls through
    // and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UIBASEFRAGMENTERROR: {
          // The tag must match exactly, including its _0 suffix; a view with this layout id but a
          // different tag is rejected with an exception, not a null result.
          if ("layout/uibase_fragment_error_0".equals(tag)) {
            return new UibaseFragmentErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uibase_fragment_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown and null tags both resolve to 0, the same not-found value the getDataBinder methods
    // test for.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view whose tag could be checked, so it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "errorFragment");
      sKeys.put(2, "errorModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/uibase_fragment_error_0", R.layout.uibase_fragment_error);
    }
  }
}
