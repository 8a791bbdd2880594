/*
 * Modal version update dialog: it lists numbered release notes, opens the download link through a
 * browser chooser, and hides the close button when the update is mandatory.
 */
package com.prirario.nft.android.collectx.core.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.prirario.nft.android.collectx.cloudapi.response.VersionUpdateRsp
import com.prirario.nft.android.collectx.core.R

class VersionUpdateDialog(
    context: Context,
    private val versionUpdateRsp: VersionUpdateRsp
) : Dialog(context, R.style.Dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_version_update)

        // 版本更新不能点击外部或按返回键取消
        setCancelable(false)

        // 更新按钮
        findViewById<TextView>(R.id.updateButton).setOnClickListener {
            // The dialog stays open after the browser is launched; only the close button dismisses
            // it.
            openBrowser(versionUpdateRsp.downloadUrl)
        }

        // 版本更新内容
        val updateContentView = findViewById<TextView>(R.id.updateContentView)

        // 关闭按钮
        val closeButton = findViewById<ImageButton>(R.id.closeButton)
        // With mustUpdate true there is neither a close button nor cancelling, so the user cannot
        // dismiss the dialog.
        closeButton.visibility = if (versionUpdateRsp.mustUpdate) View.GONE else View.VISIBLE

        val sb = StringBuilder()
        // Numbering is 1-based: ["Fix crash", "New UI"] gives "1. Fix crash\n2. New UI\n",
        // trailing newline included.
        versionUpdateRsp.descriptions.forEachIndexed { index, string ->
            sb.append(index + 1)
                .append(". ")
                .append(string)
                .append("\n")
        }
        updateContentView.text = sb.toString()

        closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun openBrowser(url: String) {
        val actionIntent = Intent()
        actionIntent.action = Intent.ACTION_VIEW
        val uri = Uri.parse(url)
        actionIntent.data = uri
        // Wrapping in a chooser makes the user pick an app every time, even when a default browser
        // is set.
        context.startActivity(Intent.createChooser(actionIntent, "请选择浏览器"))
    }
}
