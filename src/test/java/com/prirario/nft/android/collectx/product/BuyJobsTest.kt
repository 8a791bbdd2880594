package com.prirario.nft.android.collectx.product

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.common.bean.PaymentInfo
import com.prirario.nft.android.collectx.product.JobsUi.launch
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.prirario.nft.android.collectx.user.R as UserR

/** Logged in: product details, buy and pay, my orders, real-name verification. */
@RunWith(RobolectricTestRunner::class)
class BuyJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    private val collections get() = CloudAPIManager.instance.collectionsAPI()

    private fun newUser(bound: Boolean) {
        val mobile = TestBackend.newMobile()
        JobsUi.register(mobile, "secret1")
        JobsUi.login(mobile, "secret1")
        if (bound) TestBackend.confirmSign(
            CloudAPIManager.instance.userAPI().authApply("6222020000001234", "Zhang San", "13800000000", "110101199001011234").orderNo)
    }

    private fun homeList(home: android.app.Activity): RecyclerView {
        TestBackend.await { views(home.window.decorView).any { it.id == R.id.rv_product && it.isShown } }
        return shown(home, R.id.rv_product)
    }

    private fun mine(): android.app.Activity = launch().also {
        it.findViewById<TabLayout>(com.prirario.nft.android.collectx.tab.R.id.main_tab).getTabAt(1)!!.select()
        TestBackend.await { views(it.window.decorView).any { v -> v.id == UserR.id.tv_my_order && v.isShown } }
    }

    @Test
    fun productTapsOpenCollectionOrWorkDetail() {
        newUser(false)
        val home = launch()
        row(homeList(home), "Starlight Blind Box").performClick()
        val detail = next()
        assertEquals("CollectionsDetailActivity", detail.javaClass.simpleName)
        val works = detail.findViewById<RecyclerView>(R.id.rv_product)
        TestBackend.await { works.childCount == 3 }
        assertTrue(texts(detail).containsAll(listOf("Red Star", "Blue Star", "Gold Star")))
        val contract = "https://polygonscan.com/token/0x1111111111111111111111111111111111111101"
        detail.findViewById<View>(R.id.tv_information).performClick()
        val web = nextIntent()
        assertEquals("WebViewActivity", web.component!!.className.substringAfterLast('.'))
        assertEquals(contract, web.getStringExtra("keyWebUrl"))
        detail.findViewById<View>(R.id.copyButton).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(contract, clipboard.primaryClip!!.getItemAt(0).text)

        row(homeList(home), "Harbour at Dawn").performClick()
        val work = next()
        assertEquals("ProductChildDetailActivity", work.javaClass.simpleName)
        TestBackend.await { texts(work).contains("Boats at first light.") }
        assertTrue(texts(work).contains("剩余10份"))
    }

    @Test
    fun buyAndPayThenMyCollectionsShowsTheItem() {
        newUser(true)
        row(homeList(launch()), "Harbour at Dawn").performClick()
        val work = next()
        val buy = work.findViewById<TextView>(R.id.tv_buy)
        TestBackend.await { buy.isEnabled && texts(work).contains("Boats at first light.") }
        buy.performClick()
        val pay = next()
        val orderNo = pay.intent.getParcelableExtra<PaymentInfo>("ProductDetailPayload")!!.orderNo

        // the code can be sent again a minute after the order
        val send = shown<TextView>(pay, R.id.tv_send_verify_code)
        assertFalse(send.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        send.performClick()
        TestBackend.await { TestBackend.server.lastSms(orderNo) != null }

        val code = shown<EditText>(pay, R.id.et_pay_code)
        val payButton = shown<TextView>(pay, R.id.tv_pay_immediately)
        code.setText("000000")
        payButton.performClick()
        TestBackend.await { toast() == "信息错误" }
        code.setText(TestBackend.server.lastSms(orderNo))
        payButton.performClick()
        TestBackend.await { texts(pay).contains("支付成功") }

        shown<View>(pay, R.id.btn_go_collect).performClick()
        val mine = next()
        TestBackend.await { texts(mine).contains("Harbour at Dawn") }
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
    fun myOrdersByStatusGoPayAndExpiry() {
        newUser(true)
        val paid = collections.createOrder("102", null).orderNo
        collections.sendPaySms(paid)
        collections.confirmPay(paid, TestBackend.server.lastSms(paid))
        val unpaid = collections.createOrder("101", null).orderNo

        shown<View>(mine(), UserR.id.tv_my_order).performClick()
        val orders = next()
        val tabs = orders.findViewById<TabLayout>(R.id.tab_product)
        val list = orders.findViewById<RecyclerView>(R.id.rv_product)
        TestBackend.await { list.childCount == 2 }
        tabs.getTabAt(2)!!.select()
        TestBackend.await { list.childCount == 1 && texts(orders).any { it.contains(paid) } }
        tabs.getTabAt(1)!!.select()
        TestBackend.await { list.childCount == 1 && texts(orders).any { it.contains(unpaid) } }
        row(list, "去支付").findViewById<View>(R.id.tv_goto_pay).performClick()
        assertEquals(unpaid, next().intent.getParcelableExtra<PaymentInfo>("ProductDetailPayload")!!.orderNo)

        TestBackend.server.advance(Duration.ofMinutes(7))
        tabs.getTabAt(3)!!.select()
        TestBackend.await { list.childCount == 1 && texts(orders).any { it.contains(unpaid) } }
        assertTrue(texts(orders).contains("已取消"))
    }

    @Test
    fun realNameVerificationApplySignAndUnbind() {
        newUser(false)
        shown<View>(mine(), UserR.id.item_user_verified).performClick()
        val verify = next()
        val confirm = verify.findViewById<TextView>(UserR.id.tv_confirm)
        TestBackend.await { confirm.isShown }
        verify.findViewById<EditText>(UserR.id.et_name).setText("Zhang San")
        verify.findViewById<EditText>(UserR.id.et_id_card_num).setText("110101199001011234")
        verify.findViewById<EditText>(UserR.id.et_bank_card).setText(" 6222020000009876 ")
        confirm.performClick()
        // nothing was sent: the account is still unbound and not signing
        val state = try { CloudAPIManager.instance.userAPI().authQuery(); 0 } catch (e: XException) { e.error }
        assertEquals(7002, state)

        verify.findViewById<EditText>(UserR.id.et_bank_phone).setText("13800000000")
        confirm.performClick()
        val sign = nextIntent()
        assertEquals("WebViewActivity", sign.component!!.className.substringAfterLast('.'))
        TestBackend.confirmSign(sign.getStringExtra("keyWebUrl")!!.substringAfterLast('/'))
        assertTrue(verify.isFinishing)

        shown<View>(mine(), UserR.id.item_user_verified).performClick()
        val bound = next()
        TestBackend.await { texts(bound).contains("解除绑定") }
        assertTrue(texts(bound).containsAll(listOf("6222020000009876", "Zhang San")))
        bound.findViewById<View>(UserR.id.tv_confirm).performClick()
        TestBackend.await { toast() == "解绑成功" }
        assertTrue(bound.isFinishing)
    }
}
