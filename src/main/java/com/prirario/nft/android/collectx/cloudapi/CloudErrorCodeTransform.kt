/*
 * Maps a backend error code string to the app's integer error code.
 */
package com.prirario.nft.android.collectx.cloudapi

import android.text.TextUtils
import com.prirario.nft.lib.android.foundation.XError

object CloudErrorCodeTransform {

    /**
     * 把后台返回的ErrorCode转换成CMErrorCode待分发
     *
     * 如果cloudError超出int范围无法转换的话返回-1010
     * 如果cloudError本身就是null或者空或者不能转成数字类型的话返回-1000
     */
    fun cloudResp2CMError(cloudError: String?): Int {
        // Null, empty or non-digit input such as "-5" or "abc" yields XError.GENERAL.
        if (TextUtils.isEmpty(cloudError) || !TextUtils.isDigitsOnly(cloudError)) {
            return XError.GENERAL
        }
        // The match is on the exact string, so "0200" misses "200" and comes out as the int 200.
        return when (cloudError!!) {
            "200" -> XError.OK  // 正常返回
            "10000" -> -5001  //服务器返回10000-服务器错误
            else -> {
                try {
                    // All digits can still overflow: "2147483648" throws here and gives -1010.
                    cloudError.toInt()
                } catch (nfe: NumberFormatException) {
                    -1010
                }
            }
        }
    }
}
