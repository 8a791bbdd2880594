/*
 * Checks how BaseCloudAPI reads replies, using a local HttpServer that answers every request with
 * the current reply string, reached through a Retrofit BaseService. A "200" code yields the data
 * object. After a real login through TestBackend, a "10000" reply throws -5001, logs the client
 * out and empties the saved public_key, and the next call throws -1003. A port with nothing
 * listening gives -1006.
 */
package com.prirario.nft.android.collectx.cloudapi

import com.google.gson.GsonBuilder
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.product.JobsUi
import com.prirario.nft.android.collectx.cloudapi.collect.BaseCloudAPI
import com.prirario.nft.android.collectx.cloudapi.user.BaseService
import com.prirario.nft.lib.android.foundation.XException
import com.prirario.nft.lib.android.foundation.utils.XSharedPreferencesUtils
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/**
 * How the app's cloud client reads replies, against a local server that answers as told.
 */
@RunWith(RobolectricTestRunner::class)
class CloudReplyRulesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    /**
     * Set by the test before each call; the handler reads it on every request, whatever the path.
     */
    private var reply = ""
    /**
     * Binding port 0 lets the system pick a free port; server.address.port gives the one chosen.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = reply.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * Stops the server after each test, with no delay.
     */
    @After
    fun stop() = server.stop(0)

    private fun service(port: Int) = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create())).build()
        .create(BaseService::class.java)

    /**
     * The shared BaseCloudAPI instance, so the login made through CloudAPIManager is what this
     * client sees.
     */
    private val client get() = BaseCloudAPI.getInstance(CloudAPIManager.instance)

    /**
     * Gives 0 when the block finishes, else the XException error code.
     */
    private fun error(block: () -> Unit): Int = try {
        block(); 0
    } catch (e: XException) {
        e.error
    }

    @Test
    fun successGivesTheDataExpiredTokenClearsTheSavedOneNetworkFailureIsTheNetworkError() {
        reply = """{"code":"200","msg":"ok","data":{"userId":7,"nickName":"seven"}}"""
        // The data object of the reply is parsed into the result, so userId comes back as 7.
        assertEquals(7L, client.makeRequestNeedRsp(service(server.address.port).getInfo(), false).userId)

        val mobile = TestBackend.newMobile()
        JobsUi.register(mobile, "secret1")
        CloudAPIManager.instance.userAPI().loginByPassword(mobile, "secret1")
        assertTrue(client.isLoggedIn)
        assertTrue(XSharedPreferencesUtils.getInstance().getString("public_key").isNotEmpty())

        reply = """{"code":"10000","msg":"token invalid"}"""
        assertEquals(-5001, error { client.makeRequest(service(server.address.port).getInfo()) })
        assertFalse(client.isLoggedIn)
        assertEquals("", XSharedPreferencesUtils.getInstance().getString("public_key"))
        // with no token nothing is sent
        assertEquals(-1003, error { client.makeRequest(service(server.address.port).getInfo()) })

        // A server opened and stopped at once leaves a local port with nothing listening, so the
        // request fails to connect.
        val closed = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).run { address.port.also { stop(0) } }
        assertEquals(-1006, error { client.makeRequest(service(closed).getInfo(), false) })
    }
}
