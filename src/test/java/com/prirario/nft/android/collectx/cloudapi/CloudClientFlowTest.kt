/*
 * Drives the app's own cloud client, the user and collections APIs of CloudAPIManager, through a
 * whole account flow against TestBackend's server. Two new users register and the buyer logs in,
 * binds a card, then orders and pays. The buyer then transfers the item to the friend and redeems
 * an exchange code, and finally the friend logs in and sees the item. Every call shares the
 * client's login state, so the steps must run in this order.
 */
package com.prirario.nft.android.collectx.cloudapi

import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.product.JobsUi.register
import com.prirario.nft.lib.android.foundation.XException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own cloud client, as the application initialises it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CloudClientFlowTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    private val stub get() = TestBackend.server
    private val user get() = CloudAPIManager.instance.userAPI()
    private val collections get() = CloudAPIManager.instance.collectionsAPI()

    /**
     * Returns the XException error code the block throws; a block that finishes without throwing
     * fails the test, and the trailing return 0 is never reached because fail throws.
     */
    private fun error(block: () -> Unit): Int {
        try {
            block()
        } catch (e: XException) {
            return e.error
        }
        fail("no error")
        return 0
    }

    @Test
    fun registerLoginBuyPayTransferExchange() {
        // Each newMobile call gives a different number, so every run registers fresh accounts on
        // the shared server.
        val buyer = TestBackend.newMobile()
        val friend = TestBackend.newMobile()
        register(friend, "friend1")
        register(buyer, "secret1")
        assertEquals(buyer, user.loginByPassword(buyer, "secret1").phoneNumber)

        // no card bound yet: the order is refused with the code that sends the app to verification
        assertEquals(6005, error { collections.createOrder("102", null) })
        // Binding takes two calls: authApply returns an order number, and confirmSign completes
        // that order on the server as the sign page would.
        TestBackend.confirmSign(user.authApply("6222020000001234", "Zhang San", "13800000000", "110101199001011234").orderNo)

        val order = collections.createOrder("102", null)
        // A wrong code is refused; the right one is read from the server's last SMS for this
        // order.
        assertEquals(1005, error { collections.confirmPay(order.orderNo, "000000") })
        collections.confirmPay(order.orderNo, stub.lastSms(order.orderNo))
        assertEquals("2", collections.fetchOrderList("").single { it.orderNo == order.orderNo }.status)
        // single() also proves the buyer owns exactly one item after paying.
        val item = collections.fetchCollectList().single()
        assertEquals(1021L, item.workId)

        assertTrue(collections.getUserInfo(friend).userId > 0)
        // After the transfer the buyer's list is empty and the token appears in transFrom.
        collections.transferCollect(item.workId, friend, item.tokenId)
        assertTrue(collections.fetchCollectList().isEmpty())
        assertEquals(item.tokenId, collections.transFrom().single().tokenId)

        collections.exchange("GIFT-2024")
        assertEquals(1021L, collections.fetchCollectList().single().workId)
        // The same exchange code used a second time is refused with its own error.
        assertEquals(5003, error { collections.exchange("GIFT-2024") })

        // Logging in as the friend switches the client's account, so the following calls read the
        // friend's items.
        user.loginByPassword(friend, "friend1")
        assertEquals(item.tokenId, collections.fetchCollectList().single().tokenId)
        assertEquals(item.tokenId, collections.transTo().single().tokenId)
    }
}
