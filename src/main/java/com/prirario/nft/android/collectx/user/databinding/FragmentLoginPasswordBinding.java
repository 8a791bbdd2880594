/*
 * Declares the typed view holder for the fragment_login_password layout. It keeps fourteen view
 * references, fixed once in the constructor, and two nullable string variables, phone and
 * password, which the concrete subclass writes and then pushes into the views. The static inflate
 * methods build the view tree through ViewDataBinding.inflateInternal with that layout id, and the
 * bind methods wrap a view tree that already exists. The forms without a component argument fill
 * in the default component from DataBindingUtil. The getters return the last value stored, which
 * stays null until a setter runs.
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

public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final Space spaceEtPassword;

  @NonNull
  public final Space spaceEtPhone;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceTvReset;

  @NonNull
  public final Space spaceWelcome;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvLoginResetPassword;

  @NonNull
  public final TextView tvLogout;

  /**
   * Backing value for getPhone, written by setPhone in the subclass; it stays null until that
   * setter is called.
   */
  @Bindable
  protected String mPhone;

  @Bindable
  protected String mPassword;

  /**
   * Each view arrives in a fixed parameter order and is kept in a final field. Several parameters
   * share a type, so a caller that passes them in a different order would silently attach the
   * wrong widget to a field.
   */
  protected FragmentLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPhone, ImageView ivPasswordEye, ImageView ivWelcome,
      LinearLayout layoutPassword, LinearLayout layoutPhone, Space spaceEtPassword,
      Space spaceEtPhone, Space spaceTop, Space spaceTvReset, Space spaceWelcome,
      TextView tvLoginRegister, TextView tvLoginResetPassword, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivPasswordEye = ivPasswordEye;
    this.ivWelcome = ivWelcome;
    this.layoutPassword = layoutPassword;
    this.layoutPhone = layoutPhone;
    this.spaceEtPassword = spaceEtPassword;
    this.spaceEtPhone = spaceEtPhone;
    this.spaceTop = spaceTop;
    this.spaceTvReset = spaceTvReset;
    this.spaceWelcome = spaceWelcome;
    this.tvLoginRegister = tvLoginRegister;
    this.tvLoginResetPassword = tvLoginResetPassword;
    this.tvLogout = tvLogout;
  }

  /**
   * Implementations store the value in mPhone and schedule a rebind, so getPhone reflects it at
   * once while the views catch up on the next binding pass.
   */
  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  /**
   * Same contract as setPhone, for mPassword and getPassword.
   */
  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_login_password; root supplies layout parameters and, when attachToRoot is
    // true, also becomes the parent of the new tree.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, null, false, component);
  }

  public static FragmentLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_login_password tree, because the layout id
    // decides which binding class is built for it.
    return (FragmentLoginPasswordBinding)bind(component, view, R.layout.fragment_login_password);
  }
}
