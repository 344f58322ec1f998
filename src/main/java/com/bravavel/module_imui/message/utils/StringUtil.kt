/*
 * Weighs input text by character width and strips its whitespace.
 */
package com.bravavel.module_imui.message.utils

/**
 * 输入框文本工具
 */
object StringUtil {

    /**
     * 字符计数：ASCII 字符记 1，其它字符(如汉字)记 2
     */
    @JvmStatic
    fun counterChars(str: String?): Int {
        if (str.isNullOrEmpty()) return 0
        var count = 0
        for (c in str) {
            // Counts per UTF-16 char, so "a汉" gives 1 + 2 = 3 and an emoji's surrogate pair gives
            // 4.
            count += if (c.code in 0..127) 1 else 2
        }
        return count
    }

    /**
     * 去掉所有空白字符
     */
    @JvmStatic
    fun removeBlanks(content: String?): String? {
        return content?.replace(Regex("\\s"), "")
    }
}
