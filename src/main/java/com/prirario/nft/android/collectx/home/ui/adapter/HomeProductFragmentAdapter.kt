package com.prirario.nft.android.collectx.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prirario.nft.lib.android.component.fragment.XFragment

class HomeProductFragmentAdapter: FragmentStateAdapter {
    private var mFragmentList: List<XFragment>

    constructor(fragmentActivity: FragmentActivity, fragmentList: List<XFragment>): super(fragmentActivity) {
        mFragmentList = fragmentList
    }

    constructor(fragment: Fragment, fragmentList: List<XFragment>): super(fragment) {
        mFragmentList = fragmentList
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragmentList: List<XFragment>)
            : super(fragmentManager, lifecycle) {
        mFragmentList = fragmentList
    }

    /**
     * The page count follows the current list, so setPages changes it.
     */
    override fun getItemCount(): Int = mFragmentList.size

    override fun createFragment(position: Int): Fragment {
        // Valid positions run from 0 below getItemCount; anything else throws
        // IndexOutOfBoundsException.
        return mFragmentList[position]
    }

    /**
     * Each page's id is its fragment's identity, so a new fragment at a position is a new page.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(mFragmentList[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        mFragmentList.any { System.identityHashCode(it).toLong() == itemId }

    /**
     * Replaces the list and rebinds every page, so pages of fragments no longer listed go away.
     */
    fun setPages(pages: List<XFragment>) {
        mFragmentList = pages
        notifyDataSetChanged()
    }
}
