/*
 * Supplies the home tab to a tab host: the fragment from HomeFragment.getInstance and a localized
 * title.
 */
package com.prirario.nft.android.collectx.home.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.service.ITabFragmentService
import com.prirario.nft.android.collectx.home.HomeFragment
import com.prirario.nft.android.collectx.home.R
import com.prirario.nft.lib.android.component.fragment.XFragment

@Route(path = "/HomeHomeService/HomeFragmentProvide")
class HomeFragmentService : ITabFragmentService {

    private lateinit var mContext: Context

    override fun init(context: Context) {
        mContext = context
    }

    /**
     * The tag is ignored; every call returns what HomeFragment.getInstance yields.
     */
    override fun getFragment(tag: String): XFragment {
        return HomeFragment.getInstance()
    }

    /**
     * init must have set mContext before this is read, or the lateinit access throws.
     */
    override val fragmentTitle: String get() {
       return mContext.getString(R.string.title_main_tab_home_home)
    }
}
