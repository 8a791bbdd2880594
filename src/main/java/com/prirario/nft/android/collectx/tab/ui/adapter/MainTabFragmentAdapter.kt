package com.prirario.nft.android.collectx.tab.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prirario.nft.lib.android.component.fragment.XFragment

/**
 * 页面适配器
 */
class MainTabFragmentAdapter : FragmentStateAdapter {

    /**
     * Replaced wholesale by setPages; createFragment hands out these same instances rather than
     * new ones.
     */
    private var mFragmentList: List<XFragment>

    constructor(fragmentActivity: FragmentActivity, fragmentList: List<XFragment>
    ) : super(fragmentActivity) {
        mFragmentList = fragmentList
    }

    constructor(fragment: Fragment, fragmentList: List<XFragment>) : super(fragment) {
        mFragmentList = fragmentList
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle,
        fragmentList: List<XFragment>
    ) : super(fragmentManager, lifecycle) {
        mFragmentList = fragmentList
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    /**
     * Position must lie in 0 until getItemCount().
     */
    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Each page's id is its fragment's identity, so a new fragment at a position is a new page.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(mFragmentList[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        mFragmentList.any { System.identityHashCode(it).toLong() == itemId }

    /**
     * Swaps the list, then rebinds every page, so pages of fragments no longer listed go away.
     */
    fun setPages(pages: List<XFragment>) {
        mFragmentList = pages
        notifyDataSetChanged()
    }
}
