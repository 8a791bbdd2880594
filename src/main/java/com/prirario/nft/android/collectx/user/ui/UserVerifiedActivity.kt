/*
 * Shows the user's bank-card verification and lets them bind or unbind a card. On creation it
 * queries the current binding and switches the screen between a read-only card view and an entry
 * form. The canUnbind flag, set only when that query succeeds, decides whether the single confirm
 * button cancels the binding or submits the form. Each of the three requests is observed on the
 * main scheduler and shows a progress dialog that onFinal hides again. A successful apply opens
 * WebViewActivity with the returned signing URL and leaves this screen, and a successful cancel
 * also leaves it.
 */
package com.prirario.nft.android.collectx.user.ui

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.base.BaseMeinActivity
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers
import com.umeng.analytics.MobclickAgent

/**
 * 实名认证
 */
@Route(path = "/UserVerifiedService/UserVerified")
class UserVerifiedActivity : BaseMeinActivity() {
    private val informationCardView: ConstraintLayout by lazyFindView(R.id.informationCardView)
    private val tvNameView: EditText by lazyFindView(R.id.et_name)
    private val tvIdCardView: EditText by lazyFindView(R.id.et_id_card_num)
    private val tvBankCardView: EditText by lazyFindView(R.id.et_bank_card)
    private val tvBankPhoneView: EditText by lazyFindView(R.id.et_bank_phone)
    private val confirmView: TextView by lazyFindView(R.id.tv_confirm)
    private val editInformationLayout: ConstraintLayout by lazyFindView(R.id.editInformationLayout)
    private val tvCardNoView: TextView by lazyFindView(R.id.tvCardNoView)
    private val userIDCardView: TextView by lazyFindView(R.id.userIDCardView)
    private val userNameView: TextView by lazyFindView(R.id.userNameView)
    /**
     * Starts false, so a tap submits the form. Only a successful authQuery sets it to true, and
     * nothing here sets it back to false.
     */
    private var canUnbind: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_verified)
        initToolbar(R.string.user_verified_title)
        // The query starts before the click listener is attached. Until it succeeds, canUnbind
        // stays false, so a tap in that window calls authApply.
        authQuery()
        confirmView.setOnClickListener {
            if (canUnbind) {
                authCancel()
            } else {
                authApply()
            }
        }
    }

    /**
     * 查询绑卡信息
     */
    private fun authQuery() {
        userService.authQuery()
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess {
                    dialogHelper.showProgress()
                }
                .success {
                    // Marks an existing binding, so the next confirm tap calls authCancel instead
                    // of authApply.
                    canUnbind = true
                    editInformationLayout.visibility = View.GONE
                    informationCardView.visibility = View.VISIBLE
                    tvCardNoView.text = Editable.Factory().newEditable(it.result.bankNo)
                    userNameView.text = Editable.Factory().newEditable(it.result.userName)
                    userIDCardView.text = Editable.Factory().newEditable(it.result.idCard)
                    // The same button is relabelled for unbinding. Its visibility is not changed
                    // here, so it stays as the layout defines it.
                    confirmView.text = "解除绑定"
                }
                .fail {
                    // Every failure shows the entry form and hides the button. Only error 7002
                    // makes the button visible again, so after 7001 or any other error the form
                    // cannot be submitted from this screen.
                    editInformationLayout.visibility = View.VISIBLE
                    informationCardView.visibility = View.GONE
                    confirmView.visibility = View.GONE
                    when {
                        it.error == 7001 -> XToast.toast(this@UserVerifiedActivity, "签约中")
                        it.error == 7002 -> confirmView.visibility = View.VISIBLE
                        else -> toastError(it)
                    }
                }
                .onFinal { dialogHelper.hideProgress() }
                .subscribe()
    }

    /**
     * 申请认证
     */
    private fun authApply() {
        val bankCardNo = tvBankCardView.text.toString().trim()
        val bankUser = tvNameView.text.toString().trim()
        val bankPhone = tvBankPhoneView.text.toString().trim()
        val idCard = tvIdCardView.text.toString().trim()
        // All four fields must be non-empty after trimming. If any is blank, for example a name of
        // only spaces, the tap sends no request and shows no message.
        if (bankCardNo.isNotEmpty() && bankUser.isNotEmpty() && bankPhone.isNotEmpty() && idCard.isNotEmpty()) {
            userService.authApply(bankCardNo, bankUser, bankPhone, idCard)
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess {
                        dialogHelper.showProgress()
                    }
                    .success {
                        MobclickAgent.onEvent(this@UserVerifiedActivity, "1007")
                        // The signing URL goes under keyWebUrl, the extra that WebViewActivity
                        // reads in setupData. No keyWebTitle is passed, so the loaded page's title
                        // is allowed to set the toolbar there.
                        XRouter.build("/UserService/WebViewActivity")
                                .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
                                .withString("keyWebUrl",it.result.signUrl)
                                .navigation(this@UserVerifiedActivity)
                        // Leaves this screen right after starting the web page, so the next visit
                        // runs authQuery again to show the updated binding.
                        onBackPressed()
                    }
                    .fail(::toastError)
                    .onFinal { dialogHelper.hideProgress() }
                    .subscribe()
        }
    }

    /**
     * 取消认证
     */
    private fun authCancel() {
        userService.authCancel()
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess {
                    dialogHelper.showProgress()
                }
                .success {
                    XToast.toast(this@UserVerifiedActivity, "解绑成功")
                    // Leaves the screen instead of updating it in place, so the card view is never
                    // switched back to the form here.
                    onBackPressed()
                }
                .fail(::toastError)
                .onFinal { dialogHelper.hideProgress() }
                .subscribe()
    }
}
