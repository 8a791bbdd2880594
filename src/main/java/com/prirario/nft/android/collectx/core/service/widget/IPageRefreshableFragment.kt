package com.prirario.nft.android.collectx.core.service.widget

/**
 * 切换到当前Fragment 的时候是否需要刷新数据
 */
interface IPageRefreshableFragment {

    /*
    *
    * 回调当前页面是否需要刷新数据
    * */
    fun onRefresh()
}
