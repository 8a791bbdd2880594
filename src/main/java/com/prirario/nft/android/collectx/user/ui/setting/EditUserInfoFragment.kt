/*
 * Profile editing screen. It fills the nickname and phone rows from the cached user info, opens
 * the password screen, and edits the nickname through a dialog. A saved nickname is sent to the
 * user service. On success the code updates the cached info, posts a ModifyUserInfoEvent on the
 * event bus so that other listeners learn of the change, and updates the row text, all before the
 * dialog closes.
 */
package com.prirario.nft.android.collectx.user.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.prirario.nft.android.collectx.common.evnet.ModifyUserInfoEvent
import com.prirario.nft.android.collectx.core.utils.lazyFindView
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.widget.MineCommonItemLayout
import com.prirario.nft.lib.android.foundation.XToast
import com.prirario.nft.lib.android.rx.XSchedulers

class EditUserInfoFragment : BaseSettingFragment() {

    private val itemUserNick by lazyFindView<MineCommonItemLayout>(R.id.item_user_nick)
    private val itemUserPhone by lazyFindView<MineCommonItemLayout>(R.id.item_user_phone)
    private val itemChangePassword by lazyFindView<MineCommonItemLayout>(R.id.item_change_password)

    companion object {

        fun getInstance(): EditUserInfoFragment {
            val args = Bundle()
            val fragment = EditUserInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_user_info, container, false)
    }

    override fun initView() {
        super.initView()
        itemChangePassword.setOnClickListener {
            replaceFragmentToActivity(ChangeUserPasswordFragment.getInstance())
        }
        // The rows are filled only if user info is cached; when none is cached they stay as
        // inflated.
        userService.getUserInfo()?.let { userInfo ->
            itemUserNick.setRightText(userInfo.getSafeName())
            itemUserPhone.setRightText(userInfo.phoneNum)
        }
        // A fresh dialog view is inflated on each click, so text typed into an earlier dialog is
        // not carried over.
        itemUserNick.setOnClickListener { _ ->

            val dialogView: View = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_modify_nick_name, null)
            val etInputNick = dialogView.findViewById<EditText>(R.id.edit_nick)
            dialogHelper.dialogBuilder.customView(dialogView, false)
                .cancelable(true)
                .autoDismiss(true)
                .negativeText(R.string.dialog_mein_cancel)
                .positiveText(R.string.text_save)
                .onPositive { dialog, _ ->
                    val nickName = etInputNick.text.toString().trim()
                    // A blank or whitespace-only entry is dropped without a request; trimming runs
                    // first, so a name of only spaces counts as empty.
                    if (!TextUtils.isEmpty(nickName)) {
                        userService.modifyNickName(nickName).with(viewLifecycleOwner)
                            .observeOn(XSchedulers.main())
                            .reqSuccess { dialogHelper.showProgress() }
                            .fail { error -> toastError(error) }
                            .success {
                                // These steps run only after the server accepts the name; on
                                // failure the error is shown as a toast, and the row keeps the old
                                // nickname.
                                userService.getUserInfo()?.let { it.nick = nickName }
                                appContext.eventBusService.post(ModifyUserInfoEvent())
                                itemUserNick.setRightText(nickName)
                                XToast.toast(requireContext(), R.string.text_modify_success)
                                dialog.dismiss()
                            }
                            .onFinal { dialogHelper.hideProgress() }
                            .subscribe()
                    }
                }
                .show()
        }
    }
}
