/*
 * Resolves layouts and binding property ids for this module's data binding, but its layout tables
 * are empty, so both getDataBinder overloads always return null and getLayoutId always returns 0.
 * Property ids 0 to 10 map back to their names through InnerBrLookup. collectDependencies returns
 * four other mappers to consult as well.
 */
package com.prirario.nft.android.collectx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get() returns its default 0 for every layout id and the tag check below is never
   * reached.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A missing key gives 0, the same result a null tag gets.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prirario.nft.android.collectx.core.DataBinderMapperImpl());
    result.add(new com.prirario.nft.android.collectx.product.DataBinderMapperImpl());
    result.add(new com.prirario.nft.android.collectx.user.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Initial capacity 11 fits ids 0 to 10, one per BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "idCardNum");
      sKeys.put(2, "isAgree");
      sKeys.put(3, "isUserLogin");
      sKeys.put(4, "name");
      sKeys.put(5, "originPassword");
      sKeys.put(6, "password");
      sKeys.put(7, "passwordAgain");
      sKeys.put(8, "phone");
      sKeys.put(9, "userInvite");
      sKeys.put(10, "verifyCode");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so no tag string resolves to a layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
