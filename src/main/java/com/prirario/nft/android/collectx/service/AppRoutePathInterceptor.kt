/*
 * Redirects route lookups. After init, interceptPath maps the core config service path to this
 * app's own AppConfigService route and returns null for any other path.
 */
package com.prirario.nft.android.collectx.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.lib.android.core.IRoutePathInterceptor

@Route(path = "/AppRoutePathInterceptor/AppRoutePathInterceptor")
class AppRoutePathInterceptor : IRoutePathInterceptor {

    /**
     * Filled only in init, so calling interceptPath before init throws.
     */
    private lateinit var interceptMap: HashMap<String, String>

    override fun init(context: Context) {
        interceptMap = HashMap()
        interceptMap["/CoreAppConfigService/AppConfigProvide"] = "/MyAppConfigService/AppConfigProvide"
    }

    override fun interceptPath(path: String): String? {
        return interceptMap[path]
    }


}
