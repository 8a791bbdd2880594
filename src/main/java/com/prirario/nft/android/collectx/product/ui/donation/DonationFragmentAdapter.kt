package com.prirario.nft.android.collectx.product.ui.donation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prirario.nft.lib.android.component.fragment.XFragment

/**
 * Returns the given fragment instances unchanged from createFragment, so a position always yields
 * the same object.
 */
class DonationFragmentAdapter : FragmentStateAdapter {

    private var mFragmentList: List<XFragment>

    constructor(fragmentActivity: FragmentActivity, fragmentList: List<XFragment>) : super(fragmentActivity) {
        mFragmentList = fragmentList
    }

    constructor(fragment: Fragment, fragmentList: List<XFragment>) : super(fragment) {
        mFragmentList = fragmentList
    }

    constructor(fragmentManager: FragmentManager,
                lifecycle: Lifecycle,
                fragmentList: List<XFragment>) : super(fragmentManager, lifecycle) {
        mFragmentList = fragmentList
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Marks only indices of the new list as changed. For example, 3 pages marks 0, 1 and 2; no
     * insert or remove is signalled.
     */
    fun setPages(pages: List<XFragment>) {
        mFragmentList = pages
        for (i in pages.indices) {
            notifyItemChanged(i)
        }
    }
}
