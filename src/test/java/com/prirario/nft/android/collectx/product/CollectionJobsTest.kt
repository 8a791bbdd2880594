/*
 * Drives the collection screens end to end under Robolectric: the companion registers and logs
 * users in through the app's cloud client and user service, buys works through the collections
 * API, then opens the launcher activity, selects the Mine tab and taps an entry to reach each
 * screen. Each started activity is built by hand from the intent its shadow recorded, since
 * Robolectric only records a start and does not launch it. The backend is started once per class
 * with a sixty-second minting delay, and every helper needs it running. Tests move the server
 * clock with advance to turn an item from confirming into confirmed.
 */
package com.prirario.nft.android.collectx.product

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.lib.android.core.XRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * My collections, donate, transfer records and redeem codes, each run as a user runs it: from the
 * launcher's main screen, through the Mine tab, against the backend stand-in. Items stay "being
 * confirmed" for a minute after they are minted.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Set before TestBackend.start(). The 60 here pairs with the 61-second advances below,
            // which move the server clock one second past it.
            System.setProperty("stub.mintSeconds", "60")
            TestBackend.start()
        }

        /** Registers a user through the app's cloud client and logs in through the app's user service. */
        fun login(mobile: String = TestBackend.newMobile(), register: Boolean = true): String {
            val user = CloudAPIManager.instance.userAPI()
            // register = false switches back to an account created earlier in the same test.
            if (register) {
                user.getVerifyCode(mobile, 0)
                // The verification code is read back from the SMS the backend recorded for this
                // mobile, so getVerifyCode must run first.
                user.register(mobile, "secret1", TestBackend.server.lastSms(mobile), "")
            }
            val users = XRouter.getServiceByPath(IUserService::class.java, "/UserService/UserContextService")!!
            // subscribe only starts the login. The wait below polls until the service reports a
            // session for this exact mobile, so switching between users does not count as done
            // while the old session is still live.
            users.loginByPassword(mobile, "secret1").subscribe()
            TestBackend.await { users.isLoggedIn() && users.getUserInfo()?.phoneNum == mobile }
            return mobile
        }

        /** Binds a card, buys and pays for a work as the logged-in user; its tokenId, once confirmed. */
        fun buy(collectionId: String = "102", workId: String? = null, confirmed: Boolean = true): String {
            val api = CloudAPIManager.instance.collectionsAPI()
            val user = CloudAPIManager.instance.userAPI()
            // A failing authQuery is taken to mean no card is bound yet. Only then is a card
            // applied for and its order signed, so a second buy by the same user skips this step.
            if (runCatching { user.authQuery() }.isFailure)
                TestBackend.confirmSign(user.authApply("6222020000001234", "Zhang San", "13800000000", "110101199001011234").orderNo)
            val order = api.createOrder(collectionId, workId)
            // Payment is confirmed with the SMS code the backend sent for the order number.
            api.confirmPay(order.orderNo, TestBackend.server.lastSms(order.orderNo))
            // Without the advance the item stays in its confirming state. 61 seconds clears the
            // 60-second delay set in backend().
            if (confirmed) TestBackend.server.advance(Duration.ofSeconds(61))
            // The newest item is taken to be the last in the list. Its tokenId is returned whether
            // or not it is confirmed.
            return api.fetchCollectList().last().tokenId
        }

        /** Opens the app from its launcher, goes to the Mine tab and taps the entry. */
        fun mine(entry: Int): Activity {
            val app = RuntimeEnvironment.getApplication()
            val main = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The entry view exists only once the Mine tab's page is built, hence the wait before
            // looking it up.
            main.findViewById<TabLayout>(com.prirario.nft.android.collectx.tab.R.id.main_tab).getTabAt(1)!!.select()
            TestBackend.await { main.findViewById<View>(entry) != null }
            return click(main, main.findViewById(entry))
        }

        /** Taps the view and opens the activity it starts. */
        fun click(from: Activity, view: View): Activity {
            view.performClick()
            // The start may be recorded on the activity's shadow or, when started through the
            // application context, on the application's. The first non-null intent is taken, and a
            // tap that starts nothing fails on the !! below.
            val started = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            return open(started!!)
        }

        /**
         * Builds the activity class named by the intent's component and takes it through create,
         * start and resume with setup(). An intent with no component fails on the !!.
         */
        @Suppress("UNCHECKED_CAST")
        fun open(intent: android.content.Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        /** The list's rows once loaded from the backend. */
        fun rows(list: RecyclerView, count: Int = 1): List<View> {
            // a layout pass waits for the next frame: let the main looper's clock move on
            TestBackend.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.childCount >= count }
            // Returns only the children currently laid out, which may be fewer than the adapter's
            // items. count is a lower bound, not an exact size.
            return (0 until list.childCount).map { list.getChildAt(it) }
        }

        /**
         * Null when no toast has been shown or when its view is not a TextView. Tests wait on this
         * turning non-null.
         */
        fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

        /**
         * Sets the text directly rather than through key events. Text watchers on the field still
         * fire.
         */
        fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    }

    /**
     * Read anew on each use. Calls act for whoever is logged in at that moment, which the donate
     * and transfer tests rely on after switching users.
     */
    private val collections get() = CloudAPIManager.instance.collectionsAPI()

    @Test
    fun myCollectionsShowConfirmingItemsAndOpenConfirmedDetail() {
        login()
        // Bought unconfirmed, so the row still shows the confirming status.
        val token = buy("103", "1032", confirmed = false)
        var grid = mine(com.prirario.nft.android.collectx.user.R.id.tv_my_collect)
        var item = rows(grid.findViewById(R.id.rv_product)).single()
        assertEquals("Winter", item.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(item.findViewById<TextView>(R.id.tvStatus).let { it.isShown && it.text.toString() == "交易正在确认中" })
        // Tapping a confirming item shows a dialog instead of opening the detail, so no activity
        // start is recorded.
        item.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(grid).nextStartedActivity)

        // Moving past the mint delay and reopening from the launcher builds a new grid, which
        // loads the now confirmed item.
        TestBackend.server.advance(Duration.ofSeconds(61))
        grid = mine(com.prirario.nft.android.collectx.user.R.id.tv_my_collect)
        item = rows(grid.findViewById(R.id.rv_product)).single()
        assertEquals(View.GONE, item.findViewById<View>(R.id.tvStatus).visibility)
        val detail = click(grid, item)
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        assertEquals("Winter #1", text(R.id.tv_product_name))
        assertEquals("发行价格：39.90", text(R.id.tv_price))
        // Only the shape of the purchase time is checked, because its value depends on the clock
        // at purchase.
        assertTrue(text(R.id.tv_pay_time).matches(Regex("购入时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(R.drawable.icon_rare_flag,
            shadowOf(detail.findViewById<ImageView>(R.id.iv_rare).drawable).createdFromResId)
        // The explorer link ends with the token bought above. The web page and the clipboard must
        // both get this same string.
        val link = "https://polygonscan.com/token/0x3333333333333333333333333333333333333103?a=$token"
        val web = click(detail, detail.findViewById(R.id.tv_information))
        assertEquals(link, web.intent.getStringExtra("keyWebUrl"))
        detail.findViewById<View>(R.id.copyButton).performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", toast())
    }

    @Test
    fun donateMovesTheItemToAnotherUser() {
        // The second login leaves the sender active. friend only receives.
        val friend = login()
        val me = login()
        val token = buy()
        val grid = mine(com.prirario.nft.android.collectx.user.R.id.tv_my_collect)
        val detail = click(grid, rows(grid.findViewById(R.id.rv_product)).single())
        val donate = click(detail, detail.findViewById(R.id.tv_donation))
        type(donate, R.id.et_phone, friend)
        donate.findViewById<View>(R.id.tv_verification).performClick()
        val name = donate.findViewById<TextView>(R.id.userNameView)
        // The receiver's name appears only after the lookup reply arrives, so the test waits
        // instead of reading it straight after the tap.
        TestBackend.await { name.text.isNotEmpty() }
        // The display name is a fixed prefix plus the last four digits of the mobile. For example,
        // a mobile ending 5678 shows the prefix then 5678.
        assertEquals("收藏家-" + friend.takeLast(4), name.text.toString())
        assertTrue(donate.findViewById<ImageView>(R.id.userAvatarView).drawable != null)
        donate.findViewById<View>(R.id.tv_confirm_donation).performClick()
        TestBackend.await { donate.isFinishing }
        assertEquals("转赠成功", toast())
        // The item is checked as the sender first, then again after logging in as the friend. The
        // last login restores the sender's session.
        assertTrue(collections.fetchCollectList().none { it.tokenId == token })
        login(friend, register = false)
        assertTrue(collections.fetchCollectList().any { it.tokenId == token })
        login(me, register = false)
    }

    @Test
    fun transferRecordsListBothSides() {
        val friend = login()
        val me = login()
        val token = buy()
        // The transfer goes through the API rather than the screen, leaving one record on each
        // side.
        collections.transferCollect(1021, friend, token)
        fun records(tab: Int): List<View> {
            // Each call reopens the app from the launcher, so the page reflects whoever is logged
            // in now.
            val page = mine(com.prirario.nft.android.collectx.user.R.id.tv_my_give) as FragmentActivity
            page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
            // ViewPager2 tags each page's fragment "f" + its item id
            val tag = "f" + page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).adapter!!.getItemId(tab)
            // ViewPager2 creates a page's fragment only once that page is needed. Waiting for its
            // view avoids a null from findFragmentByTag.
            TestBackend.await { page.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            return rows(page.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(R.id.rv_product))
        }
        // Tab 0 shows the receiver's name as seen by the sender. Tab 1 shows the sender's name as
        // seen after switching to the friend.
        val out = records(0).single()
        assertEquals("收藏家-" + friend.takeLast(4), out.findViewById<TextView>(R.id.tv_user_name).text.toString())
        login(friend, register = false)
        val received = records(1).single()
        assertEquals("收藏家-" + me.takeLast(4), received.findViewById<TextView>(R.id.tv_user_name).text.toString())
    }

    @Test
    fun exchangeACodeCompletesAndAddsTheItem() {
        login()
        val exchange = mine(com.prirario.nft.android.collectx.user.R.id.item_exchange_code)
        // The code is typed with spaces around it and must still succeed below.
        type(exchange, R.id.et_exchange_code, " GIFT-2024 ")
        exchange.findViewById<View>(R.id.tv_confirm_exchange).performClick()
        // On success the exchange screen finishes and starts the completion screen, which is
        // opened from the recorded intent.
        TestBackend.await { exchange.isFinishing }
        val completed = open(shadowOf(exchange).nextStartedActivity)
        assertTrue(!completed.isFinishing)
        val tips = completed.getString(R.string.text_exchange_completed_success_tips)
        assertEquals(tips, completed.findViewById<TextView>(R.id.tv_success_tips).text.toString())
        // The clock is moved past the mint delay before the collection is opened from the
        // completion screen's button.
        TestBackend.server.advance(Duration.ofSeconds(61))
        val grid = click(completed, completed.findViewById(R.id.btn_go_collect))
        val item = rows(grid.findViewById(R.id.rv_product)).single()
        assertEquals("Harbour at Dawn", item.findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
