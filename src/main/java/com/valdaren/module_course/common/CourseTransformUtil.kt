/*
 * Converts an integer to Chinese numerals by walking its decimal digits from the highest, pairing
 * each nonzero digit with the place unit for its position.
 */
package com.valdaren.module_course.common

/**
 * 阿拉伯数字转中文数字（第…章）
 */
class CourseTransformUtil {
    private val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val units = arrayOf("", "十", "百", "千")

    /**
     * 0..9999 的整数转中文，如 3 -> 三，10 -> 十，21 -> 二十一，105 -> 一百零五。
     * omitLeadingOne 为 true 时 10..19 省去开头的"一"（十、十五）。
     */
    fun cvt(num: Int, omitLeadingOne: Boolean): String {
        if (num == 0) return digits[0]
        val text = num.toString()
        val sb = StringBuilder()
        var pendingZero = false
        for (i in text.indices) {
            val d = text[i] - '0'
            val unit = units[text.length - 1 - i]
            if (d == 0) {
                // A run of zeros becomes one 零 only when something came before it and a nonzero
                // digit follows: 105 gives 一百零五, 100 gives 一百.
                pendingZero = sb.isNotEmpty()
                continue
            }
            if (pendingZero) sb.append(digits[0])
            pendingZero = false
            // Only two-digit numbers lose the 一, so 110 stays 一百一十.
            if (!(omitLeadingOne && i == 0 && d == 1 && text.length == 2)) sb.append(digits[d])
            sb.append(unit)
        }
        return sb.toString()
    }
}
