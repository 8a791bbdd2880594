/*
 * Implements two-way text binding for the name and ID card fields of the user-verification layout.
 * A setter stores its value, sets a dirty bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears all bits at once and rewrites only the fields whose bits
 * were set. When the user edits etName or etIdCardNum, the installed watchers call the same
 * setters, so the bindable strings follow the views. mDirtyFlags is only read or written while
 * holding the object's lock, whereas the string fields are written outside it.
 */
package com.prirario.nft.android.collectx.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirario.nft.android.collectx.user.BR;
import com.prirario.nft.android.collectx.user.R;

public class ActivityUserVerifiedBindingImpl extends ActivityUserVerifiedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 20 come from view ids. The root at slot 0 and the edit fields at slots 1 to 4
        // get no entry here, yet the constructor still reads them from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_app_toolbar, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.informationCardView, 7);
        sViewsWithIds.put(R.id.place_1, 8);
        sViewsWithIds.put(R.id.tvCardNoView, 9);
        sViewsWithIds.put(R.id.place_2, 10);
        sViewsWithIds.put(R.id.userIDCardView, 11);
        sViewsWithIds.put(R.id.place_3, 12);
        sViewsWithIds.put(R.id.userNameView, 13);
        sViewsWithIds.put(R.id.editInformationLayout, 14);
        sViewsWithIds.put(R.id.layout_verify_name, 15);
        sViewsWithIds.put(R.id.space_name, 16);
        sViewsWithIds.put(R.id.layout_verify_num, 17);
        sViewsWithIds.put(R.id.layout_bank_card, 18);
        sViewsWithIds.put(R.id.layout_bank_phone, 19);
        sViewsWithIds.put(R.id.tv_confirm, 20);
    }
    /**
     * The root ConstraintLayout, kept so its tag can be reset after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserVerifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 21 must stay one more than the highest slot used, which is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUserVerifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot, or construction throws
        // ClassCastException; for example, etName comes from slot 1 and etIdCardNum from slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Resets the tags of the views this binding writes to, once mapBindings has finished
        // reading the tree.
        this.etBankCard.setTag(null);
        this.etBankPhone.setTag(null);
        this.etIdCardNum.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which is how bind can find it again later.
        setRootTag(root);
        // This runs after the field initializers, so both inverse listeners already exist when the
        // first pass installs them. It also replaces the all-ones starting value of mDirtyFlags
        // with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own forces every step, since it passes the 0x5 and 0x6 text masks
                // and the 0x4 test that installs the watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 from invalidateAll, means a pass is still owed; only
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A variableId other than BR.name or BR.idCardNum returns false and changes nothing. A known
     * id given a non-String value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.idCardNum == variableId) {
            setIdCardNum((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x1 stands for name. The lock keeps this update from interleaving with
            // executeBindings, which reads and zeroes the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change now, while etName itself only changes on the later
        // binding pass.
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setIdCardNum(@Nullable String IDCardNum) {
        this.mIdCardNum = IDCardNum;
        synchronized(this) {
            // Bit 0x2 stands for idCardNum.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.idCardNum);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since 0 is passed as the local field count, so there is
     * nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setter that runs after this point
            // sets a fresh bit and gets its own pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Name = mName;
        java.lang.String idCardNum = mIdCardNum;

        // 0x5 means name or a full refresh, and 0x6 means idCardNum or a full refresh. For
        // example, setName sets 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only etName is
        // rewritten.
        boolean tmpBoolean0 = (dirtyFlags & 0x5L) != 0;
        boolean tmpBoolean1 = (dirtyFlags & 0x6L) != 0;


        if (tmpBoolean1) {
            // Only the ID card field shows idCardNum; the bank card and bank phone fields keep
            // their own text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCardNum, idCardNum);
        }
        // Watchers are installed only on a full refresh; setTextWatcher replaces any watcher from
        // an earlier install instead of adding a second one.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the last argument, the inverse listener that copies edits back into idCardNum,
            // is given; the before, on and after callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdCardNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdCardNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if (tmpBoolean0) {
            // When the new name differs from the shown text, the etName watcher fires and calls
            // setName with that same text, which costs one extra pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, Name);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etIdCardNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etIdCardNum's text changes. It copies the text into idCardNum, which sets bit
        // 0x2 and rebinds etIdCardNum. setText leaves the view alone when its text already
        // matches, so this does not loop.
        @Override
        public void onChange() {
            // Inverse of idCardNum
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityUserVerifiedBindingImpl.this.etIdCardNum);
            // localize variables for thread safety
            java.lang.String idCardNum = mIdCardNum;
            if ((ActivityUserVerifiedBindingImpl.this) != (null)) {
                setIdCardNum(textString);
            }
        }
    };
    /**
     * Mirrors the ID card listener for etName: an edit reads the field's text and stores it
     * through setName, which sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of name
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityUserVerifiedBindingImpl.this.etName);
            // localize variables for thread safety
            java.lang.String name = mName;
            if ((ActivityUserVerifiedBindingImpl.this) != (null)) {
                setName(textString);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): idCardNum
        flag 2 (0x4L): null
    flag mapping end*/
}
