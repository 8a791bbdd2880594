/*
 * Maps this module's six data-binding layouts to their generated binding classes, and converts
 * between layout tags, resource ids and bindable property names. getDataBinder turns a layout
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before it builds the binding. getLayoutId goes the other way, from tag to resource
 * id, through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, whose ids match the BR
 * constants, and collectDependencies returns the mappers of three other modules.
 */
package com.prirario.nft.android.collectx.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirario.nft.android.collectx.user.databinding.ActivityUserVerifiedBindingImpl;
import com.prirario.nft.android.collectx.user.databinding.FragmentChangeUserPasswordBindingImpl;
import com.prirario.nft.android.collectx.user.databinding.FragmentLoginPasswordBindingImpl;
import com.prirario.nft.android.collectx.user.databinding.FragmentMeinBindingImpl;
import com.prirario.nft.android.collectx.user.databinding.FragmentRegisterUserBindingImpl;
import com.prirario.nft.android.collectx.user.databinding.FragmentResetPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYUSERVERIFIED = 1;

  private static final int LAYOUT_FRAGMENTCHANGEUSERPASSWORD = 2;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 3;

  private static final int LAYOUT_FRAGMENTMEIN = 4;

  private static final int LAYOUT_FRAGMENTREGISTERUSER = 5;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 6;

  /**
   * The local constants start at 1 so that the 0 which SparseIntArray.get returns for an absent
   * key can stand for a layout this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_verified, LAYOUT_ACTIVITYUSERVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_user_password, LAYOUT_FRAGMENTCHANGEUSERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mein, LAYOUT_FRAGMENTMEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_user, LAYOUT_FRAGMENTREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means layoutId is not one of this module's six layouts, so control falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag tells which layout variant was inflated, so a view without one is treated as an
      // error rather than as a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUSERVERIFIED: {
          // Only the _0 tag is accepted. For example, layout id fragment_mein maps to local 4, and
          // a tag of "layout/fragment_mein_0" then yields FragmentMeinBindingImpl, while any other
          // tag throws.
          if ("layout/activity_user_verified_0".equals(tag)) {
            return new ActivityUserVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_verified is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEUSERPASSWORD: {
          if ("layout/fragment_change_user_password_0".equals(tag)) {
            return new FragmentChangeUserPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_user_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEIN: {
          if ("layout/fragment_mein_0".equals(tag)) {
            return new FragmentMeinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mein is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERUSER: {
          if ("layout/fragment_register_user_0".equals(tag)) {
            return new FragmentRegisterUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for every layout id outside this mapper's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws.
    // Otherwise none of these six layouts gets a binding here, and null is returned.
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
    // This is the reverse of the lookup above. A tag such as "layout/fragment_login_password_0"
    // maps to R.layout.fragment_login_password, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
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
    // The capacity matches the three mappers added: the base adapters mapper, the adapter
    // library's mapper and the core module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.prirario.nft.android.collectx.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table kept in the same order as the BR constants, so that each id's string
   * equals its field name there.
   */
  private static class InnerBrLookup {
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

  /**
   * The keys must be exactly the tag strings checked in getDataBinder, so both places must change
   * together when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_user_verified_0", R.layout.activity_user_verified);
      sKeys.put("layout/fragment_change_user_password_0", R.layout.fragment_change_user_password);
      sKeys.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
      sKeys.put("layout/fragment_mein_0", R.layout.fragment_mein);
      sKeys.put("layout/fragment_register_user_0", R.layout.fragment_register_user);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
    }
  }
}
