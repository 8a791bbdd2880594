package com.prirario.nft.lib.android.core;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 路由拦截器接口类
 *
 */
public interface IRoutePathInterceptor extends IProvider {
    /**
     * @param path 待拦截的路由地址
     * @return 返回实际的服务地址
     */
    String interceptPath(String path);
}
