/*
 * Shows message text in a short toast whose view is the inflated layout_toast, with its root taken
 * as a TextView.
 */
package com.prirario.nft.lib.android.foundation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toast in the library's own look (layout_toast).
 */
public class XToast {

    public static void toast(Context context, @StringRes int message) {
        toast(context, context.getString(message));
    }

    @SuppressWarnings("deprecation")
    public static void toast(Context context, String message) {
        // The application context keeps the toast from holding on to an activity.
        Context appContext = context.getApplicationContext();
        TextView view = (TextView) LayoutInflater.from(appContext).inflate(R.layout.layout_toast, null);
        view.setText(message);
        Toast toast = new Toast(appContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
