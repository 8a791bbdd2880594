/*
 * A base dialog that keeps a reference to the text view showing its content, so the text can be
 * replaced and hidden while the dialog is open.
 */
package com.prirario.nft.lib.android.component.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog with a content text that can be changed while it shows.
 */
public class MaterialDialog extends AppCompatDialog {
    /**
     * Set by subclasses; while it is null, setContent does nothing.
     */
    protected TextView mContentView;

    public MaterialDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setContent(CharSequence content) {
        if (mContentView != null) {
            mContentView.setText(content);
            // Passing null content hides the view so that it takes no space.
            mContentView.setVisibility(content == null ? TextView.GONE : TextView.VISIBLE);
        }
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }
}
