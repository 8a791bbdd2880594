/*
 * A per-activity helper that shows and hides one reusable progress dialog and creates plain dialog
 * builders, both through a replaceable factory that falls back to a shared default. The progress
 * dialog is built on the first showProgress call, then reused with new text and a new cancel flag
 * until hideProgress dismisses it and drops the reference. It also keeps one dialog the caller
 * registers, so that dialog can be dismissed later.
 */
package com.prirario.nft.lib.android.component.helper;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.annotation.StringRes;

import com.prirario.nft.lib.android.component.R;
import com.prirario.nft.lib.android.component.activity.XActivity;
import com.prirario.nft.lib.android.component.widget.dialog.MaterialDialog;
import com.prirario.nft.lib.android.component.widget.dialog.XMaterialDialog.Builder;
import com.prirario.nft.lib.android.foundation.utils.XResourceUtils;

public final class DialogHelper {

    /**
     * Shared by every helper; it has no fields, so sharing it shares no state.
     */
    private static final DialogFactory DEFAULT_DIALOG_FACTORY = new DefaultDialogFactory();

    private final XActivity               mActivity;
    private       MaterialDialog          mDialog;
    private       MaterialDialog          mProgressDialog;
    private       DialogFactory mDialogFactory;

    public DialogHelper(XActivity activity) {
        mActivity = activity;
    }

    public void setDialogFactory(DialogFactory factory) {
        mDialogFactory = factory;
    }

    private DialogFactory getDialogFactory() {
        // A null factory, whether never set or set back to null, selects the default.
        return mDialogFactory == null ? DEFAULT_DIALOG_FACTORY : mDialogFactory;
    }

    public void showProgress() {
        showProgress("");
    }

    public void showProgress(@StringRes int content) {
        showProgress(mActivity.getString(content));
    }

    public void showProgress(String content) {
        showProgress(content, false);
    }

    public void showProgress(String content, boolean cancelable) {
        showProgress(content, cancelable, null);
    }

    public void showProgress(String content, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (mProgressDialog == null) {
            // The factory always receives a null title from here; the default factory ignores the
            // title.
            mProgressDialog = getDialogFactory().progressDialog(mActivity, null, content, cancelable);
        } else {
            // On reuse only the content and the cancelable flag change; every other setting stays
            // as the factory built it.
            mProgressDialog.setContent(content);
            mProgressDialog.setCancelable(cancelable);
        }
        // This is set on every call, including on reuse, so each call's listener replaces the one
        // from the previous call.
        mProgressDialog.setOnCancelListener(cancelListener);
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        // The reference is cleared even when the dialog was not showing, so the next showProgress
        // builds a new dialog with the current factory.
        mProgressDialog = null;
    }

    public Builder getDialogBuilder() {
        // Returns a new builder on each call; the caller finishes building and showing the dialog.
        return getDialogFactory().baseDialogBuilder(mActivity);
    }

    public void setLastDialog(MaterialDialog dialog) {
        mDialog = dialog;
    }

    public void dismissLastDialog() {
        // The reference is kept after dismissing, so repeated calls dismiss the same dialog again.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public static class DefaultDialogFactory implements DialogFactory {

        /**
         * A dialog with a transparent background and a custom layout, with the content text placed
         * into the layout's text view in white; it neither dismisses automatically nor closes on
         * an outside touch.
         */
        @Override
        public MaterialDialog progressDialog(XActivity activity, String title, String content, boolean cancelable) {
            // 说明： 进度对话框，无标题和无取消按钮
            return new Builder(activity)
                    .with(activity)
                    .theme(R.style.XBase_Dialog_Progress_Default)
                    .setMaterialDesign(false)
                    .autoDismiss(false)
                    .canceledOnTouchOutside(false)
                    .cancelable(cancelable)
                    .content(content)
                    .backgroundColor(Color.TRANSPARENT)//进度框内容没有背景
                    .customView(R.layout.dialog_progress_default, false)
                    .customContentId(R.id.tv_progress_dialog_content)
                    .contentColor(Color.WHITE)
                    .build();
        }

        @Override
        public Builder baseDialogBuilder(XActivity activity) {
            // The theme comes from the activity's dialogTheme attribute, falling back to
            // XBase_Dialog_Light. The builder starts as non-cancelable, and callers can change
            // that on the returned builder.
            return new Builder(activity)
                    .with(activity)
                    .theme(XResourceUtils.resolveResourceId(activity, android.R.attr.dialogTheme, R.style.XBase_Dialog_Light))
                    .setMaterialDesign(false)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false);
        }

    }

    /**
     * 说明：定义Dialog创建的抽象工厂接口
     */
    public interface DialogFactory {

        /**
         * title may be null, since DialogHelper always passes null.
         */
        MaterialDialog progressDialog(XActivity activity, String title, String content, boolean cancelable);

        Builder baseDialogBuilder(XActivity activity);
    }

}
