package com.prirario.nft.android.collectx.user

import android.content.Intent
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.user.UserJobs.click
import com.prirario.nft.android.collectx.user.UserJobs.next
import com.prirario.nft.android.collectx.user.UserJobs.text
import com.prirario.nft.android.collectx.user.ui.AppSettingsActivity
import com.prirario.nft.android.collectx.user.ui.LoginActivity
import com.prirario.nft.lib.android.foundation.utils.XSharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

/**
 * Job 7. Each test is a start of the app (Robolectric creates the application and runs its
 * onCreate for each); the saved preferences outlive it, as on a device, so the runs follow in order.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SessionJobsTest {
    companion object {
        private lateinit var mobile: String

        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    private val savedToken get() = XSharedPreferencesUtils.getInstance().getString("public_key")

    private fun resetElsewhere(password: String) {
        val user = CloudAPIManager.instance.userAPI()
        user.getVerifyCode(mobile, 2)
        user.resetPassword(mobile, password, TestBackend.server.lastSms(mobile))
    }

    @Test
    fun a_aTokenTheBackendRefusesLogsOutAndOpensLogin() {
        mobile = UserJobs.account("secret1")
        val main = UserJobs.launchMine()
        click(main, R.id.layout_user_info)
        UserJobs.login(next(LoginActivity::class.java), mobile, "secret1")
        val token = CloudAPIManager.instance.baseCloudAPI().accessToken
        assertTrue(savedToken.isNotEmpty())
        assertFalse(savedToken.contains(token))

        // the password is reset on another device, which ends this session
        resetElsewhere("secret2")
        click(main, R.id.item_settings)
        val settings = next(AppSettingsActivity::class.java)
        click(settings, R.id.tv_logout)
        UserJobs.positive(UserJobs.dialog()).performClick()
        TestBackend.await { UserJobs.started()?.component?.className == LoginActivity::class.java.name }
        assertEquals("", savedToken)
        assertEquals("", text(main, R.id.tv_user_name))

        UserJobs.login(UserJobs.open(Intent().setClass(main, LoginActivity::class.java)), mobile, "secret2")
        // meanwhile, on another device, the nickname is changed
        CloudAPIManager.instance.userAPI().modifyNickName("Bob")
    }

    @Test
    fun b_startedAgainTheAppLogsInByItself() {
        val main = UserJobs.launchMine()
        TestBackend.await { text(main, R.id.tv_user_name) == "Bob" }
        // then the password is reset again, which ends every session of the account
        resetElsewhere("secret3")
    }

    /**
     * The refusal also opens login, through the context the user service was given at its first
     * start; in one JVM that is the first run's, so that screen is checked in the first test.
     */
    @Test
    fun c_startedAgainWithARefusedTokenTheUserIsLoggedOut() {
        TestBackend.await { savedToken.isEmpty() }
        val main = UserJobs.launchMine()
        assertEquals("", text(main, R.id.tv_user_name))
        click(main, R.id.tv_my_order)
        assertEquals(LoginActivity::class.java.name, UserJobs.nextIntent().component!!.className)
    }
}
