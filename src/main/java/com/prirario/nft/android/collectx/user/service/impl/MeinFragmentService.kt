/*
 * Provides the tab fragment and its title through an ARouter route. init stores the context, and
 * the title getter later reads the string resource from it.
 */
package com.prirario.nft.android.collectx.user.service.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.service.ITabFragmentService
import com.prirario.nft.android.collectx.user.MeinFragment
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.lib.android.component.fragment.XFragment

@Route(path = "/HomeUserService/MeinFragmentProvide")
class MeinFragmentService : ITabFragmentService {

    private lateinit var mContext: Context

    override fun init(context: Context) {
        this.mContext = context
    }

    /**
     * The tag is ignored, so every call returns whatever MeinFragment.getInstance() gives.
     */
    override fun getFragment(tag: String): XFragment {
        return MeinFragment.getInstance()
    }

    /**
     * Reading this before init throws, because mContext is lateinit.
     */
    override val fragmentTitle: String get() {
        return mContext.getString(R.string.title_main_tab_home_mein)
    }
}
