/*
 * Opens the share-code screen at its ARouter path. onCreate inflates activity_user_share_code and
 * then sets the toolbar title with initToolbar. The activity keeps no state and handles no input
 * itself.
 */
package com.prirario.nft.android.collectx.user.ui

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinActivity

@Route(path = "/UserInfoService/UserShareCodeActivity")
class UserShareCodeActivity : BaseMeinActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_share_code)
        initToolbar(R.string.user_share_code_title)
    }

}
