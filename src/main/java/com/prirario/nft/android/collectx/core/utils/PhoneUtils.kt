package com.prirario.nft.android.collectx.core.utils

/**
 * 手机号校验与脱敏
 */
object PhoneUtils {

    private val PHONE = Regex("^1\\d{10}$")

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    fun checkPhone(phone: String): Boolean = PHONE.matches(phone)

    /**
     * 13812341234 -> 138****1234
     */
    fun blurPhone(phone: String): String = phone.replaceRange(3, 7, "****")
}
