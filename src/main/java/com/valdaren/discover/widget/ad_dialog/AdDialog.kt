/*
 * Shows one pop-up advertisement image taken from an AdInfo.AlertAd. The close icon only dismisses
 * the dialog. Tapping the image first records an "ad_alert" event with the ad name through
 * GrowingIOUtil. It then passes the ad's goto type, source and name to BannerLinkUtil for
 * navigation, and finally dismisses. Outside taps are switched off, so the user has to use one of
 * these two controls.
 */
package com.valdaren.discover.widget.ad_dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView

import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.model.AdInfo
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import org.json.JSONException
import org.json.JSONObject

class AdDialog @JvmOverloads constructor(context: Context, private var alertAd: AdInfo.AlertAd) : Dialog(context, R.style.common_dialog) {

    private var mContext: Context = context

    init {
        setContentView(R.layout.layout_ad_dialog)
        initView()
    }

    private fun initView() {
        // Touches outside the dialog are ignored, so the close icon or the image is the only way
        // out.
        setCanceledOnTouchOutside(false)
        val sdv = findViewById<SimpleDraweeView>(R.id.ad_dialog_sdv)
        ImageLoader.loadImage(sdv, alertAd.adImage)
        findViewById<ImageView>(R.id.ad_dialog_iv).setOnClickListener { dismiss() }
        sdv.setOnClickListener {
            try {
                val json = JSONObject()
                json.put("name", alertAd.adName)
                GrowingIOUtil.track("ad_alert", json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            BannerLinkUtil.jumpTo(mContext, alertAd.gotoType.toInt(), alertAd.gotoSource, alertAd.adName)
            dismiss()
        }
    }
}
