/*
 * Defines the callbacks a WebRtc implementation reports through: errors, remote tracks and user
 * departures, network quality, channel join results and first-packet timings. Most arguments are
 * nullable, so implementations must check them before use.
 */
package com.braneria.webrtc

import com.alivc.rtc.AliRtcEngine
import com.braneria.webrtc.model.LLChartUserModel

import java.util.ArrayList

/**
 * 说明：视频监听
 */
interface LLWebRtcListener {


    /**
     * 错误信息
     *
     * @param error
     */
    fun onOccurError(error: Int)

    /**
     * Reports the audio and video tracks a remote stream has available; any of the three arguments
     * may be null.
     */
    fun onRemoteTrackAvailableNotify(
        streamID: String?,
        audioTrack: AliRtcEngine.AliRtcAudioTrack?,
        videoTrack: AliRtcEngine.AliRtcVideoTrack?
    )


    /**
     * 连麦血条回调
     * @param currentChangeChartUser 移动的item user bean
     * @param allChartUserList 所有的item数据
     * @param index 移动的item索引
     */
    fun notifyItemStreamChanged(
            currentChangeChartUser: LLChartUserModel?,
            allChartUserList: ArrayList<LLChartUserModel>?,
            index:Int)




    /**
     * Gives the uplink and downlink quality for one user as two separate values.
     */
    fun onNetworkQualityChanged(
        userID: String?,
        upQuality: AliRtcEngine.AliRtcNetworkQuality?,
        downQuality: AliRtcEngine.AliRtcNetworkQuality?
    )


    /**
     * 当网路中断，被服务器踢出时触发此回调
     * @param errCode
     */
    fun onBye(errCode: Int)

    /**
     * 远端用户下线通知
     * @param uid
     */
    fun onRemoteUserOffLineNotify(uid: String)


    /**
     * 通道连接回调
     */
    fun onJoinChannelResult(result: Boolean)


    /**
     * 第一个远端包的统计信息回调
     */
    fun onFirstPacketReceived(streamId: String?, mediaType: String?, userId: String?, timeCost: Int)


    /**
     * 第一个本端上行包的统计信息回调
     */
    fun onFirstPacketSent(streamId: String?, mediaType: String?, userId: String?, timeCost: Int)

}
