package com.prirario.nft.lib.android.foundation;

import android.content.Context;

/**
 * Finds the message of an error among the string resources: EM_&lt;|error|&gt; or, with a sub
 * code, EM_&lt;|error|&gt;_&lt;|subError|&gt;; EM_UNKNOWN when there is no such string.
 */
public class XErrorMsgHelper {

    public static String getErrorMsg(Context context, int error, int subError) {
        String name = "EM_" + Math.abs(error) + (subError != 0 ? "_" + Math.abs(subError) : "");
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id != 0 ? id : R.string.EM_UNKNOWN);
    }
}
