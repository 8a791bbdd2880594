/*
 * Provider contract for a business module that adds explicit start and stop steps after the init
 * that routing calls.
 */
package com.prirario.nft.lib.android.core.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBusinessService extends IProvider {
    @Override
    void init(Context context);

    void start();

    void stop();
}
