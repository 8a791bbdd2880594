/*
 * Implements two-way text binding over three password fields. Each setter stores its string, sets
 * one dirty bit and schedules a rebind. executeBindings takes and clears the bits, then for each
 * set bit rewrites the matching field, refreshes its eye icon and reruns the submit check, which
 * reads all three strings. Text watchers installed on the first full pass feed user edits back
 * through the same setters, so the strings, icons and submit state follow what is typed.
 * mDirtyFlags is only read or written while holding the object's lock.
 */
package com.prirario.nft.android.collectx.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirario.nft.android.collectx.user.BR;
import com.prirario.nft.android.collectx.user.R;

public class FragmentChangeUserPasswordBindingImpl extends FragmentChangeUserPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 14 come from view ids. The root at slot 0 and the fields, icons and submit
        // text at slots 1 to 7 get no entry here, yet the constructor still reads them from those
        // slots.
        sViewsWithIds.put(R.id.layout_origin_password, 8);
        sViewsWithIds.put(R.id.layout_password, 9);
        sViewsWithIds.put(R.id.layout_password_again, 10);
        sViewsWithIds.put(R.id.space_top, 11);
        sViewsWithIds.put(R.id.space_origin_password, 12);
        sViewsWithIds.put(R.id.space_password, 13);
        sViewsWithIds.put(R.id.space_password_again, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangeUserPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 15 must stay one more than the highest slot used, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChangeUserPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: etOriginPassword is slot 1 with its eye at 2, etPassword slot 3 with its eye
        // at 4, etPasswordAgain slot 5 with its eye at 6, and tvSubmit slot 7. A wrong cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Resets tags on every view this binding writes to, once mapBindings has read the tree.
        this.etOriginPassword.setTag(null);
        this.etPassword.setTag(null);
        this.etPasswordAgain.setTag(null);
        this.ivOriginPasswordEye.setTag(null);
        this.ivPasswordAgainEye.setTag(null);
        this.ivPasswordEye.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        // Records this binding on the root so bind can find it later.
        setRootTag(root);
        // Runs after the field initializers, so all three inverse listeners exist before the first
        // pass. It also replaces the all-ones starting flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own passes every mask in executeBindings, so the first pass sets all
                // three fields, all three icons, the watchers and the submit check.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing; a known id given a non-String value throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.password == variableId) {
            setPassword((String) variable);
        }
        else if (BR.passwordAgain == variableId) {
            setPasswordAgain((String) variable);
        }
        else if (BR.originPassword == variableId) {
            setOriginPassword((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x1 is password, 0x2 is passwordAgain and 0x4 is originPassword. Each update
            // happens under the lock that executeBindings uses to take the flags.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told now, while etPassword and its eye change only on the later
        // pass.
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Override
    public void setPasswordAgain(@Nullable String PasswordAgain) {
        this.mPasswordAgain = PasswordAgain;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passwordAgain);
        super.requestRebind();
    }
    @Override
    public void setOriginPassword(@Nullable String OriginPassword) {
        this.mOriginPassword = OriginPassword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.originPassword);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields tracked, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter that runs after this point gets
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String password = mPassword;
        java.lang.String passwordAgain = mPasswordAgain;
        java.lang.String originPassword = mOriginPassword;

        // Each mask is one variable's bit plus the full-refresh bit 0x8: 0xc for originPassword,
        // 0xa for passwordAgain, 0x9 for password and 0xf for any change. For example, an edit in
        // etPasswordAgain sets 0x2, which matches only 0xa and 0xf, so only that field, its eye
        // and the submit check run.
        boolean tmpBoolean0 = (dirtyFlags & 0xcL) != 0;
        boolean tmpBoolean1 = (dirtyFlags & 0xaL) != 0;
        boolean tmpBoolean2 = (dirtyFlags & 0x9L) != 0;
        // The submit check depends on all three strings, so any single set bit reruns it.
        boolean tmpBoolean3 = (dirtyFlags & 0xfL) != 0;


        if (tmpBoolean0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOriginPassword, originPassword);
                // The eye icon is driven by the same string as the field's text, passed to
                // BindingFuncExtends.showPasswordEye.
                com.prirario.nft.android.collectx.core.utils.BindingFuncExtends.showPasswordEye(this.ivOriginPasswordEye, originPassword);
        }
        // Watchers are installed only on a full refresh; setTextWatcher swaps out a watcher from
        // an earlier install instead of adding another.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOriginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOriginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordAgainandroidTextAttrChanged);
        }
        if (tmpBoolean2) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password);
                com.prirario.nft.android.collectx.core.utils.BindingFuncExtends.showPasswordEye(this.ivPasswordEye, password);
        }
        if (tmpBoolean1) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordAgain, passwordAgain);
                com.prirario.nft.android.collectx.core.utils.BindingFuncExtends.showPasswordEye(this.ivPasswordAgainEye, passwordAgain);
        }
        if (tmpBoolean3) {
            // The strings are passed in the order original, new, repeated.
            com.prirario.nft.android.collectx.core.utils.BindingFuncExtends.canSubmit(this.tvSubmit, originPassword, password, passwordAgain);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etOriginPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // An edit in etOriginPassword stores the field's text through setOriginPassword and sets
        // bit 0x4, so the next pass refreshes ivOriginPasswordEye and reruns the submit check.
        @Override
        public void onChange() {
            // Inverse of originPassword
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentChangeUserPasswordBindingImpl.this.etOriginPassword);
            // localize variables for thread safety
            java.lang.String originPassword = mOriginPassword;
            if ((FragmentChangeUserPasswordBindingImpl.this) != (null)) {
                setOriginPassword(textString);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // An edit in etPassword sets bit 0x1, so the next pass refreshes ivPasswordEye and reruns
        // the submit check.
        @Override
        public void onChange() {
            // Inverse of password
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentChangeUserPasswordBindingImpl.this.etPassword);
            // localize variables for thread safety
            java.lang.String password = mPassword;
            if ((FragmentChangeUserPasswordBindingImpl.this) != (null)) {
                setPassword(textString);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordAgainandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // An edit in etPasswordAgain sets bit 0x2, so the next pass refreshes ivPasswordAgainEye
        // and reruns the submit check.
        @Override
        public void onChange() {
            // Inverse of passwordAgain
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentChangeUserPasswordBindingImpl.this.etPasswordAgain);
            // localize variables for thread safety
            java.lang.String passwordAgain = mPasswordAgain;
            if ((FragmentChangeUserPasswordBindingImpl.this) != (null)) {
                setPasswordAgain(textString);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): passwordAgain
        flag 2 (0x4L): originPassword
        flag 3 (0x8L): null
    flag mapping end*/
}
