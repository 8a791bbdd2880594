/*
 * A base fragment that derives one visibility flag from three inputs: resumed, hidden and the
 * user-visible hint. Every change to an input recomputes the flag, and onVisibilityChanged runs
 * only when the result flips. Becoming visible makes this the XActivity's current fragment, unless
 * shouldSetCurrentFragment returns false. Changes to hidden and to the hint are pushed down to
 * child XFragments so nested fragments follow their parent. Each attach also adds a logging
 * lifecycle observer.
 */
package com.prirario.nft.lib.android.component.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.annimon.stream.Stream;
import com.prirario.nft.lib.android.component.activity.XActivity;
import com.prirario.nft.lib.android.component.helper.DialogHelper;
import com.prirario.nft.lib.android.component.lifecycle.FragmentLifecycleObserver;

import java.util.List;

public class XFragment extends Fragment implements LifecycleObserver {

    private XActivity mActivity;

    private boolean mIsResumed = false;
    private boolean mIsHidden = false;
    /**
     * The visibility last reported through onVisibilityChanged. It starts false, so the first
     * visible state produces a callback.
     */
    private boolean mLastVisibility = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host activity is not an XActivity.
        mActivity = (XActivity) getActivity();

        getLifecycle().addObserver(new FragmentLifecycleObserver(getClass().getSimpleName()));
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentResumed(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentResumed(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setFragmentHidden(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setFragmentUserVisibleHint(isVisibleToUser);
    }

    public XActivity getXActivity() {
        return mActivity;
    }

    public DialogHelper getDialogHelper() {
        return getXActivity().getDialogHelper();
    }

    public boolean isFragmentResumed() {
        return mIsResumed;
    }

    public boolean isFragmentHidden() {
        return mIsHidden;
    }

    public boolean isFragmentVisible() {
        // All three inputs must hold; for example, resumed but hidden gives false.
        return mIsResumed && !mIsHidden && getUserVisibleHint();
    }

    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            // getXActivity is null before onAttach, so nothing is registered then.
            if (getXActivity() != null && shouldSetCurrentFragment()) {
                getXActivity().setCurrentFragment(this);
            }
        }
    }

    private void setFragmentResumed(boolean resumed) {
        mIsResumed = resumed;
        changeVisibility();
    }

    private void setFragmentHidden(boolean hidden) {
        mIsHidden = hidden;
        changeVisibility();

        // 当前Fragment中的子Fragment也需要通知显示和隐藏事件
        if (isAdded()) {
            // This runs only while the fragment is added, because getChildFragmentManager throws
            // when the fragment is not attached. Each child XFragment runs its own
            // setFragmentHidden, so the change reaches every nesting level.
            final List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (null != fragments) {
                Stream.of(fragments)
                        .filter(fragment -> fragment instanceof XFragment)
                        .forEach(fragment -> fragment.onHiddenChanged(hidden));
            }
        }
    }

    private void setFragmentUserVisibleHint(boolean isVisibleToUser) {
        // No field is stored for the hint; isFragmentVisible reads getUserVisibleHint, which
        // super.setUserVisibleHint has already updated before this runs.
        changeVisibility();

        // 当前Fragment中的子Fragment也需要通知显示和隐藏事件
        if (isAdded()) {
            final List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (null != fragments) {
                Stream.of(fragments)
                        .filter(fragment -> fragment instanceof XFragment)
                        .forEach(fragment -> fragment.setUserVisibleHint(isVisibleToUser));
            }
        }
    }

    private void changeVisibility() {
        final boolean visible = isFragmentVisible();
        // XOR is true only when the stored and computed values differ. For example, if the last
        // value was false and the fragment is now visible, false ^ true gives true.
        if (mLastVisibility ^ visible) {
            // The assignment flips the stored value and passes the new value on, so the callback
            // always receives the current visibility.
            onVisibilityChanged(mLastVisibility = !mLastVisibility);
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    protected boolean shouldSetCurrentFragment() {
        return true;
    }

}
