/*
 * Formats values for display. Timestamps in "yyyy-MM-dd HH:mm:ss" become short or relative times,
 * and millisecond counts become HH:MM:SS countdowns. Prices stored in hundredths become yuan or
 * "营养贝" strings, with the currency sign or unit shrunk to 11dp. formatSalePrice and
 * formatOriginalPrice both rest on formatPrice's divide-by-100 rule. JVM-named wrappers at the end
 * allow each helper to be called either as an extension or as a plain function.
 */
package com.valdaren.module_core.common.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.blankj.utilcode.util.TimeUtils
import com.valdaren.module_ui.utils.WebPhotoUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun getDayTime(time: String?): String {
    if (time == null) return ""
    // The year and seconds are dropped, and input that fails to parse returns "".
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    try {
        val date: Date = simpleDateFormat.parse(time)
        return SimpleDateFormat("MM-dd HH:mm").format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        return ""
    }

}


fun String.toWebp(size: Int): String {
    // The size is turned from dp into pixels before the call, and a null thumbnail throws
    // NullPointerException.
    val thumbnail = WebPhotoUtil.wrapThrumbnail(this, size.dp2px())
    if (thumbnail != null) {
        return thumbnail
    } else throw NullPointerException()
}

fun String.getFriendlyTimeSpanByNow(): String {
    val now = System.currentTimeMillis()
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // If parsing fails, nTime stays 0, so the span is measured from the epoch and a calendar date
    // is returned.
    var nTime: Long = 0
    try {
        nTime = simpleDateFormat.parse(this).time
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    var span = now - nTime
    // A time in the future gives a negative span and is shown in the full %tc date-time form.
    if (span < 0) return String.format("%tc", nTime)
    // The cut-offs are under 1 s, 1 min, 1 h and 24 h, each shown with whole units; for example,
    // 7,500,000 ms gives 7500000/3600000 = 2, so "2小时前".
    if (span < 1000) {
        return "刚刚"
    } else if (span < 60000) {
        return String.format(Locale.getDefault(), "%d秒前", span / 1000)
    } else if (span < 3600000) {
        return String.format(Locale.getDefault(), "%d分钟前", span / 60000)
    } else if (span < 86400000) {
        return String.format(Locale.getDefault(), "%d小时前", span / 3600000)
    }
    val c = Calendar.getInstance()
    c.time = TimeUtils.millis2Date(nTime)
    val yearBefor = c.get(Calendar.YEAR)
    c.time = Date(System.currentTimeMillis())
    val yearNow = c.get(Calendar.YEAR)
    val formatYearBefore = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
    val formatYearNow = SimpleDateFormat("M月d日", Locale.getDefault())
    // For times older than a day, the year is shown only when it differs from the current year.
    return if (yearBefor != yearNow) formatYearBefore.format(nTime)
    else formatYearNow.format(nTime)
}

private val weeOfToday: Long
    get() {
        // Gives today's local midnight in milliseconds by zeroing the time fields of the current
        // Calendar.
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }


/**
 * 获取倒计时方式1：00：00：00
 */
fun Long.getCountDownTime(): String {
    if (this < 0) return "未知"
    var times = this
    val sb = StringBuilder()
    // Holds hour, minute and second in milliseconds. Each unit takes the quotient and keeps the
    // remainder: 3,725,000 gives 1 h, then 2 min, then 5 s, so "01:02:05". Any sub-second rest is
    // dropped, and hours above 99 print in full.
    val unitMillis = intArrayOf(3600 * 1000, 60 * 1000, 1000)
    for (i in unitMillis.indices) {
        if (times >= unitMillis[i]) {
            val num = times / unitMillis[i]
            times -= (num * unitMillis[i])
            // A quotient of two or more digits is printed as is; one digit gets a leading "0".
            if (num / 10 > 0L) {
                sb.append(num)
            } else {
                sb.apply {
                    append("0")
                    append(num)
                }
            }
            sb.append(":")
        } else {
            // A missing unit prints "00", so 5000 ms gives "00:00:05".
            if (i == 0 || i == 1) {
                sb.apply {
                    append("00")
                    append(":")
                }
            } else if (i == 2) sb.append("00")

        }
    }
    return sb.toString().removeSuffix(":")
}



fun replaceBlank(str: String?): String {
    var dest = ""
    if (str != null) {
        // The \s* branch already matches tabs and line breaks, so every whitespace character is
        // removed: "a b\n" gives "ab".
        val p = Pattern.compile("\\s*|\t|\r|\n")
        val m = p.matcher(str)
        dest = m.replaceAll("")
    }
    return dest
}

fun formatSalePrice(productClass: Int?, salePrice: Double?): SpannableString {
    val sPrice = formatPrice(salePrice)
    // When productClass is 2, the price carries a "营养贝" suffix and those last three characters get
    // the 11dp span. Otherwise it carries a "￥" prefix and only that first character is shrunk;
    // for example, 1250 gives "￥12.50".
    val sPriceSpan = if (productClass == null || productClass != 2) {
        SpannableString("￥$sPrice")
    } else {
        SpannableString("${sPrice}营养贝")
    }
    if (productClass == null || productClass != 2) {
        sPriceSpan.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    } else {
        sPriceSpan.setSpan(AbsoluteSizeSpan(11, true), sPriceSpan.length - 3, sPriceSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    }
    return sPriceSpan
}

fun formatSalePrice(salePrice: Double?): SpannableString {
    val sprice = formatPrice(salePrice)
    // This overload always uses the unit form, with the three-character suffix shrunk.
    val sPriceSpan = SpannableString("${sprice}营养贝")
    sPriceSpan.setSpan(AbsoluteSizeSpan(11, true), sPriceSpan.length - 3, sPriceSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return sPriceSpan

}

fun formatPrice(price: Double?): String {
    if (price == null) return ""
    val decimalFormat = DecimalFormat("0.00")
    // Whole hundreds print as integers, for example 1200 gives "12". Other values keep two
    // decimals, so 1250 gives "12.50" and 1205 gives "12.05".
    return if (price != null && price % 100 == 0.0) {
        (price / 100).toInt().toString()
    } else {
        decimalFormat.format(price?.div(100))
    }
}

fun formatOriginalPrice(typeInt: Int, productClass: Int?, salePrice: Double?, originalPrice: Double?): String {
    val decimalFormat = DecimalFormat("0.00")
    val compPrice = if (originalPrice != null && originalPrice % 100 == 0.0) {
        (originalPrice / 100).toInt().toString()
    } else {
        decimalFormat.format(originalPrice?.div(100))
    }
    // The formatted yuan value is parsed back; "" is returned when it is below 1 or when the
    // original is not above the sale price, and a null sale price counts as 0.
    val price = compPrice.toDouble()
    return if (price.toInt() != 0 && (salePrice ?: 0.0) < (originalPrice ?: 0.0)) {
        if (productClass == null || productClass != 2) {
            "￥$compPrice"
        } else {
            // For productClass 2, the original price is shown only when typeInt is 1.
            if (typeInt == 1) {
                "${compPrice}营养贝"
            } else {
                ""
            }
        }

    } else {
        ""
    }
}

/** The call forms `time.getDayTime()`, `price.formatSalePrice()`, `toWebp(url, size)` and `getCountDownTime(ms)`. */
@JvmName("getDayTimeOf")
fun String?.getDayTime(): String = getDayTime(this)

@JvmName("formatSalePriceOf")
fun Double?.formatSalePrice(): SpannableString = formatSalePrice(this)

@JvmName("toWebpOf")
fun toWebp(url: String, size: Int): String = url.toWebp(size)

@JvmName("getCountDownTimeOf")
fun getCountDownTime(time: Long): String = time.getCountDownTime()
