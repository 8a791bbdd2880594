/*
 * Shows the current user's name, id, address and avatar, and turns taps on menu entries into
 * XRouter navigation by route path. The fragment registers with the app event bus in onCreate and
 * unregisters in onDestroy, so login, logout and profile-edit events re-run refreshUserInfo on the
 * main thread; becoming visible does the same. Every entry except About goes through
 * gotoUserBusinessActivity, which runs the navigation only when userService reports a login and
 * opens the login screen otherwise. The share-code entry builds an ACTION_SEND chooser carrying a
 * registration link with the user's recommend code.
 */
package com.prirario.nft.android.collectx.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prirario.nft.android.collectx.common.evnet.LoginEvent
import com.prirario.nft.android.collectx.common.evnet.LogoutEvent
import com.prirario.nft.android.collectx.common.evnet.ModifyUserInfoEvent
import com.prirario.nft.android.collectx.user.base.BaseMeinFragment
import com.prirario.nft.android.collectx.user.databinding.FragmentMeinBinding
import com.prirario.nft.lib.android.core.XRouter
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils
import com.prirario.nft.lib.android.rx.XSchedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeinFragment : BaseMeinFragment() {

    /**
     * Created on first access and reused afterwards, so the root handed to the framework and the
     * views updated by refreshUserInfo come from the same binding.
     */
    private val binding by lazy {
        FragmentMeinBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the @Subscribe handlers below receive events
        // for the whole fragment lifetime, including while it is hidden.
        appContext.eventBusService.register(this)
    }


    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Refreshing on each change to visible picks up changes to the user made while the
        // fragment was off screen.
        if (visible) {
            refreshUserInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appContext.eventBusService.unregister(this)
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.itemAbout.setOnClickListener { gotoAboutActivity() }
        // The lambdas are passed to the login gate, so the navigation inside each one runs only
        // after the check passes at click time.
        binding.itemUserVerified.setOnClickListener { gotoUserBusinessActivity { gotoUserVerified() } }
        binding.ivUserShareCode.setOnClickListener { gotoUserBusinessActivity { gotoUserShareCodeActivity() } }
        binding.tvMyOrder.setOnClickListener { gotoUserBusinessActivity { gotoMyOrder() } }
        binding.tvMyCollect.setOnClickListener { gotoUserBusinessActivity { gotoMyCollect() } }
        binding.tvMyPay.setOnClickListener { gotoUserBusinessActivity { gotoMyPay() } }
        binding.itemSettings.setOnClickListener { gotoUserBusinessActivity { gotoSettingsActivity() } }
        // The lambda is empty, so a logged-in user's tap does nothing, while a logged-out user is
        // sent to login.
        binding.layoutUserInfo.setOnClickListener { gotoUserBusinessActivity { } }
        binding.itemExchangeCode.setOnClickListener { gotoUserBusinessActivity { gotoExchangeActivity() } }
        binding.tvMyGive.setOnClickListener { gotoUserBusinessActivity { gotoDonationRecordActivity() } }
    }

    private fun refreshUserInfo() {
        // The login flag is read from userService on every refresh, so the value set by the event
        // handlers is overwritten here with the service's current answer.
        setLoginState(userService.isLoggedIn())
        val userInfo = userService.getUserInfo()
        if (userInfo != null) {
            binding.tvUserName.text = userInfo.getSafeName()
            binding.tvUserId.text =
                getString(R.string.text_mein_user_id_tab, "${userInfo.id}")
            binding.tvEthAddress.text =
                getString(R.string.text_mein_user_eth_address_tab, userInfo.ethAddress)
            // The default avatar shows while loading and again on failure; centerCrop then
            // circleCrop yields a round image filling the view.
            ImageLoaderUtils.getImageLoaderService()
                .getActualImageLoader()
                .with(requireContext())
                .url(userInfo.avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .circleCrop()
                .into(binding.ivIcon)
        } else {
            // Without user info, name and address are cleared and a different default image than
            // the avatar fallback is shown.
            binding.tvUserName.text = ""
            binding.tvEthAddress.text = ""
            binding.ivIcon.setImageResource(R.drawable.ic_default_user)
        }
    }

    // Runs the target only for a logged-in user, otherwise opens the login screen
    private fun gotoUserBusinessActivity(target: () -> Unit) {
        // Evaluated on each call, not cached, so a login between taps takes effect on the next
        // tap.
        if (userService.isLoggedIn()) {
            target()
        } else {
            gotoLoginActivity()
        }
    }

    private fun setLoginState(isLogin: Boolean) {
        binding.isUserLogin = isLogin
    }

    private fun gotoAboutActivity() {
        // Builds the route with the XRouter.ENTER_ANIM_TYPE_RI_LO animation and navigates from
        // xActivity; the other route methods below repeat this with different paths.
        XRouter.build("/AppAboutService/AppAboutActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }

    fun gotoUserVerified() {
        XRouter.build("/UserVerifiedService/UserVerified")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }

    private fun gotoUserInfoActivity() {
        XRouter.build("/UserInfoService/UserInfoActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }

    fun gotoUserShareCodeActivity() {
        // Shares a text link rather than opening a screen.
        shareText()
    }

    fun gotoSettingsActivity() {
        XRouter.build("/AppSetting/AppSettingActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }


    fun gotoMyOrder() {
        XRouter.build("/UserProductService/UserMyOrderActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }

    fun gotoMyCollect() {
        XRouter.build("/UserProductService/UserMyCollectActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }

    fun gotoMyPay() {
        XRouter.build("/UserVerifiedService/UserMyPayActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }

    fun gotoExchangeActivity() {
        XRouter.build("/UserProductService/ExchangeActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }

    fun gotoDonationRecordActivity() {
        XRouter.build("/UserProductService/DonationRecordActivity")
            .withAnimationType(XRouter.ENTER_ANIM_TYPE_RI_LO)
            .navigation(xActivity)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        // refreshUserInfo sets the flag again from userService, so the state finally shown follows
        // the service, not this event.
        setLoginState(false)
        refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        setLoginState(true)
        refreshUserInfo()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInfoEvent(event: ModifyUserInfoEvent) {
        // Only the displayed fields change; the login flag is re-read inside the refresh.
        refreshUserInfo()
    }


    private fun shareText() {
        val userInfo = userService.getUserInfo()
        var share_intent = Intent()
        share_intent.action = Intent.ACTION_SEND //设置分享行为
        // Through the safe call, a null user turns the template value into the text null in the
        // link.
        share_intent.putExtra(
            Intent.EXTRA_TEXT,
            " https://app.example/register?recommendcode=${userInfo?.recommendCode}"
        )
        share_intent.type = "text/plain" //设置分享内容的类型
        // Wrapping in a chooser makes the system list the apps that can receive the text, under
        // the given title.
        share_intent = Intent.createChooser(share_intent, "分享到")
        //创建分享的Dialog
        startActivity(share_intent)
    }

    private fun shareImage() {
        // The download is bound to viewLifecycleOwner and its result handled on the main thread,
        // because the success block starts an activity.
        userService.downloadShareImage(xActivity)
            .with(viewLifecycleOwner)
            .observeOn(XSchedulers.main())
            .success {
                // The downloaded result is inserted into the device's image store, and the
                // returned string is parsed into the content Uri that is shared.
                val contentUri: Uri = Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        xActivity.contentResolver, it.result, null, null
                    )
                )
                var share_intent = Intent()
                share_intent.action = Intent.ACTION_SEND //设置分享行为
                share_intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                share_intent.type = "image/*" //设置分享内容的类型
                share_intent = Intent.createChooser(share_intent, "分享到")
                //创建分享的Dialog
                startActivity(share_intent)

            }
            .subscribe()
    }


    companion object {
        fun getInstance(): MeinFragment {
            val fragment = MeinFragment()
            // Arguments are an empty Bundle, so the fragment reads no start-up parameters.
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
