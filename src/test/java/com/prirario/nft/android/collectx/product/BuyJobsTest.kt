/*
 * Robolectric UI tests, each for a freshly registered and logged-in user on TestBackend's server.
 * Tapping home products opens collection or work detail, and the product detail screen survives
 * recreation. A work is bought and paid and then found in my collections. Buying without a bound
 * card opens verification, and real-name verification is applied for and unbound. In my orders, go
 * pay opens the pay screen and an expired order shows as cancelled. The tall 4000dp screen lets
 * long screens lay out more of their views at once.
 */
package com.prirario.nft.android.collectx.product

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.common.bean.CollectionsInfo
import com.prirario.nft.android.collectx.common.bean.PaymentInfo
import com.prirario.nft.android.collectx.core.utils.replaceMyselfToFragmentWithAnim
import com.prirario.nft.android.collectx.product.JobsUi.launch
import com.prirario.nft.android.collectx.product.ui.ProductDetailActivity
import com.prirario.nft.android.collectx.product.ui.adapter.CollectProductAdapter
import com.prirario.nft.android.collectx.product.ui.product.CollectionsDescFragment
import com.prirario.nft.android.collectx.product.ui.product.ProductDetailFragment
import com.prirario.nft.android.collectx.product.JobsUi.next
import com.prirario.nft.android.collectx.product.JobsUi.nextIntent
import com.prirario.nft.android.collectx.product.JobsUi.nextName
import com.prirario.nft.android.collectx.product.JobsUi.row
import com.prirario.nft.android.collectx.product.JobsUi.shown
import com.prirario.nft.android.collectx.product.JobsUi.texts
import com.prirario.nft.android.collectx.product.JobsUi.toast
import com.prirario.nft.android.collectx.product.JobsUi.views
import com.prirario.nft.lib.android.foundation.XException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.prirario.nft.android.collectx.user.R as UserR

/** Logged in: product details, buy and pay, my orders, real-name verification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class BuyJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    /**
     * Registers and logs in a new number; with bound set, it also binds a card through authApply
     * and confirmSign, which buying needs.
     */
    private fun newUser(bound: Boolean) {
        val mobile = TestBackend.newMobile()
        JobsUi.register(mobile, "secret1")
        JobsUi.login(mobile, "secret1")
        if (bound) TestBackend.confirmSign(
            CloudAPIManager.instance.userAPI().authApply("6222020000001234", "Zhang San", "13800000000", "110101199001011234").orderNo)
    }

    /**
     * Waits until the home product list is shown, then returns it so rows can be found in it by
     * title.
     */
    private fun homeList(home: android.app.Activity): RecyclerView {
        JobsUi.await { views(home.window.decorView).any { it.id == R.id.rv_product && it.isShown } }
        return shown(home, R.id.rv_product)
    }

    /**
     * Opens the app on its second tab and waits until the my-order entry there is visible.
     */
    private fun mine(): android.app.Activity = launch().also {
        it.findViewById<TabLayout>(com.prirario.nft.android.collectx.tab.R.id.main_tab).getTabAt(1)!!.select()
        // the tab's smooth page scroll does not run under Robolectric here: end it at once
        it.findViewById<androidx.viewpager2.widget.ViewPager2>(com.prirario.nft.android.collectx.tab.R.id.main_pager).setCurrentItem(1, false)
        JobsUi.await(it) { views(it.window.decorView).any { v -> v.id == UserR.id.tv_my_order && v.isShown } }
    }

    @Test
    fun productTapsOpenCollectionOrWorkDetail() {
        newUser(false)
        val home = launch()
        // The first product opens a collection detail and, further down, a single work opens
        // ProductChildDetailActivity.
        row(homeList(home), "Starlight Blind Box").performClick()
        val detail = next()
        assertEquals("CollectionsDetailActivity", detail.javaClass.simpleName)
        val works = detail.findViewById<RecyclerView>(R.id.rv_product)
        // Waiting on both the row count and a work name means the list is bound with data, not
        // only created.
        JobsUi.await(detail) { works.childCount == 3 && texts(detail).contains("Red Star") }
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("Red Star", "Blue Star", "Gold Star")))
        // Information opens this address in a WebViewActivity, and the copy button puts the same
        // address on the clipboard.
        val contract = "https://polygonscan.com/token/0x1111111111111111111111111111111111111101"
        detail.findViewById<View>(R.id.tv_information).performClick()
        val web = nextIntent()
        assertEquals("WebViewActivity", web.component!!.className.substringAfterLast('.'))
        assertEquals(contract, web.getStringExtra("keyWebUrl"))
        detail.findViewById<View>(R.id.copyButton).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(contract, clipboard.primaryClip!!.getItemAt(0).text)

        // homeList is called again because home is still alive under the detail screen.
        row(homeList(home), "Harbour at Dawn").performClick()
        val work = next()
        assertEquals("ProductChildDetailActivity", work.javaClass.simpleName)
        JobsUi.await { texts(work).contains("Boats at first light.") }
    }

    @Test
    fun productDetailScreenIsMadeAgainAfterRecreationAndShowsItsPartAgain() {
        newUser(false)
        val info = CollectionsInfo().apply { collectionId = 101; collectionName = "Starlight Blind Box" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java)
            .putExtra("ProductDetailOperate", 0).putExtra("ProductDetailPayload", info)
        val screen = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup()
        // recreate() tears the screen down and builds it again as a configuration change would;
        // the rebuilt screen must hold exactly one resumed ProductDetailFragment.
        screen.recreate()
        val detail = screen.get().supportFragmentManager.fragments.single { it is ProductDetailFragment } as ProductDetailFragment
        assertTrue(detail.isResumed)

        val desc = CollectionsDescFragment.getInstance(info)
        // Placing the same fragment twice must leave it added, with its view inside the
        // description container.
        repeat(2) {
            desc.replaceMyselfToFragmentWithAnim(detail, R.id.llc_collections_desc)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(desc.isAdded && desc.view!!.parent === detail.requireView().findViewById(R.id.llc_collections_desc))
    }

    @Test
    fun buyAndPayThenMyCollectionsShowsTheItem() {
        newUser(true)
        // a work of a series, priced apart from its collection (29.9)
        row(homeList(launch()), "Four Seasons Series").performClick()
        val series = next()
        row(series.findViewById(R.id.rv_product), "Winter").performClick()
        val work = next()
        val buy = work.findViewById<TextView>(R.id.tv_buy)
        // Waits for the button to be enabled and the work's description to show before tapping it.
        JobsUi.await { buy.isEnabled && texts(work).contains("Snow, numbered per edition.") }
        buy.performClick()
        val pay = next()
        // The pay screen receives the new order as a PaymentInfo extra; its order number is used
        // to read the SMS codes the server sent.
        val orderNo = pay.intent.getParcelableExtra<PaymentInfo>("ProductDetailPayload")!!.orderNo
        assertEquals("Winter", shown<TextView>(pay, R.id.tv_product_name).text.toString())
        // The work's own name and its price of 39.9 are shown.
        assertEquals("39.9", shown<TextView>(pay, R.id.tv_price).text.toString())

        // the first code comes with the order; a minute on, the button sends a new one and the first no longer pays
        val send = shown<TextView>(pay, R.id.tv_send_verify_code)
        // Tapped only after both the server clock and the main looper have moved 61 seconds on.
        assertFalse(send.isEnabled)
        val code = shown<EditText>(pay, R.id.et_pay_code)
        val payButton = shown<TextView>(pay, R.id.tv_pay_immediately)
        code.setText(TestBackend.server.lastSms(orderNo))
        // Both clocks move: the server decides whether a new code may be sent, and idleFor runs
        // the main looper's tasks due within those 61 seconds, so the screen catches up.
        TestBackend.server.advance(Duration.ofSeconds(61))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        send.performClick()
        JobsUi.await { toast() == pay.getString(R.string.toast_send_sms_success) }
        payButton.performClick()
        JobsUi.await { toast() == "信息错误" }
        // The newest code for the order now pays.
        code.setText(TestBackend.server.lastSms(orderNo))
        payButton.performClick()
        JobsUi.await { texts(pay).contains("支付成功") }

        shown<View>(pay, R.id.btn_go_collect).performClick()
        // its rows are not laid out under Robolectric here (the list stays 0 px high), so read its adapter
        val mine = next().findViewById<RecyclerView>(R.id.rv_product)
        // Passes once the adapter holds exactly one item, named Winter.
        JobsUi.await { (mine.adapter as CollectProductAdapter).data.singleOrNull()?.workName == "Winter" }
    }

    @Test
    fun buyWithoutCardBindingOpensVerification() {
        newUser(false)
        row(homeList(launch()), "Starlight Blind Box").performClick()
        next().findViewById<View>(R.id.tv_buy).performClick()
        assertEquals("UserVerifiedActivity", nextName())
        assertEquals("请进行实名认证", toast())
    }

    @Test
    fun realNameVerificationApplySignAndUnbind() {
        newUser(false)
        shown<View>(mine(), UserR.id.item_user_verified).performClick()
        val verify = next()
        val confirm = verify.findViewById<TextView>(UserR.id.tv_confirm)
        JobsUi.await { confirm.isShown }
        verify.findViewById<EditText>(UserR.id.et_name).setText("Zhang San")
        verify.findViewById<EditText>(UserR.id.et_id_card_num).setText("110101199001011234")
        // The card is typed with spaces around it, and the bank phone is still empty at this first
        // confirm.
        verify.findViewById<EditText>(UserR.id.et_bank_card).setText(" 6222020000009876 ")
        confirm.performClick()
        // nothing was sent: the account is still unbound and not signing
        val state = try { CloudAPIManager.instance.userAPI().authQuery(); 0 } catch (e: XException) { e.error }
        // authQuery still fails with 7002 for this account, which shows the first confirm made no
        // application.
        assertEquals(7002, state)

        verify.findViewById<EditText>(UserR.id.et_bank_phone).setText("13800000000")
        confirm.performClick()
        // With the phone filled in, the apply goes through and opens the sign page, whose url ends
        // with the order number that confirmSign needs.
        val sign = nextIntent()
        assertEquals("WebViewActivity", sign.component!!.className.substringAfterLast('.'))
        TestBackend.confirmSign(sign.getStringExtra("keyWebUrl")!!.substringAfterLast('/'))
        assertTrue(verify.isFinishing)

        shown<View>(mine(), UserR.id.item_user_verified).performClick()
        val bound = next()
        JobsUi.await { texts(bound).contains("解除绑定") }
        // The card typed as " 6222020000009876 " is shown as 6222********9876: the spaces are
        // trimmed and the middle eight digits starred.
        assertTrue(texts(bound).containsAll(listOf("6222********9876", "Zhang San")))
        bound.findViewById<View>(UserR.id.tv_confirm).performClick()
        JobsUi.await { toast() == "解绑成功" }
        assertTrue(bound.isFinishing)
    }

    @Test
    fun myOrdersGoPayOpensThePayScreenAndAnExpiredOrderShowsCancelled() {
        newUser(true)
        // The order is made through the API, not the UI, so it is still unpaid when the list
        // opens.
        val order = CloudAPIManager.instance.collectionsAPI().createOrder("102", null)
        mine().findViewById<View>(UserR.id.tv_my_order).performClick()
        val ordersIntent = nextIntent()
        // The tap only records the intent; the orders screen is built from it here so the same
        // intent can open it again later.
        val orders = JobsUi.open(ordersIntent)
        val list = orders.findViewById<RecyclerView>(R.id.rv_product)
        // Rows are matched by the order number as the screen formats it with
        // text_user_my_order_product_num.
        row(list, order.orderNo.let { orders.getString(R.string.text_user_my_order_product_num, it) })
            .findViewById<View>(R.id.tv_goto_pay).performClick()
        val pay = nextIntent()
        assertEquals("ProductDetailActivity", pay.component!!.className.substringAfterLast('.'))
        // Go pay sends operate 1 and the order as PaymentInfo, where the recreation test used
        // operate 0 and a CollectionsInfo.
        assertEquals(1, pay.getIntExtra("ProductDetailOperate", 0))
        assertEquals(order.orderNo, pay.getParcelableExtra<PaymentInfo>("ProductDetailPayload")!!.orderNo)
        // another tab: the rows shown go at once, before its orders come
        orders.findViewById<TabLayout>(R.id.tab_product).getTabAt(3)!!.select()
        assertEquals(0, list.adapter!!.itemCount)
        // The emptied adapter's change has not yet been applied to the RecyclerView's layout.
        assertTrue(list.hasPendingAdapterUpdates())

        // unpaid past its time: the backend cancels it, and the list shows it so
        TestBackend.server.advance(Duration.ofMinutes(7))
        // A new orders screen is opened, so the list is fetched again after the server clock
        // moved.
        val again = JobsUi.open(ordersIntent)
        val cancelled = row(again.findViewById(R.id.rv_product), again.getString(R.string.text_user_my_order_product_num, order.orderNo))
        // The row is found by order number and must show the cancel label somewhere inside it.
        assertTrue(views(cancelled).any { it is TextView && it.text.toString() == again.getString(R.string.text_user_my_order_cancel) })
    }
}
