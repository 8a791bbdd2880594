/*
 * A process-wide registry of exception listeners and priority-keyed exception interceptors,
 * reached through the lazily created shared instance. Both collections are created only on the
 * first add, so each getter returns null until then. Every add and remove is synchronized on the
 * instance, while the getters return the backing collections directly.
 */
package com.prirario.nft.android.collectx.cloudapi

import com.prirario.nft.lib.android.foundation.exception.XExceptionListener
import com.prirario.nft.lib.android.foundation.exception.XPriorityExceptionInterceptor
import java.util.ArrayList
import java.util.TreeMap

class CloudAPIManagerHelper private constructor() {
    /**
     * Keyed by interceptor priority, so iteration runs in ascending priority order and each
     * priority holds at most one interceptor.
     */
    private var mExceptionInterceptorTreeMap: TreeMap<Int, XPriorityExceptionInterceptor>? = null
    val allExceptionInterceptor: TreeMap<Int, XPriorityExceptionInterceptor>?
        get() = mExceptionInterceptorTreeMap

    private var mExceptionListenerList: MutableList<XExceptionListener>? = null
    val allExceptionListener: List<XExceptionListener>?
        get() = mExceptionListenerList

    @Synchronized
    fun addExceptionListener(exceptionListener: XExceptionListener) {
        if (mExceptionListenerList == null) {
            mExceptionListenerList = ArrayList()
        }
        // Duplicates are not checked, so adding the same listener twice registers it twice, and
        // one remove call drops only one of them.
        mExceptionListenerList!!.add(exceptionListener)
    }

    @Synchronized
    fun removeExceptionListener(exceptionListener: XExceptionListener) {
        if (mExceptionListenerList == null) {
            return
        }
        mExceptionListenerList!!.remove(exceptionListener)
    }

    @Synchronized
    @Throws(IllegalArgumentException::class)
    fun addExceptionInterceptor(exceptionInterceptor: XPriorityExceptionInterceptor) {
        if (mExceptionInterceptorTreeMap == null) {
            mExceptionInterceptorTreeMap = TreeMap()
        }
        // A second interceptor with a priority already present throws IllegalArgumentException,
        // and the existing one is kept.
        require(mExceptionInterceptorTreeMap!![exceptionInterceptor.priority]
                == null) { "Does not support adding interceptors with the same priority level!" }
        mExceptionInterceptorTreeMap!![exceptionInterceptor.priority] =
            exceptionInterceptor
    }

    @Synchronized
    fun removeExceptionInterceptor(exceptionInterceptor: XPriorityExceptionInterceptor) {
        if (mExceptionInterceptorTreeMap == null) {
            return
        }
        // Removal goes by priority alone, so it drops whichever interceptor holds that priority,
        // even a different object.
        mExceptionInterceptorTreeMap!!.remove(exceptionInterceptor.priority)
    }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so every caller gets the
         * same instance.
         */
        @JvmStatic
        val instance: CloudAPIManagerHelper by lazy { CloudAPIManagerHelper() }
    }
}
