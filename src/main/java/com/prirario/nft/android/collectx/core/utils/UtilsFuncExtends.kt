/*
 * Extension that masks a phone number shown in a TextView.
 */
package com.prirario.nft.android.collectx.core.utils

import android.text.TextUtils
import android.widget.TextView

/**
 * 将文本框中的手机号进行 脱敏处理
 */
fun TextView.blurPhone(){
    if(!TextUtils.isEmpty(text)){
        // Any other text is left unchanged.
        if(PhoneUtils.checkPhone(text.toString())){
           this.text = PhoneUtils.blurPhone(text.toString())
        }
    }

}
