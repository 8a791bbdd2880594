package com.prirario.nft.android.collectx.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.lib.android.core.XRouter
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What a user does on the account screens, from the app's launcher on. */
object UserJobs {
    private val app get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's user service keeps its session for the whole class: a test that needs none ends it. */
    fun loggedOut() {
        val users = XRouter.getServiceByPath(IUserService::class.java, "/UserService/UserContextService")!!
        if (users.isLoggedIn()) users.logout().subscribe()
        TestBackend.await { !users.isLoggedIn() }
    }

    /** The app from its launcher, on its Mine tab. */
    fun launchMine(): FragmentActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(launch).also { showMine(it) }
    }

    fun showMine(main: Activity) {
        val tabs = main.findViewById<TabLayout>(com.prirario.nft.android.collectx.tab.R.id.main_tab)
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get() as FragmentActivity

    /** The activity the app started last, opened; it must be of the given class. */
    fun next(expected: Class<*>): FragmentActivity {
        val intent = nextIntent()
        assertEquals(expected.name, intent.component!!.className)
        return open(intent)
    }

    /** The activity the app started last, once it has started one (navigation may be posted). */
    fun nextIntent(): Intent {
        var intent: Intent? = null
        TestBackend.await { started()?.also { intent = it } != null }
        return intent!!
    }

    fun started(): Intent? {
        idle()
        return shadowOf(app).nextStartedActivity
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The text of the last toast, once it is shown; the app's toasts carry their own view. */
    fun toast(): String {
        TestBackend.await { ShadowToast.getLatestToast() != null }
        return (ShadowToast.getLatestToast().view as TextView).text.toString().also { ShadowToast.reset() }
    }

    /** The last dialog that is showing, once it shows (progress dialogs aside). */
    fun dialog(): Dialog {
        TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true && positive(ShadowDialog.getLatestDialog()).isShown }
        return ShadowDialog.getLatestDialog()
    }

    fun positive(dialog: Dialog): TextView =
        dialog.findViewById(com.prirario.nft.lib.android.component.R.id.md_buttonDefaultPositive)

    /** An account made through the app's cloud client, as the register screen makes it. */
    fun account(password: String = "secret1"): String {
        val mobile = TestBackend.newMobile()
        val user = CloudAPIManager.instance.userAPI()
        user.getVerifyCode(mobile, 0)
        user.register(mobile, password, TestBackend.server.lastSms(mobile), "")
        return mobile
    }

    /** Password login on the login screen; returns the main screen it opens. */
    fun login(loginActivity: Activity, mobile: String, password: String): FragmentActivity {
        type(loginActivity, R.id.et_phone, mobile)
        type(loginActivity, R.id.et_password, password)
        click(loginActivity, R.id.tv_logout)
        TestBackend.await { loginActivity.isFinishing }
        return next(Class.forName("com.prirario.nft.android.collectx.tab.ui.MainTabActivity"))
    }
}
