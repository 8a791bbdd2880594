/*
 * Wraps a Retrofit and OkHttp client in a process-wide singleton that makes the account, login,
 * verification and banner calls and turns HTTP and server result codes into XException.
 * getInstance creates the instance and runs start, which builds the Retrofit object that
 * createService and the lazy service depend on; destroy drops it again. Every call goes through
 * makeRequest, which checks login state, runs the call synchronously, then checks the HTTP status
 * and the server code, in that order. Login and auto-login keep the access token in memory and,
 * encrypted, in shared preferences, and an interceptor attaches it as the Authorization header
 * while logged in.
 */
package com.prirario.nft.android.collectx.cloudapi.collect

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.cloudapi.CloudErrorCodeTransform
import com.prirario.nft.android.collectx.cloudapi.CloudResult
import com.prirario.nft.android.collectx.cloudapi.base.IBaseCloudAPI
import com.prirario.nft.android.collectx.cloudapi.request.AuthApplyRequest
import com.prirario.nft.android.collectx.cloudapi.request.LoginRequest
import com.prirario.nft.android.collectx.cloudapi.request.ModifyNickNameRequest
import com.prirario.nft.android.collectx.cloudapi.request.ModifyPasswordRequest
import com.prirario.nft.android.collectx.cloudapi.request.RegisterRequest
import com.prirario.nft.android.collectx.cloudapi.request.ResetPasswordRequest
import com.prirario.nft.android.collectx.cloudapi.request.VerifyCodeRequest
import com.prirario.nft.android.collectx.cloudapi.response.AuthApplyRsp
import com.prirario.nft.android.collectx.cloudapi.response.AuthQueryRsp
import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.android.collectx.cloudapi.response.LoginRsp
import com.prirario.nft.android.collectx.cloudapi.user.BaseService
import com.prirario.nft.lib.android.foundation.XError
import com.prirario.nft.lib.android.foundation.XException
import com.prirario.nft.lib.android.foundation.XLog
import com.prirario.nft.lib.android.foundation.utils.XAESUtils
import com.prirario.nft.lib.android.foundation.utils.XEncodeUtils
import com.prirario.nft.lib.android.foundation.utils.XSharedPreferencesUtils
import com.prirario.nft.lib.android.foundation.utils.XStringUtils
import okhttp3.OkHttpClient
import okio.Buffer
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
open class BaseCloudAPI private constructor(private val apiManager: CloudAPIManager) : IBaseCloudAPI {

    companion object {
        private const val TAG = "BaseCloudAPI"

        /**
         * Read only when defaultHttpClient runs inside start, so setDebug must be called before
         * the first getInstance for the logging interceptor to be added.
         */
        var mIsDebug: Boolean = false
            private set

        private var sBaseCloudApi: BaseCloudAPI? = null

        fun setDebug(debug: Boolean) {
            mIsDebug = debug
        }

        /**
         * The first call creates and starts the instance. Later calls return that same instance
         * and ignore their cloudAPIManager argument until destroy clears it.
         */
        fun getInstance(cloudAPIManager: CloudAPIManager): BaseCloudAPI {
            synchronized(BaseCloudAPI::class.java) {
                if (sBaseCloudApi == null) {
                    synchronized(BaseCloudAPI::class.java) {
                        sBaseCloudApi = BaseCloudAPI(cloudAPIManager)
                        sBaseCloudApi!!.start()
                    }
                }
            }
            return sBaseCloudApi!!
        }

        /**
         * After this call the next getInstance builds a fresh instance with empty in-memory token
         * state. The token saved in shared preferences is kept, so autoLogin can restore it.
         */
        fun destroy() {
            synchronized(BaseCloudAPI::class.java) {
                if (sBaseCloudApi != null) {
                    sBaseCloudApi!!.stop()
                    sBaseCloudApi = null
                }
            }

        }
    }

    private val appId: String by lazy {
        apiManager.getAppId()
    }

    private val appSecret: String by lazy {
        apiManager.getAppSecret()
    }

    private val uuid: String by lazy {
        apiManager.getUuid()
    }

    private var retrofit: Retrofit? = null

    /**
     * Created from retrofit on first use and then kept. If it is first touched before start,
     * createService throws IllegalStateException.
     */
    private val mUserService: BaseService by lazy {
        createService(BaseService::class.java)
    }

    /**
     * The access token sent in the Authorization header. mLoggedIn mirrors whether this is
     * non-empty, and only updateToken changes any of these three values.
     */
    private val mAccessToken by lazy { AtomicReference<String>() }

    private val mRefreshToken by lazy { AtomicReference<String>() }

    private val mLoggedIn by lazy { AtomicBoolean(false) }

    /**
     * ScalarsConverterFactory is added before Gson, so plain String bodies are handled by it and
     * all other types fall through to Gson. Retrofit's baseUrl throws if the host URL is not a
     * valid http(s) URL whose path ends in '/'.
     */
    private fun start() {
        val hostUrl = apiManager.getHostUrl()
        retrofit = Retrofit.Builder()
            .baseUrl(hostUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm")
                        .create()
                )
            )
            .client(defaultHttpClient())
            .build()
    }


    private fun stop() {
        retrofit = null
    }

    private fun defaultHttpClient(): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                // The raw token is sent with no scheme prefix, and only while mLoggedIn is true.
                if (isLoggedIn) {
                    builder.addHeader("Authorization", mAccessToken.get())
                }
                // A digits-only Time-Out header sets a per-call timeout in milliseconds. For
                // example "5000" gives this call 5 s for connect, read and write, while other
                // values leave the client defaults. The header itself is still sent on.
                val timeOut = request.header("Time-Out")
                var timeoutChain = chain
                if (timeOut != null && !TextUtils.isEmpty(timeOut) && TextUtils.isDigitsOnly(timeOut)) {
                    timeoutChain = timeoutChain.withConnectTimeout(Integer.parseInt(timeOut), TimeUnit.MILLISECONDS)
                    timeoutChain = timeoutChain.withReadTimeout(Integer.parseInt(timeOut), TimeUnit.MILLISECONDS)
                    timeoutChain = timeoutChain.withWriteTimeout(Integer.parseInt(timeOut), TimeUnit.MILLISECONDS)
                }
                // Proceeds with the rebuilt request, so later interceptors and the server see the
                // added Authorization header.
                timeoutChain.proceed(builder.build())
            }
        if (mIsDebug) {
            // Added after the first interceptor, so it sees the request that already carries
            // Authorization, which is why that header is masked before logging.
            clientBuilder.addInterceptor { chain ->
                val request = chain.request()
                // the access token is not written to the log
                val loggedHeaders = request.headers().newBuilder()
                if (request.header("Authorization") != null) {
                    loggedHeaders.set("Authorization", "***")
                }
                XLog.i(
                    TAG,
                    "[" + request.method() + "] : " + request.url() + "\n" + loggedHeaders.build()
                )
                val requestBody = request.body()
                requestBody?.let {
                    // Writes a copy of the body into a local buffer so it can be logged as UTF-8
                    // text before the call proceeds.
                    Buffer().use { buffer ->
                        requestBody.writeTo(buffer)
                        val message =
                            buffer.readString(Charset.forName("UTF-8"))
                        XLog.i(TAG, "RequestBody:$message")
                    }
                }
                val response = chain.proceed(request)

                // peekBody reads at most 1 MiB without consuming the real body, so Retrofit can
                // still parse the response. Longer bodies appear cut off in the log.
                response.peekBody( 1024 * 1024).use { responseBody ->
                    XLog.i(
                        TAG,
                        ("[Response] : " +
                                response.request().url() +
                                "\n" +
                                response.headers() +
                                "\n" +
                                responseBody.string())
                    )
                }
                response
            }
        }
        return clientBuilder.build()
    }

    fun <T> createService(service: Class<T>): T {
        if (retrofit != null) {
            return retrofit!!.create(service)
        }
        throw IllegalStateException("BaseCloudAPI not started...")
    }

    fun destroy() {
        synchronized(BaseCloudAPI::class.java) {
            if (sBaseCloudApi != null) {
                sBaseCloudApi!!.stop()
                sBaseCloudApi = null
            }
        }
    }

    /**
     * Returns the data field of the result. A missing body or a null data field throws
     * XException(XError.GENERAL), so calls whose data may be null use makeRequest instead.
     */
    fun<T> makeRequestNeedRsp(call: Call<CloudResult<T>>, needLoggedIn: Boolean = true): T {
        val response = makeRequest(call, needLoggedIn)
        return response.body()?.data ?: throw XException(XError.GENERAL)
    }

    /**
     * Runs on the calling thread because call.execute is synchronous, and on Android that must not
     * be the main thread. When needLoggedIn is true and there is no token, nothing is sent.
     */
    fun <T> makeRequest(
        call: Call<CloudResult<T>>,
        needLoggedIn: Boolean = true
    ): Response<CloudResult<T>> {
        // 未登录，不发请求
        if (needLoggedIn && !isLoggedIn) {
            throw XException(XError.NOT_LOGGED_IN)
        }
        val response: Response<CloudResult<T>>
        try {
            // Only IOException is mapped to XError.NET_IO; other exceptions from execute pass
            // through unchanged.
            response = call.execute()
        } catch (e: IOException) {
            e.printStackTrace()
            throw XException(XError.NET_IO)
        }
        // http error status transform.

        handleHttpError(response.code())

        // A 2xx reply with no parsed body, such as a 204, ends here with code -5000.
        if (response.body() == null) {
            throw XException(-5000)
        }
        val cloudRspCode = response.body()!!.code
        // cloud rsp code transform.
        val cmErrorCode = CloudErrorCodeTransform.cloudResp2CMError(cloudRspCode)
        // For -3 the server's msg text is carried in the exception. Every other code goes to
        // handleCloudResp, which throws unless the code equals XError.OK.
        when (cmErrorCode) {
            -3 -> {
                throw XException(cmErrorCode, response.body()!!.msg)
            }
            else -> {
                handleCloudResp(cmErrorCode)
            }
        }
        return response
    }

    /**
     * 401 clears the token and throws -5001. Any other status outside 200..299 throws -5000: 304
     * throws, while 204 passes.
     */
    protected open fun handleHttpError(httpCode: Int) {
        if (httpCode == 401) {
            cleanToken()
            throw XException(-5001)
        } else if (httpCode < 200 || httpCode >= 300) {
            throw XException(-5000)
        }
    }

    /**
     * Codes -5003, -5002 and -5001 clear the stored token before the throw below, so isLoggedIn is
     * already false when the caller catches it.
     */
    protected open fun handleCloudResp(cloudRspCode: Int) {
        when (cloudRspCode) {
            -5003, -5002, -5001 -> {
                cleanToken()
            }
            else -> { }
        }
        if (cloudRspCode != XError.OK) {
            throw XException(cloudRspCode)
        }
    }

    override val isLoggedIn: Boolean
        get() = mLoggedIn.get()

    /**
     * updateToken with its defaults sets both tokens to "", writes "" to the preference key and
     * sets the logged-out state.
     */
    override fun cleanToken() {
        updateToken()
    }

    /**
     * Returns "" rather than null when there is no token.
     */
    override val accessToken: String
        get() = if (tokenExist()) mAccessToken.get() else ""

    /**
     * Reverses updateToken: it reads the "public_key" preference, AES-decrypts it with the same
     * fixed key and IV, then base64-decodes it into the token. An empty preference or any decrypt
     * failure throws XError.GENERAL. The refresh token is not restored and stays empty.
     */
    override fun autoLogin(): LoginRsp {
        val publicKey = XSharedPreferencesUtils.getInstance().getString("public_key")
        var decryptToken: String
        if (TextUtils.isEmpty(publicKey)) {
            throw XException(XError.GENERAL)
        }
        decryptToken = try {
            XEncodeUtils.base64Decode(
                XAESUtils.decryptToString(
                    publicKey,
                    "AES_SEED_PLACEHOLDER",
                    "0000000000000000",
                )
            ).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        if (TextUtils.isEmpty(decryptToken))
            throw XException(XError.GENERAL)
        // Must come before getInfo, which needs isLoggedIn to be true and the Authorization header
        // to be present.
        updateToken(decryptToken)
        // 自动登录 需要获取UID 等基础信息
        return makeRequestNeedRsp(mUserService.getInfo())
    }

    /**
     * Sent without login, and any result data is ignored.
     */
    override fun getVerifyCode(userPhone: String, smsCodeType: Int) {
        val request = VerifyCodeRequest(userPhone, smsCodeType)
        makeRequest(
            mUserService.getVerifyCode(
                request
            ),
            false)
    }

    override fun register(
        accountNumber: String,
        password: String,
        verifyCode: String,
        recommendCode: String?
    ) {
        val request =
            RegisterRequest(accountNumber, password, verifyCode, recommendCode)
        makeRequest(mUserService.registerByMobile(request),false)
    }

    /**
     * The token is stored before getInfo so that call passes the login check and carries
     * Authorization. A userId of 0 means the login reply lacked profile data, which is then
     * fetched and copied into loginRsp.
     */
    override fun loginByPassword(
        accountNumber: String,
        password: String
    ): LoginRsp {
        val request: LoginRequest = LoginRequest(accountNumber, password)
        val loginRsp = makeRequestNeedRsp(mUserService.loginByPassword(request), false)
        updateToken(loginRsp.accessToken, loginRsp.refreshToken)
        if (loginRsp.userId == 0L)
            applyUserRsp(loginRsp, makeRequestNeedRsp(mUserService.getInfo()))
        return loginRsp
    }

    /**
     * Unlike loginByPassword, this returns the login reply as is, even when userId is 0.
     */
    override fun loginByCode(accountNumber: String, validCode: String): LoginRsp {
        val request = LoginRequest().apply {
            setUserPhone(accountNumber)
            setSmsCode(validCode)
        }
        val loginRsp = makeRequestNeedRsp(mUserService.loginByCode(request), false)
        updateToken(loginRsp.accessToken, loginRsp.refreshToken)
        return loginRsp
    }

    /**
     * The server call comes first. If it throws, cleanToken is not reached and the local token
     * stays in place.
     */
    override fun logout() {
        makeRequest(mUserService.logout())
        //清除本地token
        cleanToken()
    }

    private fun tokenExist(): Boolean = !XStringUtils.isEmpty(mAccessToken.get())

    /**
     * Stores the token base64-encoded and then AES-encrypted under "public_key". A null or empty
     * token, or any failure while encrypting or saving, writes "" there instead. The in-memory
     * tokens are set either way, and mLoggedIn is derived last from the new access token.
     */
    private fun updateToken(accessToken: String? = "", refreshToken: String? = "") {
        try {
            if (TextUtils.isEmpty(accessToken)) {
                XSharedPreferencesUtils.getInstance().put("public_key", "")
            } else {
                val encryptToken = XAESUtils.enryptToString(
                    XEncodeUtils.base64Encode2String(accessToken!!.toByteArray()),
                    "AES_SEED_PLACEHOLDER",
                    "0000000000000000",
                )
                XSharedPreferencesUtils.getInstance().put("public_key", encryptToken)
            }
        } catch (e: Exception) {
            XSharedPreferencesUtils.getInstance().put("public_key", "")
        }
        mAccessToken.set(accessToken)
        mRefreshToken.set(refreshToken)
        mLoggedIn.set(tokenExist())
    }

    /**
     * Copies the profile fields from newRsp into originRsp in place. An empty or null ethAddress
     * becomes "", and the other fields are copied as they are, nulls included.
     */
    private fun applyUserRsp(originRsp: LoginRsp, newRsp: LoginRsp) {
        originRsp.apply {
            userId = newRsp.userId
            ethAddress = if (!TextUtils.isEmpty(newRsp.ethAddress)) newRsp.ethAddress else ""
            nick = newRsp.nick
            phoneNumber = newRsp.phoneNumber
            avatar = newRsp.avatar
            registerTime = newRsp.registerTime
            recommendCode = newRsp.recommendCode
        }
    }

    /**
     * Needs no login, and null data throws XError.GENERAL.
     */
    override fun fetchBannerList(): List<BannerRsp> {
        return makeRequestNeedRsp(mUserService.fetchBannerList(), false)
    }

    /**
     * Requires login, and the result data is not read.
     */
    override fun modifyPassword(
        oldPassword: String,
        newPassword: String
    ) {
        val request =
            ModifyPasswordRequest(
                oldPassword,
                newPassword
            )
        makeRequest(mUserService.modifyPassword(request))
    }

    override fun modifyNickName(nickName: String) {
        val request =
            ModifyNickNameRequest(
                nickName
            )
        makeRequest(mUserService.modifyNickName(request))
    }

    /**
     * Runs without login, since it is used when the user cannot sign in.
     */
    override fun resetPassword(
        mobile: String,
        password: String,
        verifyCode: String
    ) {
        val request =
            ResetPasswordRequest(
                mobile,
                password,
                verifyCode
            )
        makeRequest(mUserService.resetPassword(request),false)
    }

    /**
     * Requires login and returns the result data. Null data throws XError.GENERAL.
     */
    override fun authApply(
        bankCardNo: String,
        bankUser: String,
        mobile: String,
        certNo: String
    ) : AuthApplyRsp {
        val request =
            AuthApplyRequest(
                bankCardNo,
                bankUser,
                mobile,
                certNo
            )
        return makeRequestNeedRsp(mUserService.authApply(request))
    }

    override fun authQuery() : AuthQueryRsp {
        return makeRequestNeedRsp(mUserService.authQuery())
    }

    /**
     * Requires login, and the result data is not read.
     */
    override fun authCancel() {
        makeRequest(mUserService.authCancel())
    }
}
