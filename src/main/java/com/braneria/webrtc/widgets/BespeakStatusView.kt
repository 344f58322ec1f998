/*
 * Shows a reservation status as a label with a matching text colour. Each known status constant
 * maps to fixed text and a fixed colour, and any other code falls through to a pending-invitation
 * label.
 */
package com.braneria.webrtc.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.braneria.webrtc.BespeakStatus

/**
 * <pre>
 *     desc   : 预约信息
 * </pre>
 */
class BespeakStatusView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {


    init {
        // Starting at -1 shows the fallback label, unless one of the status constants equals -1.
        setBespeakStatus(-1)
    }

    // Can be called repeatedly. Each call overwrites both the text and the colour, so nothing from
    // an earlier status remains.
    fun setBespeakStatus(status: Int) {
        when (status) {
            //等待用户进入
            BespeakStatus.TYPE_CALLING -> {
                text = "等待用户进入"
                setTextColor(Color.parseColor("#FF8837"))
            }
            //正在进行
            BespeakStatus.TYPE_IN_CONSULTATION -> {
                text = "咨询中"
                setTextColor(Color.parseColor("#0CC957"))
            }
            //已完成
            BespeakStatus.TYPE_VISIT_COMPLETED -> {
                text = "已完成"
                setTextColor(Color.parseColor("#BFBFBF"))
            }

            //已过期
            BespeakStatus.TYPE_APPOINTMENT_EXPIRED -> {
                text = "已过期"
                setTextColor(Color.parseColor("#6E6E6E"))
            }
            //未按时上线
            BespeakStatus.TYPE_NOT_ONLINE_ON_TIME -> {
                text = "未按时上线"
                setTextColor(Color.parseColor("#000000"))
            }
            //视频中掉线
            BespeakStatus.TYPE_OFFLINE_IN_CONSULTATION -> {
                text = "视频中掉线"
                setTextColor(Color.parseColor("#FF0000"))
            }
            //超时服务
            BespeakStatus.TYPE_TIMEOUT_SERVICE -> {
                text = "超时服务"
                setTextColor(Color.parseColor("#3874F5"))
            }
            //待邀请
            else -> {
                text = "待邀请"
                setTextColor(Color.parseColor("#FF8837"))
            }
        }
    }
}
