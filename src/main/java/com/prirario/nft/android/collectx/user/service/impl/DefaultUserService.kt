/*
 * Manages the user's session. Input is checked first, then login, registration, verification-code,
 * password, nickname and identity-verification calls are passed to the IUserDataService fetched
 * from XRouter, each wrapped in an XObservable built by the network XExecutor. Successful logins
 * go through handleLogin, which stores the UserInfo, sets the loggedIn flag and posts a
 * LoginEvent; logout and token expiry go through handleLogout, which reverses this and posts a
 * LogoutEvent. init must run before any other call, because the executor, data service, context
 * and application are lateinit fields set only there. init also adds an exception interceptor to
 * the cloud API manager that turns error -5001 into a forced logout and a jump to the login
 * screen.
 */
package com.prirario.nft.android.collectx.user.service.impl

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManagerHelper
import com.prirario.nft.android.collectx.cloudapi.response.AuthApplyRsp
import com.prirario.nft.android.collectx.cloudapi.response.AuthQueryRsp
import com.prirario.nft.android.collectx.common.annotations.TokenExpiredType
import com.prirario.nft.android.collectx.common.bean.UserInfo
import com.prirario.nft.android.collectx.common.evnet.CoreTokenExpiredEvent
import com.prirario.nft.android.collectx.common.evnet.LoginEvent
import com.prirario.nft.android.collectx.common.evnet.LogoutEvent
import com.prirario.nft.android.collectx.user.service.IUserDataService
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.android.collectx.user.service.UserConfiguration
import com.prirario.nft.lib.android.component.application.XApplication
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.core.service.EventBusService
import com.prirario.nft.lib.android.core.service.ExecutorService
import com.prirario.nft.lib.android.foundation.XError
import com.prirario.nft.lib.android.foundation.XException
import com.prirario.nft.lib.android.foundation.exception.XPriorityExceptionInterceptor
import com.prirario.nft.lib.android.rx.RxResult
import com.prirario.nft.lib.android.rx.XObservable
import com.prirario.nft.lib.android.rx.executor.XExecutor

import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/UserService/UserContextService")
class DefaultUserService : IUserService {

    /**
     * Resolved on first access, not in init; the !! throws NullPointerException if no service is
     * registered at that path when an event is first posted.
     */
    private val mEventBusService: EventBusService by lazy {
        XRouter.getServiceByPath(EventBusService::class.java, "/XCoreService/EventBusService")!!
    }

    /**
     * Set only in init; reading any of these four fields before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: XApplication
    private lateinit var mContext: Context
    private lateinit var mExecutor: XExecutor
    private lateinit var userDataService: IUserDataService

    /**
     * 账户信息
     */
    private var mUserInfo: UserInfo? = null

    /**
     * 账户是否已登录
     */
    private val loggedIn: AtomicBoolean by lazy {
        // Starts false, so isLoggedIn reports false until a login completes; only handleLogin and
        // handleLogout change it.
        AtomicBoolean(false)
    }

    /**
     * 账户管理配置
     */
    private var mUserConfiguration: UserConfiguration = UserConfiguration.Builder().build()

    override fun init(context: Context) {
        mContext = context
        // A context that is not the XApplication falls back to the global XApplication instance,
        // which the interceptor later uses to finish activities.
        mApplication = if (context is XApplication) context else XApplication.getInstance()

        this.mExecutor = XRouter.getServiceByPath(
            ExecutorService::class.java,
            "/XCoreService/ExecutorService"
        )!!.xExecutor
        userDataService = XRouter.getServiceByPath(
            IUserDataService::class.java,
            "/UserService/DataService"
        )!!
        // token 失效拦截
        CloudAPIManagerHelper.instance
            .addExceptionInterceptor(object : XPriorityExceptionInterceptor {
                override fun intercept(exception: XException): XException {
                    // On -5001 the steps run in this order: the expiry event is posted, the
                    // session is cleared (which also posts a LogoutEvent), the login screen is
                    // opened, every other activity is finished, and the original exception is
                    // replaced by a NOT_LOGGED_IN error.
                    if (exception.error == -5001) {
                        mEventBusService.post(CoreTokenExpiredEvent(TokenExpiredType.TYPE_EXPIRED))
                        // The token is already invalid at this point, so the session is cleared
                        // only locally and userDataService.logout is not called.
                        handleLogout(mUserInfo)
                        // 跳转到登录界面...
                        XRouter.build("/LoginActivity/LoginActivity")
                            .withAnimationType(XRouter.ENTER_ANIM_TYPE_LI_RO)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(mContext)
                        // 关闭所有界面
                        mApplication.finishAllActivity()
                        // 返回一个通知未登录的异常
                        return XException(XError.NOT_LOGGED_IN)
                    }
                    // Any error code other than -5001 is returned unchanged.
                    return exception
                }

                override fun getPriority(): Int {
                    // token失效拦截优先级为1
                    return 1
                }
            })
    }

    override fun isLoggedIn(): Boolean {
        // Reads the atomic flag. It can be true while getUserInfo returns null, because
        // handleLogin accepts a null user.
        return loggedIn.get()
    }

    override val userConfiguration: UserConfiguration get() {
        return mUserConfiguration
    }

    override fun setUserConfiguration(configuration: UserConfiguration) {
        mUserConfiguration = configuration
    }

    override fun getUserInfo(): UserInfo? {
        return mUserInfo
    }

    override fun autoLogin(): XObservable<UserInfo> {
        // No prepare step, since autoLogin takes no input; the returned UserInfo, possibly null,
        // goes to handleLogin and is emitted with code 0.
        return mExecutor.networkExecutable(UserInfo::class.java)
            .run {
                // If the data service throws, handleLogin is not reached, so the session state
                // stays as it was.
                val userInfo = this@DefaultUserService.userDataService.autoLogin()
                handleLogin(userInfo)
                RxResult(0, userInfo)
            }
            .execute()
    }

    /**
     * The three verification-code methods differ only in the data-service endpoint they call. Each
     * rejects a null phone in prepare, and the !! in run relies on that check. An empty string is
     * not rejected.
     */
    override fun getLoginVerifyCode(userPhone: String?): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java)
            .prepare {
                inputAssertion(userPhone)
                RxResult(0)
            }
            .run {
                this@DefaultUserService.userDataService.getLoginVerifyCode(userPhone!!)
                RxResult(0)
            }
            .execute()
    }

    override fun getRegisterVerifyCode(userPhone: String?): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java)
            .prepare {
                inputAssertion(userPhone)
                RxResult(0)
            }
            .run {
                this@DefaultUserService.userDataService.getRegisterVerifyCode(userPhone!!)
                RxResult(0)
            }
            .execute()
    }

    override fun getResetVerifyCode(userPhone: String?): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java)
            .prepare {
                inputAssertion(userPhone)
                RxResult(0)
            }
            .run {
                this@DefaultUserService.userDataService.getResetVerifyCode(userPhone!!)
                RxResult(0)
            }
            .execute()
    }

    /**
     * accountNumber, validCode and password must be non-null, while userInvite is optional and
     * passed on as given. Registration does not call handleLogin, so it leaves the user logged
     * out.
     */
    override fun register(
        accountNumber: String?,
        password: String?,
        validCode: String?,
        userInvite: String?
    ): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java)
            .prepare {
                inputAssertion(accountNumber)
                inputAssertion(validCode)
                inputAssertion(password)
                // 入参校验通过
                RxResult(0)
            }
            .run {
                this@DefaultUserService.userDataService.register(
                    accountNumber!!,
                    password!!,
                    validCode!!,
                    userInvite
                )
                RxResult(0)
            }
            .execute()
    }

    /**
     * For example, loginByPassword(null, "x") makes inputAssertion throw XException(-1500, -1550)
     * in the prepare block; the !! operators in run depend on that check.
     */
    override fun loginByPassword(accountNumber: String?, password: String?): XObservable<UserInfo> {
        return mExecutor.networkExecutable(UserInfo::class.java)
            .prepare {
                inputAssertion(accountNumber)
                inputAssertion(password)
                // 入参校验通过
                RxResult(0)
            }
            .run {
                val userInfo =
                    this@DefaultUserService.userDataService.loginByPassword(accountNumber!!, password!!)
                handleLogin(userInfo)
                RxResult(0, userInfo)
            }
            .execute()
    }

    /**
     * Same shape as loginByPassword, but with a verification code instead of a password; a
     * successful call stores the user and flips loggedIn.
     */
    override fun loginByCode(accountNumber: String?, validCode: String?): XObservable<UserInfo> {
        return mExecutor.networkExecutable(UserInfo::class.java)
            .prepare {
                inputAssertion(accountNumber)
                inputAssertion(validCode)
                // 入参校验通过
                RxResult(0)
            }
            .run {
                val userInfo =
                    this@DefaultUserService.userDataService.loginByCode(accountNumber!!, validCode!!)
                handleLogin(userInfo)
                RxResult(0, userInfo)
            }
            .execute()
    }

    /**
     * Server logout runs first. If userDataService.logout throws, handleLogout is skipped and the
     * user stays logged in locally.
     */
    override fun logout(): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java)
            .run {
                this@DefaultUserService.userDataService.logout()
                handleLogout(mUserInfo)
                // 执行成功
                RxResult(0)
            }
            .execute()
    }

    /**
     * The password, nickname and reset methods take non-null parameters, so they have no prepare
     * step, and none of them touches the local session state.
     */
    override fun modifyPassword(oldPassword: String, newPassword: String): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java)
            .run {
                this@DefaultUserService.userDataService.modifyPassword(oldPassword, newPassword)
                // 执行成功
                RxResult(0, Unit)
            }
            .execute()
    }

    override fun modifyNickName(nickName: String): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java)
            .run {
                this@DefaultUserService.userDataService.modifyNickName(nickName)
                // 执行成功
                RxResult(0, Unit)
            }
            .execute()
    }

    override fun resetPassword(
        mobile: String,
        password: String,
        verifyCode: String
    ): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java)
            .run {
                this@DefaultUserService.userDataService.resetPassword(mobile, password, verifyCode)
                // 执行成功
                RxResult(0, Unit)
            }
            .execute()
    }


    /**
     * The data service's response is emitted directly as the result. The bank card, name, phone
     * and certificate number are passed through without checks.
     */
    override fun authApply(
        bankCardNo: String,
        bankUser: String,
        mobile: String,
        certNo: String
    ): XObservable<AuthApplyRsp> {
        return mExecutor.networkExecutable(AuthApplyRsp::class.java).run {
            RxResult(0, this@DefaultUserService.userDataService.authApply(bankCardNo, bankUser, mobile, certNo))
        }.execute()
    }

    /**
     * authQuery and authCancel take no input and forward straight to the data service.
     */
    override fun authQuery(): XObservable<AuthQueryRsp> {

        return mExecutor.networkExecutable(AuthQueryRsp::class.java).run {
            RxResult(0, this@DefaultUserService.userDataService.authQuery())
        }.execute()
    }

    override fun authCancel(): XObservable<Unit> {
        return mExecutor.networkExecutable(Unit::class.java).run {
            this@DefaultUserService.userDataService.authCancel()
            RxResult(0, Unit)
        }.execute()
    }

    /**
     * submit().get() blocks the thread running this block until Glide finishes loading; a failed
     * load surfaces as the exception thrown by get(). The image address is fixed in the code, not
     * taken from a parameter.
     */
    override fun downloadShareImage(context: Context): XObservable<Bitmap?> {
        return mExecutor.networkExecutable(Bitmap::class.java).run {
            val bitmap = Glide.with(context)
                .asBitmap()
                .load("https://img0.baidu.com/it/u=469868387,2096882549&fm=253&fmt=auto&app=138&f=PNG?w=385&h=400")
                .submit()
                .get()
            RxResult(0, bitmap)
        }.execute()
    }

    /**
     * 输入校验（如果为null，则抛出非法的输入异常）
     */
    private fun inputAssertion(input: String?) {
        // Only null is rejected; an empty or blank string passes.
        if (input == null) {
            throw XException(
                -1500,
                -1550
            )
        }
    }

    private fun handleLogin(userInfo: UserInfo?) {
        // loggedIn becomes true even when userInfo is null. The user is stored first, so a
        // thread that sees loggedIn true also sees it.
        mUserInfo = userInfo
        loggedIn.set(true)
        // 登录成功消息通知
        mEventBusService.post(LoginEvent())
    }

    /**
     * loggedIn is cleared before mUserInfo, so another thread may briefly see isLoggedIn false
     * while getUserInfo still returns the old user. The LogoutEvent is also posted before
     * mUserInfo is cleared.
     */
    private fun handleLogout(userInfo: UserInfo?) {
        loggedIn.set(false)
        // 登出成功消息通知
        mEventBusService.post(LogoutEvent())
        // 清空用户信息
        mUserInfo = null
    }

    /**
     * start and stop do nothing; all setup happens in init.
     */
    override fun start() {

    }

    override fun stop() {

    }
}
