package com.valdaren.module_common

object Utils {
    /** Number of Chinese (CJK unified ideograph) characters in [text]. */
    @JvmStatic
    fun getChineseCount(text: String?): Int = text?.count { it in '\u4e00'..'\u9fa5' } ?: 0
}
