/*
 * Shows a transfer record screen with two tabs, each paging one DonationRecordFragment for one
 * transfer type. onCreate sets the layout before the lazily found views are read. It then gives
 * the two fragments to DonationFragmentAdapter and links the tabs to the pager with
 * TabLayoutMediator, which names each tab from titles by position.
 */
package com.prirario.nft.android.collectx.product.ui.donation

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity

/**
 * 转赠记录
 */
@Route(path = "/UserProductService/DonationRecordActivity")
class DonationRecordActivity: BaseProductActivity() {

    /**
     * Read by tab position, so it must keep the same order and length as fragments.
     */
    private val titles = arrayListOf("已转出", "已转入")
    /**
     * TRANS_TYPE_OUT backs the first tab and TRANS_TYPE_IN the second.
     */
    private val fragments = arrayListOf(
        DonationRecordFragment.newInstance(DonationRecordFragment.TRANS_TYPE_OUT),
        DonationRecordFragment.newInstance(DonationRecordFragment.TRANS_TYPE_IN)
    )

    /**
     * Resolved on first access, which must come after setContentView.
     */
    private val tabLayout: TabLayout by lazyFindView(R.id.tabLayout)
    private val viewPager: ViewPager2 by lazyFindView(R.id.viewPager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_donation_record)
        initToolbar(R.string.title_trans)

        viewPager.adapter = DonationFragmentAdapter(this, fragments)
        // attach needs the pager's adapter to be set already, which is why it comes after the
        // adapter line.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
