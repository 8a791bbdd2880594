/*
 * Route-registered provider that creates one XExecutor in init and hands it out; AbsAppContext
 * runs its start and stop tasks on it, and getXExecutor returns null before init.
 */
package com.prirario.nft.lib.android.core.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.prirario.nft.lib.android.rx.executor.XExecutor;

@Route(path = "/XCoreService/ExecutorService")
public class ExecutorService implements IProvider {
    private XExecutor xExecutor;

    @Override
    public void init(Context context) {
        xExecutor = new XExecutor();
    }

    public XExecutor getXExecutor() {
        return xExecutor;
    }
}
