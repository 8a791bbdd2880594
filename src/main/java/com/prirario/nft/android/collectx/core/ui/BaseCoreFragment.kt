/*
 * Base fragment that builds its root view once and reuses it when the view is recreated, runs a
 * one-time lazy hook on first resume, and reports failed Rx results like the base activity,
 * routing a 401 to login.
 */
package com.prirario.nft.android.collectx.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import com.prirario.nft.android.collectx.core.AbsCoreAppContext
import com.prirario.nft.android.collectx.core.utils.ErrorMessageHelper
import com.prirario.nft.lib.android.core.XCoreFragment
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.RxResult

/**
 * Fragment基类
 *
 */
abstract class BaseCoreFragment : XCoreFragment<AbsCoreAppContext>() {

    // 页面根View，只创建一次
    var rootView: View? = null
        /**
         * Set only in onCreateView and never cleared here, so once created it lives as long as the
         * fragment instance.
         */
        private set

    // 是否已经触发过懒加载
    private var lazyInitialized = false

    /**
     * Final, so subclasses provide their view through onCreateRootView and initView.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs only with the first creation, so setup is not applied twice to the cached
        // view.
        if (rootView == null) {
            rootView = onCreateRootView(inflater, container, savedInstanceState)
            initView()
        }
        // A reused view may still sit in its previous container, and an Android view can have only
        // one parent, so it is detached before being returned.
        val parent = rootView?.parent as ViewGroup?
        parent?.removeView(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before the hook runs, so resume, pause, resume calls onLazyInit exactly
        // once.
        if (!lazyInitialized) {
            lazyInitialized = true
            onLazyInit()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
    }

    /**
     * 页面懒加载触发
     * 只有页面第一次展示的时候才会被触发
     */
    protected open fun onLazyInit() {}

    /**
     * 初始化View
     */
    @UiThread
    protected open fun initView() {}

    @UiThread
    protected abstract fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun toastError(result: RxResult<*>) {
        when (result.error) {
            401 -> {
                gotoLoginActivity(true)
            }
            else -> {
            }
        }
        // Runs for every error, 401 included, after the host activity has been told to finish.
        XToast.toast(requireContext(), ErrorMessageHelper.getErrorMessage(result.error))
    }

    private fun gotoLoginActivity(needFinish: Boolean = false, animType: Int = XRouter.ENTER_ANIM_TYPE_RI_LO) {
        if (needFinish) {
            // Finishes the whole host activity, not just this fragment, before the login route
            // opens.
            requireActivity().finish()
        }
        XRouter
            .build("/LoginActivity/LoginActivity")
            .withAnimationType(animType)
            .navigation(requireContext())
    }


}
