/*
 * ARouter provider contract for a tab: it supplies a fragment for a tag, possibly null, plus a
 * title.
 */
package com.prirario.nft.android.collectx.core.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.prirario.nft.lib.android.component.fragment.XFragment

interface ITabFragmentService : IProvider {

    /**
     * 获取Tab对应的Fragment
     */
    fun getFragment(tag: String): XFragment?

    /**
     * tab title
     */
    val fragmentTitle: String
}
