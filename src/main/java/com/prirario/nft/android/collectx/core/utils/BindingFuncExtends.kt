/*
 * Data-binding adapters for password screens: one shows an eye icon only while a password is
 * present, the other enables a submit button from three password fields.
 */
package com.prirario.nft.android.collectx.core.utils

import android.text.TextUtils
import android.view.View
import androidx.databinding.BindingAdapter

object BindingFuncExtends {
    @BindingAdapter("showPasswordEye")
    @JvmStatic
    fun showPasswordEye(imageView: View?, password: String?) {
        imageView?.run {
            if (TextUtils.isEmpty(password)) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    @BindingAdapter("originPassword", "newPassword", "newPasswordAgain")
    @JvmStatic
    fun canSubmit(button: View?, originPassword: String?, newPassword: String?, newPasswordAgain: String?) {
        button?.let {
            // Enabled only when all three are non-empty and the two new entries match, e.g. "ab"
            // and "ab" enable it but "ab" and "ac" do not.
            button.isEnabled = !TextUtils.isEmpty(originPassword) && !TextUtils.isEmpty(newPassword) &&
                    !TextUtils.isEmpty(newPasswordAgain) && TextUtils.equals(newPassword, newPasswordAgain)
        }
    }
}
