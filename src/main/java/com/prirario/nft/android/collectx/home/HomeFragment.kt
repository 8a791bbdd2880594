/*
 * Builds a home screen with a banner of rounded images and a pager of up to two product pages
 * switched by a tab strip. initView wires it all in order: it sets the pager adapter, routes to
 * the sale and presale fragments, gives the page list to the adapter, then attaches the tab
 * mediator, which reads each title by position from mTitleList. Titles and fragments must
 * therefore be added in step. mFragmentList is shared by the reselect handler and onRefresh, which
 * pass refreshes on to a page. bannerList keeps the fetched banner items so a click position maps
 * back to its link.
 */
package com.prirario.nft.android.collectx.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prirario.nft.android.collectx.cloudapi.response.BannerRsp
import com.prirario.nft.android.collectx.core.service.widget.IPageRefreshableFragment
import com.prirario.nft.android.collectx.core.utils.addOnTabSelectedListenerDslImpl
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.home.base.BaseHomeFragment
import com.prirario.nft.android.collectx.home.service.CommonService
import com.prirario.nft.android.collectx.home.ui.adapter.HomeProductFragmentAdapter
import com.prirario.nft.lib.android.component.fragment.XFragment
import com.prirario.nft.lib.android.component.widget.banner.BannerBean
import com.prirario.nft.lib.android.component.widget.banner.XBanner
import com.prirario.nft.lib.android.component.widget.banner.loader.BannerDisplayAdapter
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils
import com.prirario.nft.lib.android.foundation.utils.XScreenUtils
import com.prirario.nft.lib.android.rx.XSchedulers

class HomeFragment : BaseHomeFragment(), IPageRefreshableFragment {

    /**
     * Resolved on first use, which is the banner fetch at the end of initView; the !! throws there
     * if the router returns null for this path.
     */
    private val mCommonService: CommonService by lazy {
        XRouter.getServiceByPath(
            CommonService::class.java,
            "/AppCommonService/AppCommonService"
        )!!
    }

    /**
     * A color state list, so setting the selected state on a tab's custom view through updateTab
     * can change that tab's text color.
     */
    private val defaultTabTextColor: ColorStateList? by lazy {
        ContextCompat.getColorStateList(requireContext(), R.color.color_home_product_tab_title)
    }

    private val mMainPager: ViewPager2 by lazyFindView(R.id.page_product)

    private val mMainTab: TabLayout by lazyFindView(R.id.tab_product)

    private val mBannerLayout: XBanner<BannerRsp> by lazyFindView(R.id.banner)

    /**
     * Starts with an empty list; initView fills in the pages later through setPages.
     */
    private val mFragmentAdapter by lazy {
        HomeProductFragmentAdapter(childFragmentManager, lifecycle, arrayListOf())
    }

    /**
     * Page fragments in tab order, so index i must match mTitleList[i] and pager position i.
     */
    val mFragmentList: MutableList<XFragment> = mutableListOf()

    private val mTitleList: MutableList<String> = mutableListOf()

    /**
     * Fetched items are appended in the order given to the banner, so a click position indexes
     * this list directly; it is never cleared.
     */
    private var bannerList: MutableList<BannerRsp> = mutableListOf()

    companion object {
        fun getInstance(): HomeFragment {
            val bundle = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun initView() {
        super.initView()

        mMainPager.adapter = mFragmentAdapter
        // Swiping is turned off, so pages change only through the tabs.
        mMainPager.isUserInputEnabled = false

        (XRouter.build("/ProductService/ProductSaleFragment")
            .withInt("ProductSale", 0)
            .navigation(xActivity) as? XFragment)?.let {
            // A title is added only when the route returns an XFragment, which keeps titles and
            // fragments aligned; if neither route resolves, the pager has no pages.
            mTitleList.add(getString(R.string.text_home_label_new_products))
            mFragmentList.add(it)
        }

        (XRouter.build("/ProductService/ProductPresaleFragment")
            .navigation(xActivity) as? XFragment)?.let {
            mTitleList.add(getString(R.string.text_home_label_pre_sale_products))
            mFragmentList.add(it)
        }

        // Must run before the mediator attaches, so that the number of tabs matches the number of
        // pages.
        mFragmentAdapter.setPages(mFragmentList)

        mMainTab.addOnTabSelectedListenerDslImpl {
            onTabSelected {
                updateTab(it, true)
            }
            onTabUnselected {
                updateTab(it, false)
            }
            // Reselecting a tab refreshes its page
            onTabReselected {
                it?.let { tab ->
                    val fragment = mFragmentList[tab.position]
                    if (fragment is IPageRefreshableFragment) {
                        fragment.onRefresh()
                    }
                }
            }
        }

        // Creates one tab per adapter page, each with its own TextView; mTitleList[position] would
        // throw if the titles and pages fell out of step.
        TabLayoutMediator(mMainTab, mMainPager) { tab, position ->
            tab.customView = TextView(requireContext()).apply {
                setTextColor(defaultTabTextColor)
                textSize = 18f
                typeface = Typeface.DEFAULT_BOLD
                text = mTitleList[position]
            }
        }.attach()

        // Marks the first tab's view as selected directly rather than waiting for a selection
        // callback; with no tabs, getTabAt returns null and nothing happens.
        mMainTab.getTabAt(0)?.also {
            updateTab(it, true)
        }

        mBannerLayout.setBannerSources(arrayListOf())
        mBannerLayout.setDelayTime(10000)
        mBannerLayout.setIndicatorGravity(XBanner.INDICATOR_CENTER)
        mBannerLayout.setBannerStyle(XBanner.CIRCLE_INDICATOR)
        mBannerLayout.setBannerDisplay(object : BannerDisplayAdapter() {
            override fun createImageView(context: Context?): ImageView {

                val builder = ShapeAppearanceModel.builder()
                builder.setAllCorners(RoundedCornerTreatment())
                // Every corner is rounded with a 15dp radius converted to pixels, so on a screen
                // with density 3 the radius is 45px.
                builder.setAllCornerSizes(XScreenUtils.dp2px(15f).toFloat())
                val shapeAppearanceModel = builder.build()

                val imageView = ShapeableImageView(context)
                imageView.shapeAppearanceModel = shapeAppearanceModel

                return imageView
            }

            override fun displayImage(context: Context?, path: Any?, imageView: ImageView) {
                (path as BannerRsp).run {
                    ImageLoaderUtils.getImageLoaderService()
                        .with(this@HomeFragment.context)
                        .url(imgUrl)
                        .into(imageView)
                }
            }
        })
        mBannerLayout.setOnBannerListener { position ->
            bannerList[position].let {
                // Items with an empty location do nothing on click; the others open a web view
                // with the item's link and title.
                if (it.location.isNotEmpty()) {
                    XRouter.build("/UserService/WebViewActivity")
                        .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                        .withString("keyWebUrl", it.location)
                        .withString("keyWebTitle", it.title)
                        .navigation(requireContext())
                }
            }
        }

        mCommonService.fetchBannerList()
            .with(this)
            .observeOn(XSchedulers.main())
            .success { rxResult ->
                run {
                    // The same result feeds both bannerList and the banner, so click positions
                    // line up with the items shown; start runs after update, so it begins with the
                    // loaded items.
                    bannerList.addAll(rxResult.result)
                    mBannerLayout.update(rxResult.result.map {
                        BannerBean("", it)
                    })
                    mBannerLayout.start()
                }
            }
            .fail {
            }.subscribe()
    }

    // Reselecting the Home tab refreshes the list shown
    override fun onRefresh() {
        (mFragmentList.getOrNull(mMainPager.currentItem) as? IPageRefreshableFragment)?.onRefresh()
    }

    /**
     * Sets the selected state on the tab's custom view, which switches its color; null tabs and
     * tabs at INVALID_POSITION are ignored.
     */
    fun updateTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab != null) {
            if (tab.position != TabLayout.Tab.INVALID_POSITION) {
                tab.customView?.isSelected = isSelected
            }
        }
    }
}
