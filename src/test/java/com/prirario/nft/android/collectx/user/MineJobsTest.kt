/*
 * Exercises the Mine tab and the screens it opens (settings, about, the share link and pay)
 * against TestBackend. JUnit makes a new instance for each test, so mobile is a freshly registered
 * account every time. loggedInMine launches the app, opens login from the user-info row, logs in
 * with that account and switches the new main screen to Mine. Checks read views, started intents,
 * toasts and dialogs through UserJobs. Some tests also call the cloud client directly to confirm
 * what the backend stored.
 */
package com.prirario.nft.android.collectx.user

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.about.R as AboutR
import com.prirario.nft.android.collectx.about.ui.AppAboutActivity
import com.prirario.nft.android.collectx.about.widget.AboutCommonItemLayout
import com.prirario.nft.android.collectx.core.utils.popBackStack
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.core.ui.VersionUpdateDialog
import com.prirario.nft.android.collectx.tab.ui.MainTabActivity
import com.prirario.nft.android.collectx.user.UserJobs.click
import com.prirario.nft.android.collectx.user.UserJobs.dialog
import com.prirario.nft.android.collectx.user.UserJobs.idle
import com.prirario.nft.android.collectx.user.UserJobs.next
import com.prirario.nft.android.collectx.user.UserJobs.nextIntent
import com.prirario.nft.android.collectx.user.UserJobs.positive
import com.prirario.nft.android.collectx.user.UserJobs.text
import com.prirario.nft.android.collectx.user.UserJobs.toast
import com.prirario.nft.android.collectx.user.UserJobs.type
import com.prirario.nft.android.collectx.user.ui.AppSettingsActivity
import com.prirario.nft.android.collectx.user.ui.LoginActivity
import com.prirario.nft.android.collectx.user.ui.UserMyPayActivity
import com.prirario.nft.android.collectx.user.ui.WebViewActivity
import com.prirario.nft.android.collectx.user.ui.setting.AppSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 4–6 and 8–10: the Mine tab and what it opens. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Started once for the class; every test shares this backend and uses its own fresh
            // numbers.
            TestBackend.start()
        }
    }

    @Before
    fun loggedOut() = UserJobs.loggedOut()

    /**
     * Registered through the cloud client with password secret1, before any screen is opened.
     */
    private val mobile = UserJobs.account("secret1")

    /** The app from its launcher, logged in from Mine; the main screen the login opens, on Mine. */
    private fun loggedInMine(password: String = "secret1"): FragmentActivity {
        val main = UserJobs.launchMine()
        click(main, R.id.layout_user_info)
        // Logging in finishes LoginActivity and starts a new MainTabActivity, so the returned
        // screen is not the one launched above. It is switched to Mine before it is returned.
        return UserJobs.login(next(LoginActivity::class.java), mobile, password).also { UserJobs.showMine(it) }
    }

    @Test
    fun mineShowsTheUserAfterLoginAndSendsLoggedOutUsersToLogin() {
        val main = UserJobs.launchMine()
        for (entry in listOf(R.id.layout_user_info, R.id.iv_user_share_code, R.id.tv_my_order, R.id.tv_my_collect,
            R.id.tv_my_give, R.id.tv_my_pay, R.id.item_user_verified, R.id.item_exchange_code, R.id.item_settings)) {
            // Logged out, each entry starts LoginActivity. nextIntent consumes that started
            // intent, so each pass of the loop checks its own click.
            click(main, entry)
            assertEquals(LoginActivity::class.java.name, nextIntent().component!!.className)
        }

        val mine = loggedInMine()
        // A second, direct login through the API fetches the userId and ethAddress the backend
        // holds, so the screen can be compared with them.
        val rsp = CloudAPIManager.instance.userAPI().loginByPassword(mobile, "secret1")
        assertEquals("收藏家-" + mobile.takeLast(4), text(mine, R.id.tv_user_name))
        assertEquals("ID：${rsp.userId}", text(mine, R.id.tv_user_id))
        assertEquals("地址：${rsp.ethAddress}", text(mine, R.id.tv_eth_address))
        val avatar = mine.findViewById<ImageView>(R.id.iv_icon)
        // the backend's picture, not the placeholder (a picture of another size) that stands until it loads
        val placeholder = mine.getDrawable(R.drawable.ic_default_avatar)!!.intrinsicWidth
        TestBackend.await { avatar.drawable.let { it is BitmapDrawable && it.intrinsicWidth != placeholder } }
    }

    @Test
    fun logoutFromSettingsShowsMainLoggedOut() {
        val mine = loggedInMine()
        click(mine, R.id.item_settings)
        val settings = next(AppSettingsActivity::class.java)
        click(settings, R.id.tv_logout)
        // Confirming the logout dialog finishes settings and starts a fresh MainTabActivity.
        positive(dialog()).performClick()
        TestBackend.await { settings.isFinishing }
        val main = next(MainTabActivity::class.java)
        UserJobs.showMine(main)
        assertEquals("", text(main, R.id.tv_user_name))
        // The older main screen behind settings is cleared too, not only the new one.
        assertEquals("", text(mine, R.id.tv_user_name))
        click(main, R.id.tv_my_order)
        assertEquals(LoginActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun editNicknameAndChangePassword() {
        val mine = loggedInMine()
        click(mine, R.id.item_settings)
        val settings = next(AppSettingsActivity::class.java)
        click(settings, R.id.item_user_info_edit)
        click(settings, R.id.item_user_nick)
        val nickDialog = dialog()
        // The surrounding spaces are dropped: "  Alice  " is saved and shown as "Alice".
        nickDialog.findViewById<EditText>(R.id.edit_nick).setText("  Alice  ")
        positive(nickDialog).performClick()
        assertEquals("修改成功", toast())
        // The Mine screen left open behind settings updates without being reopened.
        assertEquals("Alice", text(mine, R.id.tv_user_name))

        click(settings, R.id.item_change_password)
        type(settings, R.id.et_origin_password, "wrong1")
        type(settings, R.id.et_password, "secret2")
        type(settings, R.id.et_password_again, "secret2")
        click(settings, R.id.tv_submit)
        assertEquals("信息错误", toast())
        // Only the original password is retyped, because the new-password fields keep their text
        // after the refusal.
        type(settings, R.id.et_origin_password, "secret1")
        click(settings, R.id.tv_submit)
        positive(dialog()).performClick()
        idle()
        // Logging in with the new password returns the new nick, so both changes reached the
        // backend.
        assertEquals("Alice", CloudAPIManager.instance.userAPI().loginByPassword(mobile, "secret2").nick)
    }

    @Test
    fun settingsPagesGoBackToAPageByItsClassAndShowAPageAgain() {
        click(loggedInMine(), R.id.item_settings)
        val settings = next(AppSettingsActivity::class.java) as AppSettingsActivity
        click(settings, R.id.item_user_info_edit)
        val pages = settings.supportFragmentManager
        // The root settings page plus the user-info page make two back-stack entries.
        assertEquals(2, pages.backStackEntryCount)
        // Popping to the page's class without including it leaves that page on top, taking the
        // count from 2 to 1.
        settings.popBackStack(AppSettingsFragment::class.java, false)
        assertEquals(1, pages.backStackEntryCount)
        val root = pages.findFragmentById(R.id.fl_setting_container) as AppSettingsFragment
        // Replacing the container with the fragment already in it keeps that same instance, and it
        // is still resumed afterwards.
        settings.replaceFragmentToActivity(root)
        idle()
        assertSame(root, pages.findFragmentById(R.id.fl_setting_container))
        assertTrue(root.isResumed)
    }

    @Test
    fun aboutShowsLogoAndVersionChecksForUpdateAndOpensTheLegalPages() {
        val main = UserJobs.launchMine()
        click(main, R.id.item_about)
        val about = next(AppAboutActivity::class.java)
        assertNotNull(about.findViewById<ImageView>(AboutR.id.iv_app_logo).drawable)
        assertTrue(text(about, AboutR.id.iv_app_version).contains("版本 1.0.0"))

        click(about, AboutR.id.item_check_update)
        // The update check answers later, so the test waits for the update dialog.
        TestBackend.await { ShadowDialog.getLatestDialog() is VersionUpdateDialog }
        // a row that shows a phone number masks it
        val row = about.findViewById<AboutCommonItemLayout>(AboutR.id.item_check_update)
        row.setRightText("13812345678")
        // The row keeps the first three and last four digits and puts four stars in between, so
        // 13812345678 becomes 138****5678.
        assertEquals("138****5678", row.getRightText())

        click(about, AboutR.id.item_user_agreement)
        // The web screen receives the page to load in the keyWebUrl extra.
        assertEquals("https://legal.example/agreement", next(WebViewActivity::class.java).intent.getStringExtra("keyWebUrl"))
        val links = about.findViewById<TextView>(AboutR.id.tv_user_agreement)
        // The last clickable span in the agreement text opens the privacy page.
        val spans = (links.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        spans.last().onClick(links)
        assertEquals("https://legal.example/privacy", next(WebViewActivity::class.java).intent.getStringExtra("keyWebUrl"))
    }

    @Test
    fun shareInvitationCarriesTheRecommendCodeThatRegisters() {
        val mine = loggedInMine()
        click(mine, R.id.iv_user_share_code)
        val chooser = nextIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // substringAfter returns the whole text when the prefix is absent, so assertNotEquals
        // proves the text carries the register link.
        val code = text.substringAfter("https://app.example/register?recommendcode=")
        assertNotEquals(text, code)
        // the backend takes it as a real user's recommend code
        val friend = TestBackend.newMobile()
        val user = CloudAPIManager.instance.userAPI()
        // Verify-code type 0 is the one account() uses before registering.
        user.getVerifyCode(friend, 0)
        // The extracted code is passed as the new account's recommend code.
        user.register(friend, "secret1", TestBackend.server.lastSms(friend), code)
    }

    @Test
    fun myPayOpensItsScreen() {
        val mine = loggedInMine()
        click(mine, R.id.tv_my_pay)
        val pay = next(UserMyPayActivity::class.java)
        // The pay screen's title view holds its own title.
        assertEquals("我的支付", text(pay, R.id.base_app_title))
    }
}
