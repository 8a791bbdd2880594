/*
 * Declares the typed view holder for the fragment_mein layout. It keeps nineteen view references,
 * four of them MineCommonItemLayout rows, and one nullable Boolean variable, isUserLogin, which
 * the concrete subclass turns into view visibility. The static inflate methods create the tree for
 * that layout through ViewDataBinding.inflateInternal, and the bind methods attach to a tree that
 * already exists. The forms without a component argument use the default from DataBindingUtil. The
 * getter returns the last stored value, so it is null until a setter call.
 */
package com.prirario.nft.android.collectx.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirario.nft.android.collectx.user.R;
import com.prirario.nft.android.collectx.user.widget.MineCommonItemLayout;

public abstract class FragmentMeinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStoreLayout;

  @NonNull
  public final ImageButton ibClip;

  @NonNull
  public final MineCommonItemLayout itemAbout;

  @NonNull
  public final MineCommonItemLayout itemExchangeCode;

  @NonNull
  public final MineCommonItemLayout itemSettings;

  @NonNull
  public final MineCommonItemLayout itemUserVerified;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as a TextView, so only text APIs apply to it.
   */
  @NonNull
  public final TextView ivUserShareCode;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final Space spaceStoreLayout;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceUserInfo;

  @NonNull
  public final TextView tvEthAddress;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvMyGive;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyPay;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Boxed so it can be null; the subclass treats null as false when it computes visibility.
   */
  @Bindable
  protected Boolean mIsUserLogin;

  /**
   * Views arrive in a fixed positional order; many parameters share a type, so a reordered call
   * would attach the wrong widget to a field without any error.
   */
  protected FragmentMeinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStoreLayout, ImageButton ibClip, MineCommonItemLayout itemAbout,
      MineCommonItemLayout itemExchangeCode, MineCommonItemLayout itemSettings,
      MineCommonItemLayout itemUserVerified, ImageView ivIcon, TextView ivUserShareCode,
      ConstraintLayout layoutUserInfo, Space spaceStoreLayout, Space spaceTop, Space spaceUserInfo,
      TextView tvEthAddress, TextView tvMyCollect, TextView tvMyGive, TextView tvMyOrder,
      TextView tvMyPay, TextView tvUserId, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStoreLayout = clStoreLayout;
    this.ibClip = ibClip;
    this.itemAbout = itemAbout;
    this.itemExchangeCode = itemExchangeCode;
    this.itemSettings = itemSettings;
    this.itemUserVerified = itemUserVerified;
    this.ivIcon = ivIcon;
    this.ivUserShareCode = ivUserShareCode;
    this.layoutUserInfo = layoutUserInfo;
    this.spaceStoreLayout = spaceStoreLayout;
    this.spaceTop = spaceTop;
    this.spaceUserInfo = spaceUserInfo;
    this.tvEthAddress = tvEthAddress;
    this.tvMyCollect = tvMyCollect;
    this.tvMyGive = tvMyGive;
    this.tvMyOrder = tvMyOrder;
    this.tvMyPay = tvMyPay;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  /**
   * Implementations store the value and schedule a rebind, so the visibility changes appear on the
   * next binding pass, not during this call.
   */
  public abstract void setIsUserLogin(@Nullable Boolean isUserLogin);

  @Nullable
  public Boolean getIsUserLogin() {
    return mIsUserLogin;
  }

  @NonNull
  public static FragmentMeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mein; root gives layout parameters and, when attachToRoot is true, becomes
    // the parent.
    return ViewDataBinding.<FragmentMeinBinding>inflateInternal(inflater, R.layout.fragment_mein, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the tree comes back detached.
    return ViewDataBinding.<FragmentMeinBinding>inflateInternal(inflater, R.layout.fragment_mein, null, false, component);
  }

  public static FragmentMeinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_mein tree; the layout id selects the
    // binding class built for it.
    return (FragmentMeinBinding)bind(component, view, R.layout.fragment_mein);
  }
}
