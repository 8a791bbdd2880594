/*
 * Opens the user information screen at its ARouter path. onCreate only inflates
 * activity_user_info, so what the screen shows comes from that layout and BaseMeinActivity.
 */
package com.prirario.nft.android.collectx.user.ui

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinActivity

@Route(path = "/UserInfoService/UserInfoActivity")
class UserInfoActivity : BaseMeinActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
    }
}
