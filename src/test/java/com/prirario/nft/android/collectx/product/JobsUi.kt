package com.prirario.nft.android.collectx.product

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.cloudapi.CloudAPIManager
import com.prirario.nft.android.collectx.user.service.IUserService
import com.prirario.nft.lib.android.core.XRouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a user does on the screens: open the app, follow what a tap starts, read and tap texts. */
object JobsUi {
    /** Runs the main looper, its clock going forward as frames and animations need, until the condition holds. */
    fun await(seen: Activity? = null, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" + (seen?.let { " on " + texts(it) } ?: "") }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        return open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The screen the last tap started (waits for it), opened as the system would. */
    fun next(): Activity = open(nextIntent())

    fun nextIntent(): android.content.Intent {
        var intent: android.content.Intent? = null
        await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun nextName(): String = nextIntent().component!!.className.substringAfterLast('.')

    fun toast(): String? = (org.robolectric.shadows.ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** The row of a list that shows the text. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, text: String): View {
        await { (0 until list.childCount).any { i -> views(list.getChildAt(i)).any { it is TextView && it.text.toString() == text } } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { r -> views(r).any { it is TextView && it.text.toString() == text } }
    }

    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    fun texts(a: Activity): List<String> =
        views(a.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun tap(a: Activity, text: String) {
        await { texts(a).contains(text) }
        views(a.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
    }

    inline fun <reified T : View> shown(a: Activity, id: Int): T =
        views(a.window.decorView).first { it.id == id && it.isShown } as T

    fun register(mobile: String, password: String) {
        val user = CloudAPIManager.instance.userAPI()
        user.getVerifyCode(mobile, 0)
        user.register(mobile, password, TestBackend.server.lastSms(mobile), "")
    }

    /** Logs in through the app's user service, as its login screen does. */
    fun login(mobile: String, password: String) {
        val users = XRouter.getServiceByPath(IUserService::class.java, "/UserService/UserContextService")!!
        var done = false
        users.loginByPassword(mobile, password).success { done = true }.subscribe()
        await { done && users.isLoggedIn() && CloudAPIManager.instance.isLoggedIn() }
    }
}
