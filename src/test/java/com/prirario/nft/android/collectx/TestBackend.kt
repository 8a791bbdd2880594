package com.prirario.nft.android.collectx

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stub.backend.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/**
 * The backend stand-in, started once on a free local port; the app reaches it through the
 * "collectx.hostUrl" setting, which must be set before the application starts.
 */
object TestBackend {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("collectx.hostUrl", it.url()) }
    }
    private val mobiles = AtomicInteger((System.nanoTime() % 1_000_000).toInt())

    fun start() = server

    fun newMobile() = "13%09d".format(mobiles.incrementAndGet())

    /** What a person does on the sign page: confirm the card binding of an auth order. */
    fun confirmSign(orderNo: String) {
        val c = URL(server.url() + "_stub/auth/sign/$orderNo/confirm").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        check(c.responseCode in 200..399) { "sign confirm: ${c.responseCode}" }
    }

    /** Runs the main looper until the condition holds, while the app's worker threads finish. */
    fun await(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
