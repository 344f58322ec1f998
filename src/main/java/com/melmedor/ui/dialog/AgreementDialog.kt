/*
 * Shows a consent dialog whose body text carries three tappable policy titles, each opening a web
 * page through RNUtil with a source uri and a header title. The constructor sets the layout before
 * wiring the views, because findViewById finds nothing until setContentView has run. Touching
 * outside does not close it, and the caller's callbacks decide what happens on agree, cancel and
 * Back.
 */
package com.melmedor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.melmedor.R
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.network.NetworkConfig

import ydk.core.YdkConfigManager

class AgreementDialog
(context: Context, private val onAgree: () -> Unit, private val onBackKey: () -> Unit, private val onCancel: () -> Unit) : Dialog(context, com.melmedor.R.style.common_dialog) {
    // Kept for opening pages and looking up colours from inside the click spans.
    private var mContext = context

    init {
        setContentView(R.layout.layout_agreement_dialog)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        val title = findViewById<TextView>(R.id.agreement_dialog_tv_content)
        val cancel = findViewById<TextView>(R.id.agreement_dialog_tv_cancel)
        val agree = findViewById<TextView>(R.id.agreement_dialog_tv_agree)
        cancel.setOnClickListener {
            dismiss()
            onCancel()
        }
        // Agree does not dismiss here; closing is left to onAgree. Cancel dismisses first, then
        // calls onCancel.
        agree.setOnClickListener {
            onAgree()
        }

        // Read once when the dialog is built; the two site links add fixed paths to its webBaseUrl
        // only when tapped.
        val networkConfig = YdkConfigManager.getConfig(NetworkConfig::class.java)
        val content = ("欢迎使用“营养e生”，我们将通过《用户协议》、《隐私政策》和《极光隐私政策》帮助您了解我们搜集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。"
                + " \n为了向您提供居家营养干预服务方案、视频指导、关联推荐等功能，我们需要收集您的设备信息、位置信息、健康信息等个人信息；您可以访问、更正、删除您和管理个人信息的权利。 "
                + " \n\n阅读完整版 "
                + "《营养e生用户服务协议》" + " 、 " + "《营养e生隐私政策》" + " 和 " + "《极光隐私政策》" + " ")
        // Each span is placed at the first match of its title found by indexOf, so the text must
        // contain each title exactly as searched; a missing title gives -1, and setSpan rejects
        // that start.
        val ssb = SpannableString(content)
        ssb.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putBundle("source", Bundle().apply { putString("uri", networkConfig.webBaseUrl + "/assignment/policy") })
                bundle.putString("headerTitle", "“营养e生”用户协议")
                RNUtil.openRNPage(mContext, "WebView", bundle)
            }

            // Setting only the colour and not calling super leaves the link without the default
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#3874F5")    //设置链接文字颜色
            }
        }, ssb.indexOf("《营养e生用户服务协议》")
                , ssb.indexOf("《营养e生用户服务协议》") + "《营养e生用户服务协议》".length
                , Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putBundle("source", Bundle().apply { putString("uri", networkConfig.webBaseUrl + "/privacypolicy") })
                bundle.putString("headerTitle", "营养e生隐私政策")
                RNUtil.openRNPage(mContext, "WebView", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#3874F5")    //设置链接文字颜色
            }
        }, ssb.indexOf("《营养e生隐私政策》")
                , ssb.indexOf("《营养e生隐私政策》") + "《营养e生隐私政策》".length
                , Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // The third title also appears in the first sentence, where no space follows it; searching
        // with the trailing space matches only the copy at the end, so the link lands there and
        // covers that space too.
        ssb.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putBundle("source", Bundle().apply { putString("uri", "https://www.jiguang.cn/license/privacy") })
                bundle.putString("headerTitle", "极光隐私政策")
                RNUtil.openRNPage(mContext, "WebView", bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#3874F5")    //设置链接文字颜色
            }
        }, ssb.indexOf("《极光隐私政策》 ")
                , ssb.indexOf("《极光隐私政策》 ") + "《极光隐私政策》 ".length
                , Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan; the
        // highlight colour sets the tint shown while a link is pressed.
        title.movementMethod = LinkMovementMethod.getInstance()
        title.highlightColor = mContext.findColor(R.color.color_white)
        title.text = ssb

    }

    // onBackKey runs only for Back, where super is not called and false is returned.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackKey()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
