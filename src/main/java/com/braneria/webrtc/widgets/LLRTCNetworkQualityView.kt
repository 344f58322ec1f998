/*
 * Displays uplink and downlink network quality from the RTC engine as two labelled, coloured text
 * lines inside an inflated layout. updateDisplay picks the target text view by a direction
 * constant. setQualityWithColor then maps the quality enum to text and colour and makes that view
 * visible. A null quality leaves the view unchanged, and a state other than the two constants does
 * nothing.
 */
package com.braneria.webrtc.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IntDef
import com.alivc.rtc.AliRtcEngine.AliRtcNetworkQuality
import com.braneria.webrtc.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * <pre>
 *     desc   : 阿里实时视频网络监测结果显示控件
 * </pre>
 */
class LLRTCNetworkQualityView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    // Both are set once in initView from the inflated layout. setQualityWithColor asserts the
    // chosen one is non-null before writing to it.
    private var tvUpQuality: TextView? = null
    private var tvDownQuality: TextView? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = View.inflate(context, R.layout.layout_rtc_network_quality, this)
        tvUpQuality = view.findViewById(R.id.tv_up_quality)
        tvDownQuality = view.findViewById(R.id.tv_down_quality)
    }

    // state selects the pane: NETWORK_QUALITY_UP (0) writes the uplink view and
    // NETWORK_QUALITY_DOWN (1) the downlink view. For example, state 1 with Network_Bad writes the
    // downlink tag plus the bad-network text in red.
    public fun updateDisplay(
        @NetworkQualityState state: Int,
        aliRtcNetworkQuality: AliRtcNetworkQuality?
    ) {
        if (state == NETWORK_QUALITY_UP) {
            setQualityWithColor(tvUpQuality, aliRtcNetworkQuality, "上行:")
        } else if (state == NETWORK_QUALITY_DOWN) {
            setQualityWithColor(tvDownQuality, aliRtcNetworkQuality, "下行:")
        }
    }


    /**
     * 设置网络质量文字及颜色
     *
     * @param textView 控件
     * @param networkQuality 网络质量
     * @param tag 辅助文字
     */
    @SuppressLint("SetTextI18n")
    private fun setQualityWithColor(
        textView: TextView?,
        networkQuality: AliRtcNetworkQuality?,
        tag: String
    ) {
        // The let block always returns Unit, so the elvis return fires only for a null quality. In
        // that case the text, the colour and the visibility all stay as they were.
        networkQuality?.let {
            when (it) {
                AliRtcNetworkQuality.Network_Excellent -> {// 极好
                    textView!!.text = tag + "网络极好"
                    textView.setTextColor(Color.parseColor("#00FF00"))
                }
                AliRtcNetworkQuality.Network_Good -> {// 好
                    textView!!.text = tag + "网络好"
                    textView.setTextColor(Color.parseColor("#00FF00"))
                }
                // Poor is shown in yellow, between the green of the two best levels and the red
                // used for Bad and worse.
                AliRtcNetworkQuality.Network_Poor -> { //一般
                    textView!!.text = tag + "网络较差"
                    textView.setTextColor(Color.parseColor("#FFFF00"))
                }
                AliRtcNetworkQuality.Network_Bad -> { // 差
                    textView!!.text = tag + "网络差"
                    textView.setTextColor(Color.parseColor("#FF0000"))
                }
                AliRtcNetworkQuality.Network_VeryBad -> {// 极差
                    textView!!.text = tag + "网络极差"
                    textView.setTextColor(Color.parseColor("#FF0000"))
                }
                AliRtcNetworkQuality.Network_Disconnected -> {//断开
                    textView!!.text = tag + "网络中断"
                    textView.setTextColor(Color.parseColor("#FF0000"))
                }
                else -> {
                    textView!!.text = tag + "未知网络"
                    textView.setTextColor(Color.parseColor("#FF0000"))
                }
            }
        } ?: return

        // Visibility is written only when it differs, revealing a hidden or gone view on its first
        // non-null reading.
        if (View.VISIBLE != textView!!.visibility) {
            textView.visibility = View.VISIBLE
        }

    }

    // Lets lint flag callers that pass updateDisplay any int other than the two companion
    // constants. It adds no check at runtime.
    @IntDef(NETWORK_QUALITY_DOWN, NETWORK_QUALITY_UP)
    @Retention(AnnotationRetention.SOURCE)//仅在源码中保留，编译后舍弃
    annotation class NetworkQualityState

    companion object {
        //网络质量检测 ，上行
        const val NETWORK_QUALITY_UP = 0

        //网络质量检测 ，下行
        const val NETWORK_QUALITY_DOWN = 1
    }

}
