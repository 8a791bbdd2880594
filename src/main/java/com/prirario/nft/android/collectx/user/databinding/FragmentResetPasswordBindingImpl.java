/*
 * Binds the reset-password form's four text fields (phone, verify code, password and password
 * again) to string variables in both directions, and feeds each password value to its eye icon as
 * well. A setter stores the value, sets its dirty bit under the object lock, notifies listeners
 * and asks for a rebind. executeBindings later takes and clears the bits, then writes only the
 * views whose bit is set. Typing in a field runs that field's InverseBindingListener, which calls
 * the matching setter, so view edits come back through the same path.
 */
package com.prirario.nft.android.collectx.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirario.nft.android.collectx.user.BR;
import com.prirario.nft.android.collectx.user.R;

/**
 * Two-way binding for the reset-password form, with the same variables and dirty bits as the
 * registration form. userInvite and isAgree have no view here.
 */
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 are the tagged views that carry bindings; 7 to 18 are found by id.
    sViewsWithIds = new SparseIntArray();
    // The key is the view id and the value is the view's slot in the bindings array that
    // mapBindings fills; the slot numbers are the indexes the private constructor casts from.
    sViewsWithIds.put(R.id.base_app_toolbar, 7);
    sViewsWithIds.put(R.id.space_top, 8);
    sViewsWithIds.put(R.id.layout_phone, 9);
    sViewsWithIds.put(R.id.space_phone, 10);
    sViewsWithIds.put(R.id.layout_verify_code, 11);
    sViewsWithIds.put(R.id.tv_send_verify_code, 12);
    sViewsWithIds.put(R.id.space_verify_code, 13);
    sViewsWithIds.put(R.id.layout_password, 14);
    sViewsWithIds.put(R.id.space_password, 15);
    sViewsWithIds.put(R.id.layout_password_again, 16);
    sViewsWithIds.put(R.id.space_password_again, 17);
    sViewsWithIds.put(R.id.tv_submit, 18);
  }
  /**
   * Slot 0 of the bindings array, the root ConstraintLayout of the layout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers: push view changes back into the bound variables
  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text and goes through setPassword, so an edit sets bit 0x4 and
      // schedules a rebind that writes the same text back into etPassword.
      setPassword(TextViewBindingAdapter.getTextString(etPassword));
    }
  };
  private InverseBindingListener etPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      setPasswordAgain(TextViewBindingAdapter.getTextString(etPasswordAgain));
    }
  };
  private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      setPhone(TextViewBindingAdapter.getTextString(etPhone));
    }
  };
  private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      setVerifyCode(TextViewBindingAdapter.getTextString(etVerifyCode));
    }
  };

  public FragmentResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the array size: slot 0 for the root, 1 to 6 for the tagged views and 7 to 18 for the
    // views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // In the super constructor's parameter order, not the slot order.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.Space) bindings[15]
        , (android.widget.Space) bindings[17]
        , (android.widget.Space) bindings[10]
        , (android.widget.Space) bindings[8]
        , (android.widget.Space) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        );
    // mapBindings has already found these views by their tags, so the tags are cleared here.
    this.etPassword.setTag(null);
    this.etPasswordAgain.setTag(null);
    this.etPhone.setTag(null);
    this.etVerifyCode.setTag(null);
    this.ivPasswordAgainEye.setTag(null);
    this.ivPasswordEye.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view to this binding object.
    setRootTag(root);
    // The first executeBindings pass then writes every bound view and attaches the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so any earlier bits are replaced. Every block in
      // executeBindings includes 0x40 in its mask, so 0x40 on its own is enough to refresh
      // everything.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The answer is true from the moment a setter or invalidateAll sets a bit until
      // executeBindings clears them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false and changes nothing. A value of the wrong type fails at the
    // cast, and a null for isAgree fails when it is unboxed to boolean.
    boolean variableSet = true;
    if (BR.userInvite == variableId) {
      setUserInvite((String) variable);
    }
    else if (BR.verifyCode == variableId) {
      setVerifyCode((String) variable);
    }
    else if (BR.password == variableId) {
      setPassword((String) variable);
    }
    else if (BR.passwordAgain == variableId) {
      setPasswordAgain((String) variable);
    }
    else if (BR.phone == variableId) {
      setPhone((String) variable);
    }
    else if (BR.isAgree == variableId) {
      setIsAgree((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserInvite(@Nullable String UserInvite) {
    // Bit 0x1 is in none of the masks that executeBindings tests, so this setter only stores the
    // value, notifies and schedules a rebind.
    this.mUserInvite = UserInvite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userInvite);
    super.requestRebind();
  }

  @Override
  public void setVerifyCode(@Nullable String VerifyCode) {
    // Bit 0x2 selects only the etVerifyCode block in executeBindings.
    this.mVerifyCode = VerifyCode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.verifyCode);
    super.requestRebind();
  }

  @Override
  public void setPassword(@Nullable String Password) {
    this.mPassword = Password;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.password);
    super.requestRebind();
  }

  @Override
  public void setPasswordAgain(@Nullable String PasswordAgain) {
    this.mPasswordAgain = PasswordAgain;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.passwordAgain);
    super.requestRebind();
  }

  @Override
  public void setPhone(@Nullable String Phone) {
    this.mPhone = Phone;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.phone);
    super.requestRebind();
  }

  @Override
  public void setIsAgree(boolean IsAgree) {
    // Like userInvite, bit 0x20 is in no mask in executeBindings, so no view changes.
    this.mIsAgree = IsAgree;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.isAgree);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No variable is an observable object here, so there are no field changes to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the same lock that the setters use means a setter that runs
      // during this pass sets its bit again for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read after the bits were cleared. A value that changes after this point has
    // set its bit again and is written on the next pass.
    java.lang.String verifyCode = mVerifyCode;
    java.lang.String password = mPassword;
    java.lang.String passwordAgain = mPasswordAgain;
    java.lang.String phone = mPhone;

    // Only invalidateAll sets 0x40, so the watchers are attached once.
    if ((dirtyFlags & 0x40L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordAgainandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
    }
    // The mask 0x44 is the password bit 0x4 plus the invalidateAll bit 0x40. For example,
    // setPassword("ab") leaves the flags at 0x4: 0x4 & 0x44 is non-zero, so this block runs, while
    // 0x4 & 0x48, 0x4 & 0x50 and 0x4 & 0x42 are all zero, so the other fields are left alone.
    if ((dirtyFlags & 0x44L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password);
      // The eye icon gets the same password value that the field shows.
      com.prirario.nft.android.collectx.core.utils.BindingFuncExtends.showPasswordEye(this.ivPasswordEye, password);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordAgain, passwordAgain);
      com.prirario.nft.android.collectx.core.utils.BindingFuncExtends.showPasswordEye(this.ivPasswordAgainEye, passwordAgain);
    }
    // The mask 0x50 is the phone bit 0x10 plus 0x40.
    if ((dirtyFlags & 0x50L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phone);
    }
    // The mask 0x42 is the verify-code bit 0x2 plus 0x40.
    if ((dirtyFlags & 0x42L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, verifyCode);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userInvite
      flag 1 (0x2L): verifyCode
      flag 2 (0x4L): password
      flag 3 (0x8L): passwordAgain
      flag 4 (0x10L): phone
      flag 5 (0x20L): isAgree
      flag 6 (0x40L): null
  flag mapping end*/
}
