/*
 * Switches two groups of views between VISIBLE and GONE according to isUserLogin. A bitmask tracks
 * pending work: 0x1 for a changed isUserLogin and 0x2 for a full rebind, and either bit makes
 * executeBindings recompute every visibility. The constructor locates the views through
 * mapBindings, clears their marker tags and calls invalidateAll, so the first pass applies the
 * current value, with null counting as false. Nothing flows back from the views; setIsUserLogin,
 * called directly or through setVariable, is the only way to change the value.
 */
package com.prirario.nft.android.collectx.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirario.nft.android.collectx.user.BR;
import com.prirario.nft.android.collectx.user.R;

public class FragmentMeinBindingImpl extends FragmentMeinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 to 21 are filled by view id. Slots 0 to 7 hold the root and the seven views whose
     * visibility is bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_about, 8);
        sViewsWithIds.put(R.id.item_user_verified, 9);
        sViewsWithIds.put(R.id.item_exchange_code, 10);
        sViewsWithIds.put(R.id.item_settings, 11);
        sViewsWithIds.put(R.id.space_user_info, 12);
        sViewsWithIds.put(R.id.space_store_layout, 13);
        sViewsWithIds.put(R.id.space_top, 14);
        sViewsWithIds.put(R.id.cl_store_layout, 15);
        sViewsWithIds.put(R.id.tv_my_order, 16);
        sViewsWithIds.put(R.id.tv_my_collect, 17);
        sViewsWithIds.put(R.id.tv_my_give, 18);
        sViewsWithIds.put(R.id.tv_my_pay, 19);
        sViewsWithIds.put(R.id.layout_user_info, 20);
        sViewsWithIds.put(R.id.iv_icon, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Reachable only through this private field; it shows when isUserLogin unboxes to false.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Same rule as mboundView2: visible when logged out, gone when logged in.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentMeinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMeinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (com.prirario.nft.android.collectx.user.widget.MineCommonItemLayout) bindings[8]
            , (com.prirario.nft.android.collectx.user.widget.MineCommonItemLayout) bindings[10]
            , (com.prirario.nft.android.collectx.user.widget.MineCommonItemLayout) bindings[11]
            , (com.prirario.nft.android.collectx.user.widget.MineCommonItemLayout) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.ibClip.setTag(null);
        this.ivUserShareCode.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEthAddress.setTag(null);
        this.tvUserId.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the visibility matches the initial, null, value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so a full rebind recomputes all seven
                // visibilities.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll runs, because the mask starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-Boolean value for this id throws ClassCastException.
        if (BR.isUserLogin == variableId) {
            setIsUserLogin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so the pass that sees the bit reads the new value.
     */
    public void setIsUserLogin(@Nullable java.lang.Boolean IsUserLogin) {
        this.mIsUserLogin = IsUserLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUserLogin);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter call during the pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUserLogin = mIsUserLogin;
        // Defaults used only when neither bit is set, in which case no view is touched.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsUserLogin = false;
        int isUserLoginViewGONE = 0;
        int isUserLoginViewVISIBLE = 0;

        // Either bit recomputes both values. safeUnbox turns null into false, so a binding whose
        // variable was never set shows the logged-out views.
        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isUserLogin)
            androidxDatabindingViewDataBindingSafeUnboxIsUserLogin = androidx.databinding.ViewDataBinding.safeUnbox(isUserLogin);
            // Records in the local mask which branch was taken; the visibility values below come
            // from the same boolean.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsUserLogin) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isUserLogin) ? android.view.View.GONE : android.view.View.VISIBLE
            isUserLoginViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsUserLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isUserLogin) ? android.view.View.VISIBLE : android.view.View.GONE
            isUserLoginViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsUserLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: true gives isUserLoginViewVISIBLE = VISIBLE and isUserLoginViewGONE = GONE, so
        // the clip button, share code, address, id and name show while mboundView2 and mboundView6
        // hide. false swaps the two groups.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ibClip.setVisibility(isUserLoginViewVISIBLE);
            this.ivUserShareCode.setVisibility(isUserLoginViewVISIBLE);
            this.mboundView2.setVisibility(isUserLoginViewGONE);
            this.mboundView6.setVisibility(isUserLoginViewGONE);
            this.tvEthAddress.setVisibility(isUserLoginViewVISIBLE);
            this.tvUserId.setVisibility(isUserLoginViewVISIBLE);
            this.tvUserName.setVisibility(isUserLoginViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isUserLogin
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(isUserLogin) ? android.view.View.GONE : android.view.View.VISIBLE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isUserLogin) ? android.view.View.GONE : android.view.View.VISIBLE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isUserLogin) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isUserLogin) ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
