/*
 * Base activity that reads its entry animation and custom title from the launching intent and
 * undoes that animation when finishing on back press. It reaches the app context and event bus
 * through the router service at SERVICE_APP_CONTEXT. onCreate may restart the whole app when a
 * subclass requires a started app context that is not yet started. Fragment results are passed
 * into onActivityResult, so one override handles both kinds of result.
 */
package com.prirario.nft.lib.android.core;

import android.content.Intent;
import android.os.Bundle;

import com.prirario.nft.lib.android.component.activity.XActivity;
import com.prirario.nft.lib.android.core.service.AbsAppContext;
import com.prirario.nft.lib.android.core.service.EventBusService;
import com.prirario.nft.lib.android.foundation.XError;
import com.prirario.nft.lib.android.foundation.XErrorMsgHelper;
import com.prirario.nft.lib.android.foundation.XToast;
import com.prirario.nft.lib.android.rx.RxResult;

public class XCoreActivity<T extends AbsAppContext> extends XActivity {


    private int mEnterAnimType;
    private String mCustomTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only subclasses returning true from needAppContextStart are checked; an unstarted
        // context leads to restartApp, which ends by killing the process.
        if (needAppContextStart() && !getAppContext().isStarted()) {
            restartApp();
        }
        // Both values come from the launching intent; without the animation extra the type is -1,
        // which makes finishActivityWithReverseAnim fall back to plain finish().
        mEnterAnimType = XRouter.getAnimationType(this);
        mCustomTitle = XRouter.getTitle(this);
    }

    protected String defaultTitle() {
        return getString(R.string.app_name);
    }


    @Override
    protected void onActivityFinishByBackPress() {
        finishActivityWithReverseAnim();
    }

    protected void finishActivityWithReverseAnim() {
        // Maps entry type to exit: LI_RO to finishActivityRILO, RI_LO to finishActivityLIRO,
        // bottom slide-in to slide_bottom_out; shared element and -1 use finish().
        switch (mEnterAnimType) {
            case XRouter.ENTER_ANIM_TYPE_LI_RO:
                finishActivityRILO();
                break;
            case XRouter.ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN:
                finishWithAnim(com.prirario.nft.lib.android.component.R.anim.animation_none,
                        com.prirario.nft.lib.android.component.R.anim.slide_bottom_out);
                break;
            case XRouter.ENTER_ANIM_TYPE_RI_LO:
                finishActivityLIRO();
                break;
            default:
                finish();
                break;
        }
    }

    public T getAppContext() {
        // Looked up on every call; the cast to T is unchecked, so a provider of another
        // AbsAppContext subtype fails only where the caller uses it as T.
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

    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * APP重新启动
     */
    protected void restartApp() {
        // startActivity comes before killProcess so the relaunch is requested while the process
        // still runs; with no launch intent the process is killed anyway.
        Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (i != null) {
            i = Intent.makeRestartActivityTask(i.getComponent());
            startActivity(i);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 子类可重写，是否需要等待APP启动后进行业务处理
     *
     * @return 是否需要等待APP启动后，再进行业务资源的初始化
     * @see AbsAppContext#isStarted()
     */
    protected boolean needAppContextStart() {
        return false;
    }

    public void toastError(RxResult result) {
        // A not-logged-in error never produces a toast.
        if (result.getError() == XError.NOT_LOGGED_IN) {
            return;
        }
        XToast.toast(getApplicationContext(), XErrorMsgHelper.getErrorMsg(getApplicationContext(), result.getError(), result.getSubError()));
    }
}
