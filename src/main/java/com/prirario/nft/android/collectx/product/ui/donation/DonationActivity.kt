/*
 * Lets the user give the collectible passed in the launching intent to another user, identified by
 * phone number. A tap on the verification view looks the number up through collectionsService and
 * keeps the returned user id with the number it came from, then shows that user's name and avatar.
 * A tap on the confirm view sends the transfer only after such a lookup, and only for the same
 * number. Both requests call showProgress and hideProgress from their callbacks and report
 * failures through toastError.
 */
package com.prirario.nft.android.collectx.product.ui.donation

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.prirario.nft.android.collectx.common.bean.CollectInfo
import com.prirario.nft.android.collectx.core.utils.initToolbar
import com.prirario.nft.android.collectx.product.R
import com.prirario.nft.android.collectx.product.base.BaseProductActivity
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers
import com.umeng.analytics.MobclickAgent

@Route(path = "/UserProductService/DonationActivity")
class DonationActivity: BaseProductActivity() {

    private val verificationView: TextView by lazy { findViewById(R.id.tv_verification) }
    private val editPhoneView: EditText by lazy { findViewById(R.id.et_phone) }
    private val donationView: TextView by lazy { findViewById(R.id.tv_confirm_donation) }
    private val userAvatarView: ImageView by lazy { findViewById(R.id.userAvatarView) }
    private val userNameView: TextView by lazy { findViewById(R.id.userNameView) }

    private var mCollectInfo: CollectInfo? = null
    /**
     * Zero means no lookup has succeeded yet; onTransferCollect refuses to send while it is not
     * above zero.
     */
    private var userId:Long = 0
    // The phone number whose lookup gave userId; a transfer goes only to this number.
    private var verifiedPhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_donation)
        // The extra is required: the !! throws if it is absent, so after onCreate mCollectInfo
        // holds a value.
        mCollectInfo = intent.getParcelableExtra("CollectDetailId")!!

        initToolbar(R.string.text_donation)
        initView()
    }

    private fun initView() {
        verificationView.setOnClickListener { onVerification() }
        donationView.setOnClickListener { onTransferCollect() }
    }

    private fun onVerification() {
        // Trimmed input that is empty sends no lookup, so a blank or all-space field does nothing.
        val phone = editPhoneView.text.toString().trim()
        if (phone.isNotEmpty()) {
            collectionsService.getUserInfo(phone).with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess { dialogHelper.showProgress() }
                .success {
                    userId = it.result.userId
                    // The id and the number are stored together, so editing the field after a
                    // lookup makes the transfer check fail until the new number is looked up.
                    verifiedPhone = phone
                    userNameView.text = it.result.nickName
                    ImageLoaderUtils.getImageLoaderService().actualImageLoader.with(this)
                        .url(it.result.avatar)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .centerCrop()
                        .circleCrop()
                        .into(userAvatarView)
                }
                .fail(this::toastError)
                .onFinal { dialogHelper.hideProgress() }
                .subscribe()
        }
    }

    private fun onTransferCollect() {
        // Trimmed in the same way as in onVerification, so " 138" matches a lookup of "138".
        val phone = editPhoneView.text.toString().trim()
        // If any check fails, the click does nothing. userId > 0 means a lookup has succeeded, and
        // the field must still hold the number it looked up.
        if (phone.isNotEmpty() && userId > 0 && phone == verifiedPhone && mCollectInfo != null) {
            // The work and token ids come from the intent's collectible, and the recipient is sent
            // as the phone number, not as userId.
            collectionsService.transferCollect(mCollectInfo!!.workId, phone, mCollectInfo!!.tokenId).with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess { dialogHelper.showProgress() }
                .success {
                    MobclickAgent.onEvent(this, "1006")
                    XToast.toast(this, "转赠成功")
                    // A successful transfer closes the screen.
                    onBackPressed()
                }
                .fail { toastError(it) }
                .onFinal { dialogHelper.hideProgress() }
                .subscribe()
        }
    }
}
