/*
 * Declares the binding for the user-verification layout. It holds final references to the layout's
 * views and two bindable strings, name and ID card number, whose setters a subclass implements.
 * Instances come from inflate, which builds the view tree from R.layout.activity_user_verified, or
 * from bind, which wraps a tree already inflated from it. Each overload without a component falls
 * back to DataBindingUtil's default component. The getters read the protected fields directly, so
 * they return whatever the last setter stored, even before the views have been rebound.
 */
package com.prirario.nft.android.collectx.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirario.nft.android.collectx.user.R;

/**
 * The view fields are public and final, so code holding the binding can read them directly but can
 * never point them at other views after construction.
 */
public abstract class ActivityUserVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final View baseAppToolbar;

  @NonNull
  public final ConstraintLayout editInformationLayout;

  @NonNull
  public final EditText etBankCard;

  @NonNull
  public final EditText etBankPhone;

  @NonNull
  public final EditText etIdCardNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout informationCardView;

  @NonNull
  public final LinearLayout layoutBankCard;

  @NonNull
  public final LinearLayout layoutBankPhone;

  @NonNull
  public final LinearLayout layoutVerifyName;

  @NonNull
  public final LinearLayout layoutVerifyNum;

  @NonNull
  public final TextView place1;

  @NonNull
  public final TextView place2;

  @NonNull
  public final TextView place3;

  @NonNull
  public final Space spaceName;

  @NonNull
  public final TextView tvCardNoView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView userIDCardView;

  @NonNull
  public final TextView userNameView;

  /**
   * Written only through setName in a subclass; null is accepted and getName hands it back
   * unchanged.
   */
  @Bindable
  protected String mName;

  /**
   * Follows the same rules as mName and feeds the text of etIdCardNum.
   */
  @Bindable
  protected String mIdCardNum;

  /**
   * Views arrive already resolved and are stored in parameter order, so a caller that passes them
   * in another order silently binds views to the wrong fields; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityUserVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseAppToolbar, ConstraintLayout editInformationLayout, EditText etBankCard,
      EditText etBankPhone, EditText etIdCardNum, EditText etName, Guideline guideline,
      ConstraintLayout informationCardView, LinearLayout layoutBankCard,
      LinearLayout layoutBankPhone, LinearLayout layoutVerifyName, LinearLayout layoutVerifyNum,
      TextView place1, TextView place2, TextView place3, Space spaceName, TextView tvCardNoView,
      TextView tvConfirm, TextView userIDCardView, TextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseAppToolbar = baseAppToolbar;
    this.editInformationLayout = editInformationLayout;
    this.etBankCard = etBankCard;
    this.etBankPhone = etBankPhone;
    this.etIdCardNum = etIdCardNum;
    this.etName = etName;
    this.guideline = guideline;
    this.informationCardView = informationCardView;
    this.layoutBankCard = layoutBankCard;
    this.layoutBankPhone = layoutBankPhone;
    this.layoutVerifyName = layoutVerifyName;
    this.layoutVerifyNum = layoutVerifyNum;
    this.place1 = place1;
    this.place2 = place2;
    this.place3 = place3;
    this.spaceName = spaceName;
    this.tvCardNoView = tvCardNoView;
    this.tvConfirm = tvConfirm;
    this.userIDCardView = userIDCardView;
    this.userNameView = userNameView;
  }

  /**
   * An implementation must store the value, mark it dirty and schedule a rebind, because getName
   * only reads the stored field and never the view.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setIdCardNum(@Nullable String IDCardNum);

  @Nullable
  public String getIdCardNum() {
    return mIdCardNum;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityUserVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding cast to this type.
    return ViewDataBinding.<ActivityUserVerifiedBinding>inflateInternal(inflater, R.layout.activity_user_verified, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the four-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserVerifiedBinding>inflateInternal(inflater, R.layout.activity_user_verified, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from activity_user_verified.
   */
  public static ActivityUserVerifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (ActivityUserVerifiedBinding)bind(component, view, R.layout.activity_user_verified);
  }
}
