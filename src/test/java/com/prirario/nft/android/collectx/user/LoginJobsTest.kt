/*
 * Drives the login, register and password-reset screens as a user would, starting from the Mine
 * tab of the launched app. loginScreen reaches the login screen by clicking Mine's user-info row.
 * The UserJobs helpers type into fields, click and then idle the main looper, and read the latest
 * toast. Because toast resets what it read, each assertion checks the toast produced by the click
 * just before it. Accounts come from UserJobs.account, and unregistered numbers come from
 * TestBackend.newMobile.
 */
package com.prirario.nft.android.collectx.user

import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.user.UserJobs.click
import com.prirario.nft.android.collectx.user.UserJobs.next
import com.prirario.nft.android.collectx.user.UserJobs.text
import com.prirario.nft.android.collectx.user.UserJobs.toast
import com.prirario.nft.android.collectx.user.UserJobs.type
import com.prirario.nft.android.collectx.user.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 1–3: log in with a password, register, reset the password; all from Mine. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    /**
     * The user service keeps its session across tests, so every test first ends any login an
     * earlier one left.
     */
    @Before
    fun loggedOut() = UserJobs.loggedOut()

    private fun loginScreen(): LoginActivity {
        val main = UserJobs.launchMine()
        click(main, R.id.layout_user_info)
        // next checks that the intent started last names LoginActivity, and only then opens that
        // activity.
        return next(LoginActivity::class.java) as LoginActivity
    }

    @Test
    fun passwordLoginFromMineAndItsWrongPasswordError() {
        val mobile = UserJobs.account("secret1")
        val login = loginScreen()
        type(login, R.id.et_phone, mobile)
        type(login, R.id.et_password, "wrong1")
        // tv_logout is the submit button of the password form. A wrong password for a registered
        // number gets the same toast that the reset form gives for an unknown code.
        click(login, R.id.tv_logout)
        assertEquals("信息错误", toast())

        val main = UserJobs.login(login, mobile, "secret1")
        UserJobs.showMine(main)
        // The default name is a fixed prefix followed by the number's last four digits. For
        // example, a number ending in 1234 shows the prefix then 1234.
        assertEquals("收藏家-" + mobile.takeLast(4), text(main, R.id.tv_user_name))
    }

    @Test
    fun registerThenLogInWithThePhonePrefilled() {
        val mobile = TestBackend.newMobile()
        val login = loginScreen()
        click(login, R.id.tv_login_register)
        type(login, R.id.et_phone, mobile)
        click(login, R.id.tv_send_verify_code)
        assertEquals("验证码已发送", toast())
        type(login, R.id.et_verify_code, TestBackend.server.lastSms(mobile))
        type(login, R.id.et_password, "secret1")
        type(login, R.id.et_password_again, "secret2")
        // The agreement box is checked before the passwords are compared: the passwords differ
        // here, yet the agreement toast is the one shown.
        click(login, R.id.tv_submit)
        assertEquals("请阅读并同意《用户协议》！", toast())
        click(login, R.id.cb_user_agreement)
        click(login, R.id.tv_submit)
        assertEquals("两次输入的密码不一致", toast())
        type(login, R.id.et_password_again, "secret1")
        click(login, R.id.tv_submit)
        assertEquals("注册成功", toast())
        // After registering, the registered number is still in the phone field, so login can go on
        // in the same activity.
        assertEquals(mobile, text(login, R.id.et_phone))

        UserJobs.login(login, mobile, "secret1")
    }

    @Test
    fun resetPasswordWithItsCodeThenLogIn() {
        val mobile = UserJobs.account("secret1")
        val login = loginScreen()
        type(login, R.id.et_phone, mobile)
        click(login, R.id.tv_login_reset_password)
        // Opening the reset form carries over the number typed on the login form.
        assertEquals(mobile, text(login, R.id.et_phone))
        click(login, R.id.tv_send_verify_code)
        assertEquals("验证码已发送", toast())
        type(login, R.id.et_verify_code, TestBackend.server.lastSms(mobile))
        type(login, R.id.et_password, "newpass1")
        type(login, R.id.et_password_again, "newpass1")
        click(login, R.id.tv_submit)
        val done = UserJobs.dialog()
        UserJobs.positive(done).performClick()
        // The success dialog is confirmed and the posted work is run before the form is used to
        // log in with the new password.
        UserJobs.idle()
        UserJobs.login(login, mobile, "newpass1")
    }

    /** The checks made before anything is sent, and the backend's refusals as the app shows them. */
    @Test
    fun inputRulesOfTheRegisterAndResetScreens() {
        val login = loginScreen()
        click(login, R.id.tv_login_register)
        // no phone typed at all
        click(login, R.id.tv_send_verify_code)
        assertEquals("请输入手机号", toast())
        // a phone that is already registered is refused by the backend
        type(login, R.id.et_phone, UserJobs.account())
        click(login, R.id.tv_send_verify_code)
        assertEquals("状态不正常", toast())
        // Back leaves the register form, and idling runs the work that posted before the reset
        // link is clicked.
        login.onBackPressed()
        UserJobs.idle()

        click(login, R.id.tv_login_reset_password)
        type(login, R.id.et_phone, TestBackend.newMobile())
        type(login, R.id.et_password, "newpass1")
        type(login, R.id.et_password_again, "newpass2")
        click(login, R.id.tv_submit)
        assertEquals("两次输入的密码不一致", toast())
        type(login, R.id.et_password_again, "newpass1")
        // The code length is checked only after the passwords match. Five digits are refused
        // locally, while six digits reach the backend, which refuses them because no code was sent
        // to this fresh number.
        type(login, R.id.et_verify_code, "12345")
        click(login, R.id.tv_submit)
        assertEquals("请输入6位验证码", toast())
        type(login, R.id.et_verify_code, "123456")
        click(login, R.id.tv_submit)
        assertEquals("信息错误", toast())
    }
}
