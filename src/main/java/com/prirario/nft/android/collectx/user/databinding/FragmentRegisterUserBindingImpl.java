/*
 * Concrete registration binding that keeps six values and the form's views in step in both
 * directions. The constructor pulls the views out of the inflated tree, and each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits and writes only the changed values into the views. On the first full bind it also
 * attaches inverse listeners that copy edited text and the checked state back through the same
 * setters, so user edits and code edits share one path. mDirtyFlags is only read or changed while
 * holding the instance lock.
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

public class FragmentRegisterUserBindingImpl extends FragmentRegisterUserBinding {

  /**
   * Null because this layout includes no bound sub-layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 9 to 24 of the bindings array. Slots 0 to 8 hold the root and the bound
   * inputs, which mapBindings finds through their tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.base_app_toolbar, 9);
    sViewsWithIds.put(R.id.space_top, 10);
    sViewsWithIds.put(R.id.layout_phone, 11);
    sViewsWithIds.put(R.id.space_phone, 12);
    sViewsWithIds.put(R.id.layout_verify_code, 13);
    sViewsWithIds.put(R.id.tv_send_verify_code, 14);
    sViewsWithIds.put(R.id.space_verify_code, 15);
    sViewsWithIds.put(R.id.layout_password, 16);
    sViewsWithIds.put(R.id.space_password, 17);
    sViewsWithIds.put(R.id.layout_password_again, 18);
    sViewsWithIds.put(R.id.space_password_again, 19);
    sViewsWithIds.put(R.id.layout_user_invite, 20);
    sViewsWithIds.put(R.id.space_user_invite, 21);
    sViewsWithIds.put(R.id.tv_user_agreement, 22);
    sViewsWithIds.put(R.id.space_user_agreement, 23);
    sViewsWithIds.put(R.id.tv_submit, 24);
  }
  /**
   * Root ConstraintLayout taken from slot 0.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers: push view changes back into the bound variables
  private InverseBindingListener cbUserAgreementandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Copies the user's tap into mIsAgree through setIsAgree, which sets bit 0x20 and requests a
      // rebind.
      boolean value = FragmentRegisterUserBindingImpl.this.cbUserAgreement.isChecked();
      boolean isAgree = mIsAgree;
      FragmentRegisterUserBindingImpl binding = FragmentRegisterUserBindingImpl.this;
      if (binding != null) {
        binding.setIsAgree(value);
      }
    }
  };
  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // getTextString turns the editor's text into a String. setPassword then sets bit 0x4, so the
      // next executeBindings refreshes the password text and its eye icon.
      String value = TextViewBindingAdapter.getTextString(FragmentRegisterUserBindingImpl.this.etPassword);
      String password = mPassword;
      FragmentRegisterUserBindingImpl binding = FragmentRegisterUserBindingImpl.this;
      if (binding != null) {
        binding.setPassword(value);
      }
    }
  };
  private InverseBindingListener etPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same path for the repeated password, using bit 0x8.
      String value = TextViewBindingAdapter.getTextString(FragmentRegisterUserBindingImpl.this.etPasswordAgain);
      String passwordAgain = mPasswordAgain;
      FragmentRegisterUserBindingImpl binding = FragmentRegisterUserBindingImpl.this;
      if (binding != null) {
        binding.setPasswordAgain(value);
      }
    }
  };
  private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The phone editor feeds setPhone, which sets bit 0x10.
      String value = TextViewBindingAdapter.getTextString(FragmentRegisterUserBindingImpl.this.etPhone);
      String phone = mPhone;
      FragmentRegisterUserBindingImpl binding = FragmentRegisterUserBindingImpl.this;
      if (binding != null) {
        binding.setPhone(value);
      }
    }
  };
  private InverseBindingListener etUserInviteandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The invite editor feeds setUserInvite, which sets bit 0x1.
      String value = TextViewBindingAdapter.getTextString(FragmentRegisterUserBindingImpl.this.etUserInvite);
      String userInvite = mUserInvite;
      FragmentRegisterUserBindingImpl binding = FragmentRegisterUserBindingImpl.this;
      if (binding != null) {
        binding.setUserInvite(value);
      }
    }
  };
  private InverseBindingListener etVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The verify code editor feeds setVerifyCode, which sets bit 0x2.
      String value = TextViewBindingAdapter.getTextString(FragmentRegisterUserBindingImpl.this.etVerifyCode);
      String verifyCode = mVerifyCode;
      FragmentRegisterUserBindingImpl binding = FragmentRegisterUserBindingImpl.this;
      if (binding != null) {
        binding.setVerifyCode(value);
      }
    }
  };

  public FragmentRegisterUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a 25-slot array, one slot per view that the binding
    // references.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentRegisterUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because no observable objects are bound. Each slot number must match
    // sViewsWithIds or the layout tags: etPhone comes from slot 1, layoutPhone from slot 11 and
    // tvSubmit from slot 24.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.Space) bindings[17]
        , (android.widget.Space) bindings[19]
        , (android.widget.Space) bindings[12]
        , (android.widget.Space) bindings[10]
        , (android.widget.Space) bindings[23]
        , (android.widget.Space) bindings[21]
        , (android.widget.Space) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[22]
        );
    // Clears the tags that mapBindings used to locate the bound views, leaving the tags free for
    // other uses.
    this.cbUserAgreement.setTag(null);
    this.etPassword.setTag(null);
    this.etPasswordAgain.setTag(null);
    this.etPhone.setTag(null);
    this.etUserInvite.setTag(null);
    this.etVerifyCode.setTag(null);
    this.ivPasswordAgainEye.setTag(null);
    this.ivPasswordEye.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    // Marks every value dirty, so the first executeBindings writes all values and attaches the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x40 alone matches every mask in executeBindings, so a full pass
      // runs no matter which bits were set before.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a setter or invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Lets generic code set a value by its BR id. It returns false, and changes nothing, for an id
    // this layout does not declare.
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
      // A null value for BR.isAgree throws NullPointerException on unboxing, and a non-Boolean
      // value throws ClassCastException.
      setIsAgree((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserInvite(@Nullable String UserInvite) {
    // The field is written before the bit is set, so the rebind that runs later reads the new
    // value. notifyPropertyChanged informs callbacks registered for BR.userInvite, and
    // requestRebind schedules executeBindings.
    this.mUserInvite = UserInvite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userInvite);
    super.requestRebind();
  }

  @Override
  public void setVerifyCode(@Nullable String VerifyCode) {
    this.mVerifyCode = VerifyCode;
    synchronized(this) {
      // Bit 0x2 selects the verify code branch in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.verifyCode);
    super.requestRebind();
  }

  @Override
  public void setPassword(@Nullable String Password) {
    this.mPassword = Password;
    synchronized(this) {
      // Bit 0x4 drives both the password text and the ivPasswordEye update.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.password);
    super.requestRebind();
  }

  @Override
  public void setPasswordAgain(@Nullable String PasswordAgain) {
    this.mPasswordAgain = PasswordAgain;
    synchronized(this) {
      // Bit 0x8 drives both the repeated password text and ivPasswordAgainEye.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.passwordAgain);
    super.requestRebind();
  }

  @Override
  public void setPhone(@Nullable String Phone) {
    this.mPhone = Phone;
    synchronized(this) {
      // Bit 0x10 selects the phone branch.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.phone);
    super.requestRebind();
  }

  @Override
  public void setIsAgree(boolean IsAgree) {
    this.mIsAgree = IsAgree;
    synchronized(this) {
      // Bit 0x20, combined with 0x40 in the mask 0x60, selects the checkbox update.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.isAgree);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound (local field count 0), so there is never a field change to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the bits and clears them in one locked step. A setter that runs during this pass sets
    // fresh bits and requests another rebind, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Values are read after the bits are cleared, so a value stored before the snapshot is always
    // seen.
    java.lang.String userInvite = mUserInvite;
    java.lang.String verifyCode = mVerifyCode;
    java.lang.String password = mPassword;
    java.lang.String passwordAgain = mPasswordAgain;
    java.lang.String phone = mPhone;
    boolean isAgree = mIsAgree;
    // Each mask joins one value's bit with 0x40. After setPassword alone, dirtyFlags is 0x4: 0x44
    // & 0x4 is nonzero, so the password branch runs, while 0x41, 0x42, 0x48 and 0x50 give zero and
    // are skipped.
    long dirtyFlagsUserInvite = dirtyFlags & 0x41L;
    long dirtyFlagsVerifyCode = dirtyFlags & 0x42L;
    long dirtyFlagsPassword = dirtyFlags & 0x44L;
    long dirtyFlagsPasswordAgain = dirtyFlags & 0x48L;
    long dirtyFlagsPhone = dirtyFlags & 0x50L;

    // 0x60 joins the isAgree bit 0x20 with the full-refresh bit 0x40.
    if ((dirtyFlags & 0x60L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUserAgreement, isAgree);
    }
    // Listeners are attached only on a full refresh, not on every value change. On the first bind
    // the checkbox state is therefore applied before its listener exists.
    if ((dirtyFlags & 0x40L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbUserAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbUserAgreementandroidCheckedAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordAgainandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserInvite, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserInviteandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
    }
    // Besides setting the text, the same password value is passed to
    // BindingFuncExtends.showPasswordEye together with ivPasswordEye.
    if (dirtyFlagsPassword != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password);
      com.prirario.nft.android.collectx.core.utils.BindingFuncExtends.showPasswordEye(this.ivPasswordEye, password);
    }
    // Mirrors the password branch for the second field and its eye icon.
    if (dirtyFlagsPasswordAgain != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordAgain, passwordAgain);
      com.prirario.nft.android.collectx.core.utils.BindingFuncExtends.showPasswordEye(this.ivPasswordAgainEye, passwordAgain);
    }
    if (dirtyFlagsPhone != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phone);
    }
    if (dirtyFlagsUserInvite != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserInvite, userInvite);
    }
    if (dirtyFlagsVerifyCode != 0) {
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
