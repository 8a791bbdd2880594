/*
 * A process-wide entry point for the cloud API: it holds the app's credentials and host and starts
 * the shared BaseCloudAPI. It also hands out each API interface as a lazily built dynamic proxy.
 * Every proxy forwards calls to a concrete implementation built on the same BaseCloudAPI instance.
 * When a call fails, the proxy turns the failure into an XException, reports it to the listeners
 * registered in CloudAPIManagerHelper, and passes it through that helper's interceptors before
 * rethrowing it. init must run before the getters, start or the API accessors, because they read
 * lateinit fields or pass this manager to BaseCloudAPI.getInstance.
 */
package com.prirario.nft.android.collectx.cloudapi

import android.content.Context
import com.prirario.nft.android.collectx.cloudapi.base.IBaseCloudAPI
import com.prirario.nft.android.collectx.cloudapi.collect.BaseCloudAPI
import com.prirario.nft.android.collectx.cloudapi.collect.CollectionsAPI
import com.prirario.nft.android.collectx.cloudapi.collect.SettingsAPI
import com.prirario.nft.android.collectx.cloudapi.collect.UserAPI
import com.prirario.nft.android.collectx.cloudapi.collections.ICollectionsAPI
import com.prirario.nft.android.collectx.cloudapi.settings.ISettingsAPI
import com.prirario.nft.android.collectx.cloudapi.user.IUserAPI
import com.prirario.nft.lib.android.foundation.XError
import com.prirario.nft.lib.android.foundation.XException
import com.prirario.nft.lib.android.foundation.exception.XExceptionListener
import com.prirario.nft.lib.android.foundation.utils.XUuidUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 * Private constructor, so the lazy instance is the only manager.
 */
class CloudAPIManager private constructor() {

    companion object {
        @JvmStatic
        val instance by lazy { CloudAPIManager() }
    }

    /**
     * Makes init run once. A later call, even with different arguments, is ignored and the first
     * configuration stays.
     */
    private val isInit by lazy { AtomicBoolean(false) }
    /**
     * Reading any lateinit field before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var appId: String
    private lateinit var appSecret: String
    private var appModule: String? = null
    private lateinit var hostUrl: String
    private lateinit var uuid: String

    /**
     * Cached proxies, created on first request under this object's lock and reused after that.
     */
    private var baseCloudAPI: IBaseCloudAPI? = null
    private var userAPI: IUserAPI? = null
    private var settingsAPI: ISettingsAPI? = null
    private var collectionsAPI: ICollectionsAPI? = null

    /**
     * #### Required
     * The cloud instance must be initialized in `Application` the method.
     *
     * @param context Context
     * @param appId COLLECTX中的appId
     * @param appSecret COLLECTX中的appSecret
     * @param hostUrl 请求的域名，包括schema,如：http://localhost:8883
     */
    fun init(
        context: Context,
        appId: String,
        appSecret: String,
        appModule: String,
        hostUrl: String,
        isDebug: Boolean
    ) {
        if (isInit.compareAndSet(false, true)) {
            mContext = context
            this.appId = appId
            this.appSecret = appSecret
            this.appModule = appModule
            this.hostUrl = hostUrl
            // A new UUID is taken on the single successful init and returned by getUuid.
            this.uuid = XUuidUtils.getUuid()
            // The debug flag is set before start so it is in place when BaseCloudAPI.getInstance
            // first runs.
            BaseCloudAPI.setDebug(isDebug)

            instance.start()
        }
    }

    /**
     * #### 启动云API组件
     */
    fun start() {
        BaseCloudAPI.getInstance(this)
    }

    /**
     * #### 停止运行云API组件
     */
    fun stop() {
        // Only the baseCloudAPI proxy is dropped. userAPI, settingsAPI and collectionsAPI stay
        // cached with the BaseCloudAPI instance they were built on, and isInit stays true, so init
        // will not run again.
        BaseCloudAPI.destroy()

        synchronized(this) {
            this.baseCloudAPI = null
        }
    }

    /**
     * #### 判断用户是否已经登录
     *
     * @return true为已登录，否则为未登录
     */
    fun isLoggedIn(): Boolean {
        return BaseCloudAPI.getInstance(this).isLoggedIn
    }

    fun getHostUrl(): String = hostUrl

    fun getAppId(): String = appId

    fun getAppSecret(): String = appSecret

    fun getUuid(): String = uuid

    /**
     * #### Get IBaseCloudAPI
     * 获取IBaseCloudAPI
     *
     * @return IBaseCloudAPI
     */
    fun baseCloudAPI(): IBaseCloudAPI {
        // Creation happens inside the lock, so concurrent first calls build one proxy; the !!
        // below is non-null because the block always assigns the field.
        synchronized(this@CloudAPIManager) {
            if (baseCloudAPI == null) {
                val classLoader = BaseCloudAPI::class.java.classLoader
                val interfaces = arrayOf(IBaseCloudAPI::class.java)
                val handler = DynamicProxyHandler(BaseCloudAPI.getInstance(this))
                baseCloudAPI = Proxy.newProxyInstance(classLoader, interfaces, handler) as IBaseCloudAPI
            }
        }
        return baseCloudAPI!!
    }

    /**
     * #### Get IUserAPI
     * 获取IUserAPI
     *
     * @return IUserAPI
     */
    fun userAPI(): IUserAPI {
        synchronized(this@CloudAPIManager) {
            if (userAPI == null) {
                val classLoader = UserAPI::class.java.classLoader
                val interfaces = arrayOf(IUserAPI::class.java)
                val handler = DynamicProxyHandler(UserAPI(BaseCloudAPI.getInstance(this)))
                userAPI = Proxy.newProxyInstance(classLoader, interfaces, handler) as IUserAPI
            }
        }
        return userAPI!!
    }

    /**
     * #### Get ISettingsAPI
     *
     * @return ISettingsAPI
     */
    fun settingsAPI(): ISettingsAPI {
        synchronized(this@CloudAPIManager) {
            if (settingsAPI == null) {
                val classLoader = SettingsAPI::class.java.classLoader
                val interfaces = arrayOf(ISettingsAPI::class.java)
                val handler = DynamicProxyHandler(SettingsAPI(BaseCloudAPI.getInstance(this)))
                settingsAPI = Proxy.newProxyInstance(classLoader, interfaces, handler) as ISettingsAPI
            }
        }

        return settingsAPI!!
    }

    /**
     * #### Get ICollectionsAPI
     * @return ICollectionsAPI
     */
    fun collectionsAPI(): ICollectionsAPI {
        synchronized(this@CloudAPIManager) {
            if (collectionsAPI == null) {
                val classLoader = CollectionsAPI::class.java.classLoader
                val interfaces = arrayOf(ICollectionsAPI::class.java)
                val handler = DynamicProxyHandler(CollectionsAPI(BaseCloudAPI.getInstance(this)))
                collectionsAPI = Proxy.newProxyInstance(classLoader, interfaces, handler) as ICollectionsAPI
            }
        }

        return collectionsAPI!!
    }

    /**
     * Forwards each proxy call by reflection to the wrapped implementation, called any, and turns
     * failures into XException.
     */
    class DynamicProxyHandler(private val any: Any) : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
            return try {
                // Reflection proxies pass null args for methods without parameters, so both
                // branches are needed to call the target.
                if (args != null) {
                    method?.invoke(any, *args)
                } else {
                    method?.invoke(any)
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                throw XException(XError.GENERAL)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                throw XException(XError.GENERAL)
            } catch (e: InvocationTargetException) {
                e.printStackTrace()

                // A cause that is not an XException is replaced by XError.GENERAL, and neither
                // listeners nor interceptors see it.
                if (e.targetException !is XException) throw XException(XError.GENERAL)

                var exception = e.targetException as XException

                // The helper's lock, which its add and remove methods hold, keeps the lists
                // unchanged while they are walked.
                synchronized(CloudAPIManagerHelper.instance) {
                    // Every listener receives the exception as thrown, before any interceptor can
                    // replace it.
                    CloudAPIManagerHelper.instance.allExceptionListener?.forEach {
                        XExceptionListener.listen(it, exception)
                    }

                    // The interceptors form a chain: each receives the previous one's result, the
                    // entry keys are ignored, and the collection's iteration order sets the order.
                    CloudAPIManagerHelper.instance.allExceptionInterceptor?.forEach { (_, u) ->
                        exception = u.intercept(exception)
                    }
                }

                // Throws the result of the last interceptor, or the original exception when there
                // are no interceptors.
                throw exception
            }
        }
    }

}
