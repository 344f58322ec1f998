/*
 * Lets JavaScript open native pages from banner and shop taps. JumpAction passes type, kid and an
 * optional name to BannerLinkUtil on the UI thread, with lastPushTime holding back repeated taps.
 * jumpShopAction first asks the merchants server about the shop, then chooses between a native
 * store intent and the ShopDetailScreen React Native page. Both methods resolve with null whether
 * or not any navigation happened.
 */
package com.melmedor.react.module

import android.content.Intent
import android.os.Bundle
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.valdaren.api.provider.ProvideCooperationApiServer
import com.valdaren.module_core.common.extensions.applySchedulers
import com.valdaren.module_ui.utils.BannerLinkUtil
import kotlin.math.roundToLong
import ydk.navigation.Navigation

class BannerJumpModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "BannerActionHelper"
    }

    /**
     * Time in milliseconds of the last jump that went through. It is read and written only inside
     * the UI-thread runnable, so each tap is compared against the previous accepted one in posting
     * order.
     */
    private var lastPushTime = 0L

    @ReactMethod
    fun JumpAction(data: ReadableMap, promise: Promise) {
        val hasKeyType = data.hasKey("type")
        val hasKeyId = data.hasKey("kid")
        val hasKeyName = data.hasKey("name")
        // The type and kid keys must both be present, while name is optional and falls back to an
        // empty string.
        if (hasKeyType && hasKeyId) {
            val type = data.getString("type")
            val kid = data.getString("kid")
            var name: String? = null
            if (hasKeyName) {
                name = data.getString("name")
            }
            // Nothing runs when no activity is attached, and the promise still resolves below.
            currentActivity?.runOnUiThread {
                if (!type.isNullOrEmpty() && !kid.isNullOrEmpty()) {
                    val currentTime = System.currentTimeMillis()
                    // ignore repeated jumps within 600 ms
                    if (currentTime - lastPushTime > 600) {
                        BannerLinkUtil.jumpTo(currentActivity, type.toInt(), kid, name ?: "")
                        lastPushTime = currentTime
                    }
                }
            }
        }
        promise.resolve(null)
    }

    @ReactMethod
    fun jumpShopAction(data: ReadableMap, promise: Promise) {
        if (data.hasKey("shopId")) {
            // shopId arrives as a string. The server query uses this Long, while shopKid is
            // converted to Double and rounded back, and that is the value handed to whichever page
            // opens.
            val shopId = data.getString("shopId")!!.toLong()
            val shopKid = shopId.toDouble().roundToLong()

            ProvideCooperationApiServer.provideMerchantsServer().getSimpleMerchantVO(hashMapOf("kid" to shopId))
                    .compose(applySchedulers())
                    .subscribe({
                        currentActivity?.runOnUiThread {
                            // A shop whose eshopFlag is not 1 opens the native store detail screen
                            // through the intent action. When eshopFlag is 1, the ShopDetailScreen
                            // page opens with shopId as a Long in the bundle.
                            if (it.data.eshopFlag != 1) {
                                val storeDetailIntent = Intent()
                                storeDetailIntent.action = "nutrition.page.store.detail"
                                storeDetailIntent.putExtra("shopId", shopKid)
                                currentActivity!!.startActivity(storeDetailIntent)
                            } else {
                                val bundle = Bundle()
                                bundle.putLong("shopId", shopKid)
                                Navigation.openRNPage(currentActivity,
                                        "ShopDetailScreen", bundle)
                            }
                        }
                        // Resolves inside the success callback itself, without waiting for the
                        // posted UI runnable to run.
                        promise.resolve(null)
                    }, {
                        // 请求失败时打开门店详情页
                        val storeDetailIntent = Intent()
                        storeDetailIntent.action = "nutrition.page.store.detail"
                        storeDetailIntent.putExtra("shopId", shopKid)
                        currentActivity?.startActivity(storeDetailIntent)
                        promise.resolve(null)
                    })
        } else {
            promise.resolve(null)
        }
    }
}
