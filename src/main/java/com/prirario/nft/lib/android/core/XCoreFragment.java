/*
 * Base fragment that reports results to its host XCoreActivity, adds or removes itself through a
 * cached FragmentManager, and reaches the app context and event bus through the router. The
 * request code comes from the arguments set by XRouter.withRequestCode, and results go through
 * onFragmentResult into the host's onActivityResult. The add and replace methods use a tag built
 * from the class name and hash code, so a repeated call with the same instance first removes the
 * earlier copy.
 */
package com.prirario.nft.lib.android.core;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirario.nft.lib.android.component.fragment.XFragment;
import com.prirario.nft.lib.android.core.service.AbsAppContext;
import com.prirario.nft.lib.android.core.service.EventBusService;
import com.prirario.nft.lib.android.foundation.XError;
import com.prirario.nft.lib.android.foundation.XErrorMsgHelper;
import com.prirario.nft.lib.android.foundation.XToast;
import com.prirario.nft.lib.android.rx.RxResult;

import java.util.Locale;

public class XCoreFragment<T extends AbsAppContext> extends XFragment {

    /**
     * Set by the first add, replace or remove call and reused afterwards, so later calls keep
     * using that first manager even when given another activity or parent fragment.
     */
    private FragmentManager mFragmentManager;

    /**
     * 设置所需要返回的数据
     *
     * @param resultCode 类型
     * @param data       数据
     */
    protected void setResult(int resultCode, Intent data) {
        // The host must be an XCoreActivity or the cast throws ClassCastException; a detached
        // fragment drops the result without reporting it.
        if (getActivity() != null) {
            ((XCoreActivity) getActivity()).onFragmentResult(getRequestCode(), resultCode, data);
        }
    }

    protected void setResultCancel() {
        if (getActivity() != null) {
            ((XCoreActivity) getActivity()).onFragmentResult(getRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }


    public int getRequestCode() {
        if (getArguments() != null) {
            // Without a RequestCode argument the default -1 is returned, matching
            // XRouter.getRequestCode.
            return getArguments().getInt(RouterConstants.KEY_REQUEST_CODE, RouterConstants.VALUE_DEFAULT_REQUEST_CODE);
        }
        return RouterConstants.VALUE_DEFAULT_REQUEST_CODE;
    }

    /**
     * 将当前的fragment添加到activity中
     */
    public void commitMyself(FragmentActivity fragmentActivity) {
        // Tag example: hashCode 70000 gives 70000 % 65535 = 4465 and the tag "MyFragment:4465"; a
        // negative hash code keeps its sign in the remainder.
        String tag = String.format(Locale.US, "%s:%d", getClass().getSimpleName(), hashCode() % 65535);
        if (mFragmentManager == null) {
            mFragmentManager = fragmentActivity.getSupportFragmentManager();
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Removing before adding keeps the same tag from being added twice;
            // commitAllowingStateLoss lets this run even after the activity has saved its state.
            mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        mFragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * 用当前的fragment替换掉activity中的fragment容器
     */
    public void replaceMyselfToActivity(FragmentActivity fragmentActivity, int containerViewId) {
        String tag = String.format(Locale.US, "%s:%d", getClass().getSimpleName(), hashCode() % 65535);
        if (mFragmentManager == null) {
            mFragmentManager = fragmentActivity.getSupportFragmentManager();
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        // replace removes the fragments in containerViewId before adding this one under the tag.
        mFragmentManager.beginTransaction().replace(containerViewId, this, tag).commitAllowingStateLoss();
    }

    /**
     * 用当前的fragment替换掉fragment中的fragment容器
     */
    public void replaceMyselfToFragment(Fragment fragment, int containerViewId) {
        String tag = String.format(Locale.US, "%s:%d", getClass().getSimpleName(), hashCode() % 65535);
        if (mFragmentManager == null) {
            // Uses the parent's child manager only when nothing is cached yet; a manager cached by
            // an earlier call is used instead.
            mFragmentManager = fragment.getChildFragmentManager();
        }
        Fragment tempFragment = mFragmentManager.findFragmentByTag(tag);
        if (tempFragment != null) {
            mFragmentManager.beginTransaction().remove(tempFragment).commitAllowingStateLoss();
        }
        mFragmentManager.beginTransaction().replace(containerViewId, this, tag).commitAllowingStateLoss();
    }

    /**
     * 移除当前的fragment
     */
    public void removeMyself() {
        if (checkXActivityIsNull()) {
            return;
        }
        if (mFragmentManager == null) {
            mFragmentManager = getXActivity().getSupportFragmentManager();
        }
        // Looks itself up by the tag it was committed with, so nothing is removed if it was never
        // added.
        Fragment tempFragment = mFragmentManager.findFragmentByTag(getTag());
        if (tempFragment != null) {
            mFragmentManager.beginTransaction().remove(tempFragment).commitAllowingStateLoss();
        }
    }

    private boolean checkXActivityIsNull() {
        return getXActivity() == null;
    }


    public String getFragmentTitle() {
        return "";
    }


    /**
     * Same lookup as XCoreActivity.getAppContext: it throws IllegalStateException when no provider
     * answers the path, and register and unregister inherit that failure.
     */
    public T getAppContext() {
        AbsAppContext appContext = XRouter.getServiceByPath(AbsAppContext.class, RouterConstants.SERVICE_APP_CONTEXT);
        if (appContext == null) {
            throw new IllegalStateException("No Available AppContext Provider…");
        }
        return (T) appContext;
    }

    public EventBusService getEventBusService() {
        return getAppContext().getEventBusService();
    }

    public void register(Object target) {
        getEventBusService().register(target);
    }

    public void unregister(Object target) {
        getEventBusService().unregister(target);
    }

    public void toastError(RxResult result) {
        if (result.getError() == XError.NOT_LOGGED_IN) {
            return;
        }
        // requireContext throws IllegalStateException when the fragment is not attached; the
        // not-logged-in error is skipped here as in the activity.
        XToast.toast(requireContext(), XErrorMsgHelper.getErrorMsg(requireContext(), result.getError(), result.getSubError()));
    }
}
