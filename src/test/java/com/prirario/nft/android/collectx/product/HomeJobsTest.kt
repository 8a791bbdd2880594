/*
 * Exercises the home screen opened from the launcher, finding views by walking the whole view tree
 * with JobsUi's helpers. The tall screen qualifier gives the lists room to lay out all their rows,
 * so label counts cover every item. Moving the backend server's clock turns pre-sale items into
 * on-sale ones and then sold-out ones. After each move, a tab reselect or a pull to refresh must
 * reload the list shown.
 */
package com.prirario.nft.android.collectx.product

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prirario.nft.android.collectx.TestBackend
import com.prirario.nft.android.collectx.core.ui.VersionUpdateDialog
import com.prirario.nft.android.collectx.product.JobsUi.launch
import com.prirario.nft.android.collectx.product.JobsUi.next
import com.prirario.nft.android.collectx.product.JobsUi.nextName
import com.prirario.nft.android.collectx.product.JobsUi.shown
import com.prirario.nft.android.collectx.product.JobsUi.texts
import com.prirario.nft.android.collectx.product.JobsUi.views
import com.prirario.nft.android.collectx.tab.ui.MainTabActivity
import com.prirario.nft.android.collectx.tab.ui.service.IAppMainTabService
import com.prirario.nft.lib.android.core.XRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Home: banner, the new and pre-sale lists, the logged-out tap and the version check at start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class HomeJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.start()
        }
    }

    private fun list(home: android.app.Activity): RecyclerView {
        // Several rv_product lists can exist at once as pages of the tabs. Only the one currently
        // shown counts.
        TestBackend.await { views(home.window.decorView).any { it.id == R.id.rv_product && it.isShown } }
        return shown(home, R.id.rv_product)
    }

    /**
     * Collects the sale status text of every laid-out row, in view-tree order.
     */
    private fun labels(list: RecyclerView) = views(list).filter { it.id == R.id.saleStatusView }.map { (it as TextView).text.toString() }

    @Test
    fun bannerWithLinkOpensWebPageWithTitle() {
        val home = launch()
        val pager = views(home.window.decorView).first { it is ViewPager } as ViewPager
        // Banner pages are added only after the banner data arrives.
        TestBackend.await { pager.childCount > 0 }
        pager.getChildAt(0).performClick()
        val web = next()
        assertEquals("Welcome to the stand-in", (web.findViewById<TextView>(com.prirario.nft.android.collectx.user.R.id.base_app_title)).text)
        val webView = views(web.window.decorView).first { it is android.webkit.WebView } as android.webkit.WebView
        // The web page is loaded from a path on the backend server, so the expected URL is built
        // from the server's base URL.
        assertEquals(TestBackend.server.url() + "_stub/page/1", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun listsShowSaleLabelsCountdownsAndRefresh() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(MainTabActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Waits for all five labels on the first screen before recreating it.
        TestBackend.await { labels(list(screen.get())).size == 5 }
        // the screen is made anew (as on rotation): what follows runs on the new one
        screen.recreate()
        val home = screen.get()
        val newList = list(home)
        TestBackend.await { labels(newList).size == 5 && labels(newList).any { it.startsWith("距开售 23:") } }
        // The single pre-sale row with its countdown is filtered out. The others keep their order:
        // three on sale, then one sold out.
        assertEquals(listOf("抢购中", "抢购中", "抢购中", "已售罄"), labels(newList).filter { !it.startsWith("距开售") })

        val tabs = shown<TabLayout>(home, R.id.tab_product)
        tabs.getTabAt(1)!!.select()
        // The pre-sale list is another rv_product instance, told apart from the new-products list
        // by identity.
        TestBackend.await { views(home.window.decorView).any { it.id == R.id.rv_product && it !== newList } }
        val presale = views(home.window.decorView).first { it.id == R.id.rv_product && it !== newList } as RecyclerView
        TestBackend.await { presale.childCount == 1 }
        assertTrue(views(presale).any { it is TextView && it.text.endsWith("开售") })

        // the sale starts: reselecting the Home tab reloads the pre-sale list shown, now empty
        TestBackend.server.advance(Duration.ofDays(2))
        // Selecting tab 0 of the main bar while Home is already current is the reselect that
        // triggers the reload.
        home.findViewById<TabLayout>(com.prirario.nft.android.collectx.tab.R.id.main_tab).getTabAt(0)!!.select()
        TestBackend.await { presale.childCount == 0 }

        // back on new products, reselecting that tab reloads it: no countdown left
        tabs.getTabAt(0)!!.select()
        // Selected twice: the first call switches back to new products and the second is the
        // reselect that reloads the list.
        tabs.getTabAt(0)!!.select()
        TestBackend.await { labels(newList).count { it == "抢购中" } == 4 }

        // the sale ends: pulling the list down reloads it
        TestBackend.server.advance(Duration.ofDays(40))
        val refresh = shown<SwipeRefreshLayout>(home, R.id.refreshLayout)
        // The listener is a private field of SwipeRefreshLayout, so it is read by reflection and
        // called directly, as a pull gesture would. setRefreshing alone does not call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestBackend.await { labels(newList).all { it == "已售罄" } }
    }

    @Test
    fun productTapWhileLoggedOutOpensLogin() {
        val home = launch()
        val newList = list(home)
        TestBackend.await { newList.childCount > 0 }
        newList.getChildAt(0).performClick()
        // Only the simple class name is compared, so the login screen's package does not matter.
        assertEquals("LoginActivity", nextName())
    }

    @Test
    fun versionCheckOnStartShowsDialogForNewerVersion() {
        launch()
        // The check runs on start with no further input. The wait ends once the newest dialog is a
        // VersionUpdateDialog.
        TestBackend.await { ShadowDialog.getLatestDialog() is VersionUpdateDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The release notes are matched only by their first two numbered lines.
        assertTrue(views(dialog.window!!.decorView).any { it is TextView && it.text.startsWith("1. Faster home page\n2. Transfer records") })
    }

    @Test
    fun versionCheckFindsNothingNewerForLatestVersion() {
        // 0 means no reply yet. success sets -1, so a success ends the wait but fails the
        // assertion.
        var error = 0
        XRouter.getServiceByPath(IAppMainTabService::class.java, "/AppMainTabService/AppMainTabService")!!
            .checkForNewVersion(1, 2).success { error = -1 }.fail { error = it.error }.subscribe()
        TestBackend.await { error != 0 }
        // For this case the test expects the fail branch with error 9000, not success.
        assertEquals(9000, error)
    }
}
