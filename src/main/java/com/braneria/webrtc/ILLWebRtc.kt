package com.braneria.webrtc

import com.braneria.webrtc.model.LLChartUserModel
import com.braneria.webrtc.model.LiveParamModel

import java.util.ArrayList

import org.webrtc.sdk.SophonSurfaceView

/**
 * 说明 ： WebRtc基础功能操作
 */
interface ILLWebRtc {
    /**
     * 设置监听回调
     *
     * @param listener
     */
    fun setListener(listener: LLWebRtcListener)

    /**
     * 加入通道
     * @param liveParamModel 连麦参数
     */
    fun joinChannel(liveParamModel: LiveParamModel): Boolean


    /**
     * 加入通道
     * @param liveParamModel 连麦参数
     * @param autoSubscribe 是否自动订阅
     */
    fun joinChannel(liveParamModel: LiveParamModel, autoSubscribe: Boolean): Boolean


    /**
     * 退出房间
     */
    fun leaveChannel(): Boolean

    /**
     *  本地视频/音频推流控制 配合外部推流使用
     * @param isOpen isOpen 是否推流
     */
    fun localPublish(isOpen: Boolean)

    /**
     *  订阅指定客户端音视频
     */
    fun subscribe(uid: String): Boolean

    /**
     * 取消订阅指定客户端媒体数据
     */
    fun unSubscribe(uid: String): Boolean


    /**
     * 停止播放某个指定用户的音频数据
     */
    fun muteRemoteAudioPlaying(uid: String, isMute: Boolean): Boolean

    /**
     * 切换摄像头
     */
    fun switchCamera(): Boolean

    /**
     * 开启美颜
     */
    fun startBeautify()

    /**
     * 停止美颜
     */
    fun stopBeautify()

    /**
     * 释放WebRtc
     */
    fun destroy()

    /**
     * 获取所有连麦用户信息
     */
    fun getAllStream(): ArrayList<LLChartUserModel>?


    /**
     * 开始本地预览
     */
    fun startLocalPreview(userId: String, name: String): SophonSurfaceView?

    /**
     * 停止本地预览
     */
    fun stopLocalPreview(userId: String)


    /**
     * 打开/关闭本地音频
     */
    fun localAudioPublish(isOpen: Boolean)

    /**
     * 打开/关闭本摄像头
     */
    fun localCameraPublish(isOpen: Boolean)
}
