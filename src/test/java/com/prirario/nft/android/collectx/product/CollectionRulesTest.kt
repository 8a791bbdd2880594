/*
 * Checks that failed donate lookups and failed code exchanges leave the collection and the
 * transfer records unchanged, reusing CollectionJobsTest's login, buy and screen helpers. The
 * backend is started again for this class without setting the mint delay property, so any value
 * set earlier in the same JVM stays in force.
 */
package com.prirario.nft.android.collectx.product

import android.view.View
import android.widget.TextView
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.product.CollectionJobsTest.Companion.buy
import com.prirario.nft.android.collectx.product.CollectionJobsTest.Companion.click
import com.prirario.nft.android.collectx.product.CollectionJobsTest.Companion.login
import com.prirario.nft.android.collectx.product.CollectionJobsTest.Companion.mine
import com.prirario.nft.android.collectx.product.CollectionJobsTest.Companion.rows
import com.prirario.nft.android.collectx.product.CollectionJobsTest.Companion.toast
import com.prirario.nft.android.collectx.product.CollectionJobsTest.Companion.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The error paths of donating and exchanging a code, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
class CollectionRulesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    private val collections get() = CloudAPIManager.instance.collectionsAPI()

    @Test
    fun donatingToAnUnknownOrAnUncheckedMobileSendsNothing() {
        // friend gets looked up successfully, other is never looked up, and the third login is the
        // sender who owns the token.
        val friend = login()
        val other = login()
        login()
        val token = buy()
        val grid = mine(com.prirario.nft.android.collectx.user.R.id.tv_my_collect)
        val detail = click(grid, rows(grid.findViewById(R.id.rv_product)).single())
        val donate = click(detail, detail.findViewById(R.id.tv_donation))
        // No account in this test uses this mobile. The lookup fails with a toast and leaves the
        // name empty.
        type(donate, R.id.et_phone, "19999999999")
        donate.findViewById<View>(R.id.tv_verification).performClick()
        TestBackend.await { toast() != null }
        assertEquals("信息不存在", toast())
        assertEquals("", donate.findViewById<TextView>(R.id.userNameView).text.toString())

        // Shared check when no successful lookup matches the typed number. Confirming must show no
        // toast, keep the screen open, leave the single token with the sender and record no
        // outgoing transfer.
        fun confirmSendsNothing() {
            ShadowToast.reset()
            donate.findViewById<View>(R.id.tv_confirm_donation).performClick()
            // Nothing happens, so there is no event to wait for. The wait just runs the looper for
            // half a second so that any request would have time to land.
            val end = System.currentTimeMillis() + 500
            TestBackend.await { System.currentTimeMillis() > end }
            assertNull(toast())
            assertFalse(donate.isFinishing)
            assertEquals(token, collections.fetchCollectList().single().tokenId)
            assertTrue(collections.transFrom().isEmpty())
        }
        confirmSendsNothing()

        // a number looked up, then the field changed to another that was not
        type(donate, R.id.et_phone, friend)
        donate.findViewById<View>(R.id.tv_verification).performClick()
        TestBackend.await { donate.findViewById<TextView>(R.id.userNameView).text.isNotEmpty() }
        // After a successful lookup the field is changed, and the confirm below must still send
        // nothing to the new number.
        type(donate, R.id.et_phone, other)
        confirmSendsNothing()
    }

    @Test
    fun aUsedOrUnknownCodeFailsToExchange() {
        login()
        // Redeemed once through the API, so the first pass meets an already used code. The second
        // pass uses a code the backend does not know.
        collections.exchange("GIFT-2024")
        for (code in listOf("GIFT-2024", "NO-SUCH-CODE")) {
            ShadowToast.reset()
            val exchange = mine(com.prirario.nft.android.collectx.user.R.id.item_exchange_code)
            type(exchange, R.id.et_exchange_code, code)
            exchange.findViewById<View>(R.id.tv_confirm_exchange).performClick()
            TestBackend.await { toast() != null }
            assertEquals("兑换失败", toast())
            assertFalse(exchange.isFinishing)
            assertNull(shadowOf(exchange).nextStartedActivity)
        }
        // Only the item from the direct exchange exists, so neither failed attempt added one.
        assertEquals(1, collections.fetchCollectList().size)
    }
}
