/*
 * Robolectric test that starts the app as the launcher would and walks its first screens against
 * TestBackend's server. It checks that the launch intent names MainTabActivity and that there are
 * two tabs. It then waits on the main looper until the home banner and a list are filled, switches
 * to the second tab, and checks that tapping settings there starts LoginActivity.
 */
package com.prirario.nft.android.collectx

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prirario.nft.android.collectx.product.JobsUi.views
import com.prirario.nft.android.collectx.tab.ui.MainTabActivity
import com.prirario.nft.android.collectx.user.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The server has to be started before any test builds the application, because starting it
     * sets the host setting the app reads.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    @Test
    fun launcherOpensHomeFilledFromTheBackendAndMineSendsSettingsToLogin() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainTabActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainTabActivity::class.java, launch).setup().get()
        val tabs = activity.findViewById<TabLayout>(com.prirario.nft.android.collectx.tab.R.id.main_tab)
        assertEquals(2, tabs.tabCount)

        // Home counts as filled once the banner holds at least two ImageViews and some shown
        // RecyclerView has rows. await keeps idling the main looper, so results posted from worker
        // threads get applied.
        val banner = activity.findViewById<View>(com.prirario.nft.android.collectx.home.R.id.banner)
        TestBackend.await {
            views(banner).count { it is ImageView } >= 2 &&
                views(activity.window.decorView).any { it is RecyclerView && it.isShown && it.childCount > 0 }
        }

        tabs.getTabAt(1)!!.select()
        // Idling lets the tab switch and its page settle before the settings item is looked up and
        // clicked.
        shadowOf(activity.mainLooper).idle()
        activity.findViewById<View>(com.prirario.nft.android.collectx.user.R.id.item_settings).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
