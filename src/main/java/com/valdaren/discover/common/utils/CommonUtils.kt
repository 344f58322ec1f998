/*
 * Shared helpers for the news channel. They read text files, test whether a string is numeric,
 * reformat date strings, and turn elapsed time or video seconds into short display text. The last
 * helper sends a banner tap to a native, RN or web page, chosen by the banner's type. Every
 * function is stateless. Parsing failures are printed and then turned into fallback values.
 */
package com.valdaren.discover.common.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.TimeUtils
import com.valdaren.discover.ui.activity.CookingMoreActivity
import com.valdaren.discover.ui.activity.IIngredientsActivity
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.WebPhotoUtil
import com.valdaren.module_ui.utils.extensions.dp2px

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import ydk.navigation.react.NativePageLinker

/**
 * 资讯频道公共方法
 */

fun getFileFromSD(path: String): String {
    // Lines are joined with nothing between them, because readLines strips line terminators. If
    // any exception is thrown, whatever was collected so far is returned, which is "" when the
    // file cannot be opened.
    var result = ""
    try {
        val fof = FileInputStream(path)
        val isr = InputStreamReader(fof)
        val br = BufferedReader(isr)
        val listText = br.use { it.readLines() }
        for (text in listText) {
            result += text
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}

/**
 * 判断字符串是否为数字
 */
fun String?.isNumeric(): Boolean {
    // This pattern allows an optional sign, then digits, then an optional fraction. "-3.5"
    // matches, while ".5", "1e3" and "" do not. A null receiver is tested as "", so it gives
    // false.
    val pattern = Pattern.compile("^(\\-|\\+)?\\d+(\\.\\d+)?$")
    val matcher = pattern.matcher(this ?: "")
    return if (matcher.matches()) true else false
}

/**
 * 获取日期中月和日
 * @param time 2018-01-28 02:43:20
 * @return 到分钟
 */
fun getDayTime(time: String?): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    try {
        // A null input returns "" without parsing. "2018-01-28 02:43:20" becomes "01-28 02:43",
        // and unparsable text ends in the "" below.
        val date = sdf.parse(time ?: return "")
        val outputFormat = SimpleDateFormat("MM-dd HH:mm")
        return outputFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return ""
}

/**
 * 获取日期中日期
 * @param time 2018-01-28 02:43:20
 * @return 到天
 */
fun getDate(time: String?): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    try {
        // This follows the same path as getDayTime, but keeps only the date, so "2018-01-28
        // 02:43:20" becomes "2018-01-28".
        val date = sdf.parse(time ?: return "")
        val outputFormat = SimpleDateFormat("yyyy-MM-dd")
        return outputFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return ""
}

/**
 * stringUrl 转 Webp 链接  , size指定Webp 缩略图大小(dp)
 *
 * @receiver String
 * @param size Int
 * @return String
 */
fun String.toWebp(size: Int):String =
        WebPhotoUtil.wrapThrumbnail(this, dp2px(size)) ?: throw NullPointerException()

/**
 * 时间字符串转距今的友好时间描述
 */
fun String.getFriendlyTimeSpanByNow(): String {
    val now = System.currentTimeMillis()
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    var time: Long = 0
    try {
        // If the string fails to parse, time stays 0 and the code falls through to the date
        // branches below.
        val date = format.parse(this)
        time = date.time
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    val span = now - time

    // A time in the future is shown as a full date-time using %tc.
    if (span < 0) {
        return java.lang.String.format("%tc", time)
    }
    if (span < 1000) {
        return "刚刚" // 1s内
    } else if (span < 60 * 1000) {
        // Each unit is cut down by integer division, so a span of 90 seconds falls in the minute
        // branch and shows as "1分钟前".
        return java.lang.String.format(Locale.getDefault(), "%d秒前", span / 1000) // 1s ~ 59s
    } else if (span < 60 * 60 * 1000) {
        return java.lang.String.format(Locale.getDefault(), "%d分钟前", span / (60 * 1000)) // 1m ~ 59m
    } else if (span < 60 * 60 * 24 * 1000) {
        return java.lang.String.format(Locale.getDefault(), "%d小时前", span / (60 * 60 * 1000)) // 1h ~ 23h
    }

    val cal = Calendar.getInstance()
    cal.time = TimeUtils.millis2Date(time)
    val yearPast = cal.get(Calendar.YEAR)
    cal.time = Date(System.currentTimeMillis())
    val yearNow = cal.get(Calendar.YEAR)
    val sdfYear = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
    val sdfMonDay = SimpleDateFormat("M月d日", Locale.getDefault())
    // Spans of 24 hours or more show a date. The year is added only when the calendar year differs
    // from the current one.
    return if (yearPast != yearNow) {//如果不是同一年,显示年月日
        sdfYear.format(time)
    } else {//同年
        sdfMonDay.format(time)

    }
}

private fun getWeeOfToday(): Long{
    val cal = Calendar.getInstance()
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.MILLISECOND, 0)
    return cal.timeInMillis
}

/**
 * 秒转00:00格式
 */
fun Int.getVideoLength(): String {
    // Seconds are split into hours, minutes and seconds. Each part below 10 gets a leading zero,
    // and the hours part is left out when it is zero. For example, 3725 becomes "01:02:05", 125
    // becomes "02:05" and 0 becomes "00:00".
    if (this < 0) return "未知"
    var time = this
    val sb = StringBuilder()
    val int = intArrayOf(3600, 60, 1)
    for (i in int.indices) {
        if (time >= int[i]) {
            val temp = time / int[i]
            time -= int[i] * temp
            if (temp / 10 > 0) {
                sb.append(temp)
            } else {
                sb.append("0")
                sb.append(temp)
            }
            sb.append(":")
        } else {
            // Minutes and seconds are written as "00" even when they are zero. Hours are written
            // only if they are present.
            if (i == 1) {
                sb.append("00")
                sb.append(":")
            } else if (i == 2) {
                sb.append("00")
            }
        }
    }
    // Only the seconds part adds a trailing ":" that has to be removed.
    return sb.removeSuffix(":").toString()
}

/**
 * @receiver CommonBannerInfo
 * @param context Context
 * 轮播图跳转
 */
fun CommonBannerInfo.bannerJump(context: Context) {
    val bundle = Bundle()
    // Any gotoType other than 0 to 4 does nothing.
    when (gotoType) {
        0 -> {
            //跳转到到商品页面
            bundle.run {
                putString("kid", gotoSource)
                RNUtil.openRNPage(context, "GoodInfo", this)
            }
        }
        1 -> {
            //跳转到到店铺页面
            bundle.run {
                putString("shopId", gotoSource)
                // Branches 1, 2 and 3 cast context to Activity, so the caller must pass an
                // Activity for those types.
                NativePageLinker.getInstance().directOpen(context as Activity, "ShopProfile", this)
            }
        }
        2 -> {
            //进入食材大全页面
            when (position) {
                1 -> {
                    //传标签id 给食材大全
                    gotoSource.let {
                        // A null or empty gotoSource means the page is not opened. Otherwise
                        // toLong requires gotoSource to be all digits.
                        if (!it.isNullOrEmpty()) {
                            Internals.internalStartActivity(context, IIngredientsActivity::class.java, arrayOf("classify_id" to it.toLong()))
                        }
                    }
                }
                2 -> {
                    //传标签id 给菜谱列表
                    gotoSource.let {
                        if (!it.isNullOrEmpty()) {
                            Internals.internalStartActivity(context, CookingMoreActivity::class.java, arrayOf("classify_id" to it.toLong()))
                        }
                    }
                }
                else ->{
                    bundle.run {
                        putInt("listType", 2)
                        // Unlike the branches above, this one has no emptiness check before the
                        // conversion.
                        putLong("categoryId", gotoSource.toLong())
                        putString("categoryName", name)
                        NativePageLinker.getInstance().directOpen(context as Activity, "CategoryDetail", bundle)
                    }
                }
            }
        }
        3 -> {
            //跳转到到搜索页面
            bundle.run {
                // The search page always opens on tab "2", and gotoSource is not used here.
                putString("tabIndex", "2")
                NativePageLinker.getInstance().directOpen(context as Activity,"Search",this)
            }
        }
        4 -> {
            //跳转到到H5页面
            bundle.run {
                // The banner's gotoSource is passed to the RN web view screen as the URL to load.
                putString("linkUrl",gotoSource)
                RNUtil.openRNPage(context,"NPWebViewScreen",this)
            }
        }

    }
}
