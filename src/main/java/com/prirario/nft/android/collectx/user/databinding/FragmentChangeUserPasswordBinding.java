/*
 * Declares the binding for the change-password layout. It holds final references to three password
 * fields, their three eye icons, the row layouts and spacers and the submit text, plus bindable
 * strings for the original, new and repeated password. A subclass implements the three setters,
 * while the getters read the protected fields as last stored, before any rebind. Instances come
 * from inflate, which builds the tree from R.layout.fragment_change_user_password, or from bind,
 * which wraps an existing tree. Each falls back to the default binding component when none is
 * passed.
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

public abstract class FragmentChangeUserPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOriginPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageView ivOriginPasswordEye;

  @NonNull
  public final ImageView ivPasswordAgainEye;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final LinearLayout layoutOriginPassword;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPasswordAgain;

  @NonNull
  public final Space spaceOriginPassword;

  @NonNull
  public final Space spacePassword;

  @NonNull
  public final Space spacePasswordAgain;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Null until set; the subclass writes it into etPassword and passes it to the submit check.
   */
  @Bindable
  protected String mPassword;

  /**
   * Holds the repeated entry shown in etPasswordAgain; null is accepted.
   */
  @Bindable
  protected String mPasswordAgain;

  /**
   * Holds the current password shown in etOriginPassword. All three strings together feed the
   * subclass's submit check.
   */
  @Bindable
  protected String mOriginPassword;

  /**
   * Views are stored in parameter order, so passing them in another order would, for example, put
   * the repeat field's view into etPassword.
   */
  protected FragmentChangeUserPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etOriginPassword, EditText etPassword,
      EditText etPasswordAgain, ImageView ivOriginPasswordEye, ImageView ivPasswordAgainEye,
      ImageView ivPasswordEye, LinearLayout layoutOriginPassword, LinearLayout layoutPassword,
      LinearLayout layoutPasswordAgain, Space spaceOriginPassword, Space spacePassword,
      Space spacePasswordAgain, Space spaceTop, TextView tvSubmit) {
    // _localFieldCount is handed straight to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etOriginPassword = etOriginPassword;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivOriginPasswordEye = ivOriginPasswordEye;
    this.ivPasswordAgainEye = ivPasswordAgainEye;
    this.ivPasswordEye = ivPasswordEye;
    this.layoutOriginPassword = layoutOriginPassword;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordAgain = layoutPasswordAgain;
    this.spaceOriginPassword = spaceOriginPassword;
    this.spacePassword = spacePassword;
    this.spacePasswordAgain = spacePasswordAgain;
    this.spaceTop = spaceTop;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; the views change only on
   * the next binding pass.
   */
  public abstract void setPassword(@Nullable String Password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setPasswordAgain(@Nullable String PasswordAgain);

  @Nullable
  public String getPasswordAgain() {
    return mPasswordAgain;
  }

  public abstract void setOriginPassword(@Nullable String OriginPassword);

  @Nullable
  public String getOriginPassword() {
    return mOriginPassword;
  }

  /**
   * With attachToRoot false, adding the view to root is left to the caller, though root still
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and casts the resulting binding to this type.
    return ViewDataBinding.<FragmentChangeUserPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_user_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeUserPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_user_password, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_change_user_password, using the default component.
   */
  public static FragmentChangeUserPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeUserPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found on the view was made for this layout.
    return (FragmentChangeUserPasswordBinding)bind(component, view, R.layout.fragment_change_user_password);
  }
}
