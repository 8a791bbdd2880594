/*
 * Abstract data binding for the password reset form. It holds final references to the views of the
 * fragment_reset_password layout and six bindable values exposed through getters and abstract
 * setters. The view set matches the registration binding apart from the invite input and the
 * agreement checkbox. mUserInvite and mIsAgree are kept even though no view field here corresponds
 * to them. Instances come from the static inflate and bind factories, each of which resolves
 * through ViewDataBinding with this layout id.
 */
package com.prirario.nft.android.collectx.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor and non-null, since each must exist in the inflated layout.
   */
  @NonNull
  public final View baseAppToolbar;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPhone;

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
  public final Space spaceVerifyCode;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Protected so the implementing subclass can write them in its setters; the getters below return
   * them unchanged.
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
   * Forwards the binding component, root view and observable field count to ViewDataBinding, then
   * stores each view. Argument order must match what the subclass passes, because many
   * neighbouring parameters share a type.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseAppToolbar, EditText etPassword, EditText etPasswordAgain, EditText etPhone,
      EditText etVerifyCode, ImageView ivPasswordAgainEye, ImageView ivPasswordEye,
      LinearLayout layoutPassword, LinearLayout layoutPasswordAgain, LinearLayout layoutPhone,
      LinearLayout layoutVerifyCode, Space spacePassword, Space spacePasswordAgain, Space spacePhone,
      Space spaceTop, Space spaceVerifyCode, TextView tvSendVerifyCode, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseAppToolbar = baseAppToolbar;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivPasswordAgainEye = ivPasswordAgainEye;
    this.ivPasswordEye = ivPasswordEye;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordAgain = layoutPasswordAgain;
    this.layoutPhone = layoutPhone;
    this.layoutVerifyCode = layoutVerifyCode;
    this.spacePassword = spacePassword;
    this.spacePasswordAgain = spacePasswordAgain;
    this.spacePhone = spacePhone;
    this.spaceTop = spaceTop;
    this.spaceVerifyCode = spaceVerifyCode;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Abstract: the implementation decides how a new value reaches the views.
   */
  public abstract void setPhone(@Nullable String phone);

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

  /**
   * Part of the public API although none of the view fields declared here is an invite input.
   */
  public abstract void setUserInvite(@Nullable String userInvite);

  @Nullable
  public String getUserInvite() {
    return mUserInvite;
  }

  public abstract void setIsAgree(boolean isAgree);

  /**
   * Returns false until a setter stores true.
   */
  public boolean getIsAgree() {
    return mIsAgree;
  }

  /**
   * Supplies DataBindingUtil's default component, if any.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_reset_password under root and attaches it only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds; the cast expects a subclass of
    // this type.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
