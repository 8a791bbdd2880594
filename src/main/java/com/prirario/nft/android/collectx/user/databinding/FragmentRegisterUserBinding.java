/*
 * Abstract data binding for the registration form. It holds final references to the views of the
 * fragment_register_user layout and six bindable values: phone, verify code, password, repeated
 * password, invite code and an agreement flag. Reads go straight to the protected fields, while
 * every write goes through an abstract setter so a subclass can mark the value dirty and refresh
 * the views. Callers get an instance through the static inflate or bind factories. Each factory
 * ends in ViewDataBinding with the same layout id and, unless a component is given, the default
 * binding component.
 */
package com.prirario.nft.android.collectx.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirario.nft.android.collectx.user.R;

public abstract class FragmentRegisterUserBinding extends ViewDataBinding {
  /**
   * View references are assigned once in the constructor and never change afterwards; the subclass
   * passes them in already cast from the inflated tree.
   */
  @NonNull
  public final View baseAppToolbar;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserInvite;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivPasswordAgainEye;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPasswordAgain;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutUserInvite;

  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final Space spacePassword;

  @NonNull
  public final Space spacePasswordAgain;

  @NonNull
  public final Space spacePhone;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceUserAgreement;

  @NonNull
  public final Space spaceUserInvite;

  @NonNull
  public final Space spaceVerifyCode;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Backing fields read by the getters below. Writing them directly instead of through the setters
   * leaves the views stale, because the setters are what mark a value for rebinding.
   */
  @Bindable
  protected String mPhone;

  @Bindable
  protected String mVerifyCode;

  @Bindable
  protected String mPassword;

  @Bindable
  protected String mPasswordAgain;

  @Bindable
  protected String mUserInvite;

  @Bindable
  protected boolean mIsAgree;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks.
   * The view arguments must arrive in the declared order: neighbouring parameters share types, so
   * a swap would still compile but bind the wrong view.
   */
  protected FragmentRegisterUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseAppToolbar, CheckBox cbUserAgreement, EditText etPassword,
      EditText etPasswordAgain, EditText etPhone, EditText etUserInvite, EditText etVerifyCode,
      ImageView ivPasswordAgainEye, ImageView ivPasswordEye, LinearLayout layoutPassword,
      LinearLayout layoutPasswordAgain, LinearLayout layoutPhone, LinearLayout layoutUserInvite,
      LinearLayout layoutVerifyCode, Space spacePassword, Space spacePasswordAgain, Space spacePhone,
      Space spaceTop, Space spaceUserAgreement, Space spaceUserInvite, Space spaceVerifyCode,
      TextView tvSendVerifyCode, TextView tvSubmit, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseAppToolbar = baseAppToolbar;
    this.cbUserAgreement = cbUserAgreement;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhone = etPhone;
    this.etUserInvite = etUserInvite;
    this.etVerifyCode = etVerifyCode;
    this.ivPasswordAgainEye = ivPasswordAgainEye;
    this.ivPasswordEye = ivPasswordEye;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordAgain = layoutPasswordAgain;
    this.layoutPhone = layoutPhone;
    this.layoutUserInvite = layoutUserInvite;
    this.layoutVerifyCode = layoutVerifyCode;
    this.spacePassword = spacePassword;
    this.spacePasswordAgain = spacePasswordAgain;
    this.spacePhone = spacePhone;
    this.spaceTop = spaceTop;
    this.spaceUserAgreement = spaceUserAgreement;
    this.spaceUserInvite = spaceUserInvite;
    this.spaceVerifyCode = spaceVerifyCode;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvSubmit = tvSubmit;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Abstract so the implementing binding can record the change and schedule a rebind; the
   * annotation allows null.
   */
  public abstract void setPhone(@Nullable String phone);

  /**
   * Returns the last stored value, which, once two-way binding is attached, tracks what the user
   * typed into etPhone.
   */
  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setVerifyCode(@Nullable String verifyCode);

  @Nullable
  public String getVerifyCode() {
    return mVerifyCode;
  }

  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setPasswordAgain(@Nullable String passwordAgain);

  @Nullable
  public String getPasswordAgain() {
    return mPasswordAgain;
  }

  public abstract void setUserInvite(@Nullable String userInvite);

  @Nullable
  public String getUserInvite() {
    return mUserInvite;
  }

  public abstract void setIsAgree(boolean isAgree);

  /**
   * Stays false until setIsAgree runs; the checkbox listener in the implementation feeds user taps
   * into that setter.
   */
  public boolean getIsAgree() {
    return mIsAgree;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component; root and attachToRoot
   * follow the usual LayoutInflater rules.
   */
  @NonNull
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_register_user and returns the binding built for
    // it, typed as this class.
    return ViewDataBinding.<FragmentRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_register_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_register_user, null, false, component);
  }

  public static FragmentRegisterUserBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, for example a fragment root,
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast relies on
    // that binding being a subclass of this type.
    return (FragmentRegisterUserBinding)bind(component, view, R.layout.fragment_register_user);
  }
}
