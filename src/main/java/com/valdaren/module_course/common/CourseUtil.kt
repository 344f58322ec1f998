/*
 * Helpers for course screens: formatting a second count as a clock string, and starting checkout
 * for a single course. The checkout path builds an OrderConfirmProps holding one CartProductInfo
 * and one merchant entry taken from the course. It turns that into a map through Gson and opens
 * the "OrderConfirm" page through RNUtil with the map as a bundle.
 */
package com.valdaren.module_course.common

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.module_course.model.CartMerchantItemInfo
import com.valdaren.module_course.model.CartProductInfo
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.model.OrderConfirmProps
import com.valdaren.module_ui.utils.LocalArguments
import com.valdaren.module_ui.utils.RNUtil

/**
 * 将秒数转化成时分秒
 */
fun Int.ms2Minute(): String {
    val time = this
    // Zero and negatives both give 00:00.
    if (time <= 0) {
        return "00:00"
    }
    var minute = time / 60
    var second: Int
    // Under an hour gives MM:SS, e.g. 125 -> 02:05; otherwise HH:MM:SS, e.g. 3725 -> 01:02:05.
    return if (minute < 60) {
        second = time % 60
        unitFormat(minute) + ":" + unitFormat(second)
    } else {
        val hour = minute / 60
        // 100 hours or more, i.e. 360000 seconds and up, is capped.
        if (hour > 99) return "99:59:59"
        minute %= 60
        second = time - hour * 3600 - minute * 60
        unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
    }
}

/**
 * 个位数时补零
 */
fun unitFormat(i: Int): String {
    // Only 0 to 9 are padded; negatives stay unpadded.
    return if (i in 0..9) {
        "0" + Integer.toString(i)
    } else {
        "" + i
    }
}

fun startPayOrder(context: Context, courseInfo: CourseInfo?, componentId: String) = with(context) {


    // A null course does nothing.
    if (courseInfo != null) {
        val gson = Gson()
        val selectedProducts = OrderConfirmProps().apply {
            this.isFromCart = 1
            this.targetComponentId = componentId
        }
        val selectProduct = CartProductInfo().apply {
            val p = courseInfo.productInfo
            if (p != null) {
                this.productKid = courseInfo.productKid
                this.skuPic = p.mainPic
                this.productName = p.productName
                this.skuSalePrice = p.salePrice?.toLong()
                this.skuVipPrice = p.vipPrice?.toLong()
                this.num = 1
                // Takes the first SKU's kid, or 0 when the list is null or empty.
                this.skuKid = if (p.skus != null && p.skus!!.isNotEmpty()) p?.skus!![0]?.kid else 0
                this.productClass = p.productClass
            }
        }
        selectedProducts.selectedProducts = arrayListOf(selectProduct)
        val settleData = CartMerchantItemInfo().apply {
            val p = courseInfo.productInfo
            if (p != null) {
                this.merchantKid = p.merchantId
                this.merchantName = courseInfo.shopName
                this.shopLogo = courseInfo.coverPhoto
            }
            this.cartProductVOList = arrayListOf(selectProduct)
        }
        selectedProducts.settleData = arrayListOf(settleData)

        // Round-trips through a JSON tree to get a plain map with the same field names, which
        // LocalArguments can convert.
        val realParams = gson.fromJson(gson.toJsonTree(selectedProducts), object : TypeToken<Map<String, Any>>() {}.type) as Map<String, Any>

        RNUtil.openRNPage(this, "OrderConfirm", LocalArguments.toBundle(LocalArguments.makeNativeMap(realParams)))
    }
}
