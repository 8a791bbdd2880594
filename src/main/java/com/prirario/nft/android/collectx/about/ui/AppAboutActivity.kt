/*
 * Shows the app's About screen: logo, a version line, a check-for-update row and links to the user
 * agreement and privacy policy. onCreate sets the layout and then initView reads the view fields,
 * so the lazy findViewById lookups resolve against that layout. Both link rows open the same
 * web-view route, each with its own URL. The update check goes through the about service, and its
 * result either opens the update dialog or shows a toast.
 */
package com.prirario.nft.android.collectx.about.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.about.R
import com.prirario.nft.android.collectx.about.service.IAppAboutService
import com.prirario.nft.android.collectx.about.widget.AboutCommonItemLayout
import com.prirario.nft.android.collectx.core.service.IAppConfigService
import com.prirario.nft.android.collectx.core.ui.BaseCoreActivity
import com.prirario.nft.android.collectx.core.ui.VersionUpdateDialog
import com.prirario.nft.android.collectx.core.utils.buildSpannableString
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.foundation.utils.XAppUtils
import com.prirario.nft.lib.android.rx.XSchedulers

@Route(path = "/AppAboutService/AppAboutActivity")
class AppAboutActivity : BaseCoreActivity() {

    /**
     * The views are looked up on first access. Touching any of them before setContentView runs in
     * onCreate would look them up before the layout exists.
     */
    private val ivAppLogo: ImageView by lazy { findViewById(R.id.iv_app_logo) }
    private val tvAppVersion: TextView by lazy { findViewById(R.id.iv_app_version) }

    private val itemCheckUpdate: AboutCommonItemLayout by lazy { findViewById(R.id.item_check_update) }
    private val itemUserAgreement: AboutCommonItemLayout by lazy { findViewById(R.id.item_user_agreement) }
    private val tvUserAgreement: TextView by lazy { findViewById(R.id.tv_user_agreement) }

    /**
     * The services are fetched by router path the first time they are used. With the !!, a missing
     * registration throws at that point instead of passing null along.
     */
    private val mAboutService: IAppAboutService by lazy { XRouter.getServiceByPath(IAppAboutService::class.java, "/AppAboutService/AppAboutService")!! }
    private val mAppConfigService: IAppConfigService by lazy { XRouter.getServiceByPath(IAppConfigService::class.java, "/CoreAppConfigService/AppConfigProvide")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_about)
        initView()
    }

    private fun initView() {
        initToolbar(R.string.app_about_title)
        itemCheckUpdate.setOnClickListener {
            requestCheckApkUpdate()
        }
        itemUserAgreement.setOnClickListener {
            showUserAgreement()
        }
        ivAppLogo.setImageResource(mAppConfigService.appLogo)
        // The format string gets the configured app name, or an empty string when the config has
        // none, then the installed version name and the build info.
        tvAppVersion.text = getString(
            R.string.text_app_about_version,
            mAppConfigService.get("APP_NAME") ?: "",
            XAppUtils.getAppVersionName(),
            mAppConfigService.appBuildInfo
        )
        // With a transparent highlight, tapping a link span draws no colored background behind it.
        tvUserAgreement.highlightColor = Color.TRANSPARENT
        // Only the two bracketed titles get a click handler, each with its own target. The leading
        // plain text stays inert.
        tvUserAgreement.buildSpannableString {
            addText("查看")
            addText("《用户服务协议》") {
                setColor("#3F45FF")
                onClick(false) { showUserAgreement() }
            }
            addText("《隐私政策》") {
                setColor("#3F45FF")
                onClick(false) { showUserPrivacy() }
            }
        }
    }

    private fun showUserAgreement() {
        // The agreement and privacy screens differ only in the URL passed under keyWebUrl.
        XRouter.build("/UserService/WebViewActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .withString("keyWebUrl", "https://legal.example/agreement")
            .navigation(this)
    }

    private fun showUserPrivacy() {
        XRouter.build("/UserService/WebViewActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .withString("keyWebUrl", "https://legal.example/privacy")
            .navigation(this)
    }

    /**
     * The installed version code is sent along with the request. The progress dialog opens when
     * the request starts, and onFinal hides it after either success or fail.
     */
    private fun requestCheckApkUpdate() {
        mAboutService.checkForNewVersion(1, mAppConfigService.versionCode)
            .with(this)
            .observeOn(XSchedulers.main())
            .reqSuccess { dialogHelper.showProgress() }
            .success {
                // Only a strictly higher server version code opens the update dialog. An equal or
                // lower one, or no result, shows the "no update" toast instead.
                val rsp = it.result
                // With an installed code of 12, a server code of 13 opens the dialog, while 12 or
                // 11 shows the toast.
                if (rsp != null && rsp.versionCode > mAppConfigService.versionCode) {
                    VersionUpdateDialog(this, rsp).show()
                } else {
                    XToast.toast(
                        applicationContext,
                        getString(R.string.toast_check_update_no_update)
                    )
                }
            }
            .fail { toastError(it) }
            .onFinal { dialogHelper.hideProgress() }
            .subscribe()
    }
}
