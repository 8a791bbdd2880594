/*
 * Builds the app's main tab screen by collecting tab fragments from router services, paging them
 * in a ViewPager2 and binding a TabLayout to that pager with custom tab views. Four parallel lists
 * (titles, icons, tags, fragments) are filled in initTabFragment and then read by position in
 * initTab and the reselect handler, so initTabFragment must run before initView. Tab selection
 * toggles the tab view's selected state and picks the status bar color, while reselection
 * refreshes a refreshable fragment. At start it also asks for a newer app version, and leaving by
 * back press takes two presses within two seconds.
 */
package com.prirario.nft.android.collectx.tab.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.android.collectx.core.service.ITabFragmentService
import com.prirario.nft.android.collectx.core.service.widget.IPageRefreshableFragment
import com.prirario.nft.android.collectx.core.ui.BaseCoreActivity
import com.prirario.nft.android.collectx.core.ui.VersionUpdateDialog
import com.prirario.nft.android.collectx.core.utils.addOnTabSelectedListenerDslImpl
import com.prirario.nft.android.collectx.tab.R
import com.prirario.nft.android.collectx.tab.ui.adapter.MainTabFragmentAdapter
import com.prirario.nft.android.collectx.tab.ui.service.IAppMainTabService
import com.prirario.nft.lib.android.component.fragment.XFragment
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers

@Route(path = "/MainActivity/MainActivity")
class MainTabActivity : BaseCoreActivity() {
    companion object {
        /**
         * Maximum gap in milliseconds between two back presses for the second one to finish the
         * activity.
         */
        private const val ACTIVITY_FINISH_BACK_PRESS_TIME_INTERVAL = 2000L
        /**
         * These values are stored in tab.tag and identify which tab is which, independent of its
         * position in the pager.
         */
        private const val INDEX_HOME = 0
        private const val INDEX_STORE = 1
        private const val INDEX_MINE = 2
    }

    /**
     * The !! throws at first use if no service is registered at this path.
     */
    private val mMainTabService by lazy {
        XRouter.getServiceByPath(
            IAppMainTabService::class.java,
            "/AppMainTabService/AppMainTabService"
        )!!
    }
    private val mAppConfigService by lazy {
        XRouter.getServiceByPath(
            IAppConfigService::class.java, "/CoreAppConfigService/AppConfigProvide"
        )!!
    }
    private val defaultTabTextColor by lazy {
        ContextCompat.getColorStateList(this, R.color.color_main_tab_title)
    }
    private val mMainTab by lazy { findViewById<TabLayout>(R.id.main_tab) }
    private val mMainPager by lazy { findViewById<ViewPager2>(R.id.main_pager) }
    /**
     * Starts with an empty list; the real pages are handed over in initView through setPages.
     */
    private val mFragmentAdapter by lazy {
        MainTabFragmentAdapter(
            supportFragmentManager, lifecycle,
            arrayListOf()
        )
    }
    /**
     * Index i of each of these four lists describes the same tab, so entries must be added
     * together and in the same order.
     */
    private val mFragmentList = arrayListOf<XFragment>()
    private val mTitleList = arrayListOf<String>()
    private val mTagList = arrayListOf<Int>()
    private val mIconList = arrayListOf<Int>()

    private val statusBarColorWhite by lazy { ContextCompat.getColor(this, R.color.color_F2F2F7) }
    private val statusBarColorTransparent by lazy {
        ContextCompat.getColor(
            this,
            android.R.color.transparent
        )
    }

    /**
     * Example: a press at 10000 ms gives 10000 - 0 > 2000, so it stores 10000, shows the toast and
     * returns false; a press at 11500 gives 1500, which falls through to the base class.
     */
    private var lastBackPressTime: Long = 0L
    override fun activityShouldFinishedByBackPress(): Boolean {
        statusBarHeight
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val useTime = elapsedRealtime - lastBackPressTime
        return if (useTime > ACTIVITY_FINISH_BACK_PRESS_TIME_INTERVAL) {
            lastBackPressTime = elapsedRealtime
            XToast.toast(this, R.string.app_finish_press_again)
            false
        } else {
            super.activityShouldFinishedByBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_tab)
        // The lists must be filled first, because the adapter pages and TabLayoutMediator's tab
        // creation read them by position.
        initTabFragment()
        initView()

        requestCheckApkUpdate()
    }

    private fun initTabFragment() {
        val homeFragmentService = XRouter.getServiceByPath(
            ITabFragmentService::class.java,
            "/HomeHomeService/HomeFragmentProvide"
        )
        // If the service is missing, the tab is skipped, so later tabs move down one position;
        // their tags still keep their identity.
        homeFragmentService?.let {
            mTitleList.add(it.fragmentTitle)
            mIconList.add(R.drawable.ic_layer_main_tab_home)
            mTagList.add(INDEX_HOME)
            // The !! throws if the service returns no fragment, which would break onCreate.
            mFragmentList.add(it.getFragment(it.fragmentTitle)!!)
        }

        val meFragmentService = XRouter.getServiceByPath(
            ITabFragmentService::class.java,
            "/HomeUserService/MeinFragmentProvide"
        )
        meFragmentService?.let {
            mTitleList.add(it.fragmentTitle)
            mIconList.add(R.drawable.ic_layer_main_tab_mine)
            mTagList.add(INDEX_MINE)
            mFragmentList.add(it.getFragment(it.fragmentTitle)!!)
        }
    }


    private fun initView() {
        mMainPager.adapter = mFragmentAdapter
        // Swiping is disabled, so pages change only through tab taps.
        mMainPager.isUserInputEnabled = false
        mFragmentAdapter.setPages(mFragmentList)

        mMainTab.addOnTabSelectedListenerDslImpl {
            onTabSelected {
                updateTab(it, true)
            }
            onTabUnselected {
                updateTab(it, false)
            }
            //重复选中
            onTabReselected {
                it?.let { tab ->
                    val fragment = mFragmentList[tab.position]
                    if (fragment is IPageRefreshableFragment) {
                        fragment.onRefresh()
                    }
                }
            }
        }
        // The mediator makes one tab per adapter item and calls initTab with that position, so the
        // lists must have at least as many entries as pages.
        TabLayoutMediator(mMainTab, mMainPager) { tab, position ->
            initTab(tab, position)
        }.attach()

        // This applies the selected look and the status bar color to the first tab directly.
        mMainTab.getTabAt(0)?.let {
            updateTab(it, true)
        }
    }

    private fun initTab(tab: TabLayout.Tab, position: Int) {
        val tabItem = layoutInflater.inflate(R.layout.item_main_tab, null)
        val title = tabItem.findViewById<TextView>(R.id.item_title)
        val icon = tabItem.findViewById<ImageView>(R.id.item_icon)
        icon.setImageResource(mIconList[position])
        title.text = mTitleList[position]
        title.setTextColor(defaultTabTextColor)

        tab.customView = tabItem
        // It stores the INDEX_* constant, not the position, so updateTab can still recognise the
        // home tab when another tab has been skipped.
        tab.tag = mTagList[position]
    }


    fun updateTab(tab: TabLayout.Tab?, select: Boolean) {
        // A null tab is not stopped here, because its position is null rather than
        // INVALID_POSITION.
        if (tab?.position == TabLayout.Tab.INVALID_POSITION) return
        tab?.customView?.isSelected = select
        ImmersionBar.with(this, false).apply {
            // A selected tab other than home gets a transparent bar, and everything else gets
            // white. TabLayout reports the old tab as unselected before it reports the new tab as
            // selected, so the final color follows the newly selected tab.
            statusBarColorInt(if (select && tab?.tag != INDEX_HOME) statusBarColorTransparent else statusBarColorWhite)
            navigationBarColor(android.R.color.white)
        }.init()
    }

    private fun requestCheckApkUpdate() {
        mMainTabService.checkForNewVersion(1, mAppConfigService.versionCode)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess {
                // The progress indicator shows when the request starts, and onFinal hides it
                // whether the request succeeds or fails.
                dialogHelper.showProgress()
            }
            .success {
                // The dialog appears only when the server's version code is strictly greater than
                // the installed one.
                if (it.result.versionCode > mAppConfigService.versionCode) {
                    VersionUpdateDialog(this, it.result).show()
                }
            }
            .onFinal {
                dialogHelper.hideProgress()
            }
            .subscribe()
    }
}
