/*
 * Password change screen. It links each of its three password fields to an eye toggle. On submit
 * it sends the old and new passwords to the user service, shows a progress dialog during the call
 * and shows a result dialog on success.
 */
package com.prirario.nft.android.collectx.user.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirario.nft.android.collectx.core.utils.beLinkedPasswordEye
import com.prirario.nft.android.collectx.user.R
import com.prirario.nft.android.collectx.user.databinding.FragmentChangeUserPasswordBinding
import com.prirario.nft.lib.android.rx.XSchedulers

class ChangeUserPasswordFragment : BaseSettingFragment() {

    /**
     * Inflated once, on first access, from the fragment's layoutInflater rather than from the
     * container that onCreateRootView receives.
     */
    private val binding by lazy { FragmentChangeUserPasswordBinding.inflate(layoutInflater) }

    companion object {

        fun getInstance(): ChangeUserPasswordFragment {
            val args = Bundle()
            val fragment = ChangeUserPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initView() {
        super.initView()

        binding.etOriginPassword.beLinkedPasswordEye(binding.ivOriginPasswordEye)
        binding.etPassword.beLinkedPasswordEye(binding.ivPasswordEye)
        binding.etPasswordAgain.beLinkedPasswordEye(binding.ivPasswordAgainEye)

        binding.tvSubmit.setOnClickListener {
            val originPasswd = binding.etOriginPassword.text.toString()
            val passwd = binding.etPassword.text.toString()
            // The request takes the text of the original and new password fields exactly as typed,
            // without trimming.
            userService.modifyPassword(originPasswd, passwd).with(viewLifecycleOwner)
                .observeOn(XSchedulers.main())
                .reqSuccess { dialogHelper.showProgress() }
                .fail { error -> toastError(error) }
                .success {
                    // The success dialog appears only after the server accepts the change; a
                    // failure goes to toastError instead, and the fields keep their input.
                    dialogHelper.dialogBuilder.content(R.string.text_modify_password_success)
                        .positiveText(R.string.text_back)
                        .onPositive { dialog, _ ->
                            dialog.dismiss()
                            // Acknowledging the success dialog dismisses it, then hands control to
                            // the host activity's back handling.
                            requireActivity().onBackPressed()
                        }
                        .show()
                }
                .onFinal { dialogHelper.hideProgress() }
                .subscribe()
        }
    }
}
