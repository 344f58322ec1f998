/*
 * Wraps one AliRtcEngine behind ILLWebRtc: calls to join, leave, publish, subscribe and preview
 * become engine calls, and engine callbacks are passed on to a single LLWebRtcListener. Callbacks
 * about remote users and tracks are posted to the UI thread. There they build or reuse an
 * LLChartUserModel holding a SophonSurfaceView. These models live in userIdList, which holds the
 * order, and userIdToMap, which holds the data. updateStream, addStream and removeData change both
 * together, and notifyItemChanged reports each change with the item, a snapshot of all items and
 * the item's position. The engine is created only when the constructor runs on the main thread, so
 * methods that reach it go through a null-safe call and return false or do nothing when it is
 * missing.
 */
package com.braneria.webrtc

import android.content.Context
import android.graphics.PixelFormat
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngine.AliRtcAudioPlayingStatus
import com.alivc.rtc.AliRtcEngine.AliRtcAudioTrack
import com.alivc.rtc.AliRtcEngine.AliRtcNetworkQuality
import com.alivc.rtc.AliRtcEngine.AliRtcVideoTrack
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.alivc.rtc.AliRtcRemoteUserInfo
import com.google.gson.JsonObject
import com.braneria.webrtc.model.LLChartUserModel
import com.braneria.webrtc.model.LiveParamModel
import com.braneria.webrtc.utils.ThreadUtils
import com.taobao.android.alimedia.AliTaoBeautify
import com.taobao.android.alimedia.AliTaoBeautifyType
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE.AliRTCSDK_Client_Role
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE.AliRtcStats
import org.webrtc.alirtcInterface.AliParticipantInfo
import org.webrtc.alirtcInterface.AliStatusInfo
import org.webrtc.alirtcInterface.AliSubscriberInfo
import org.webrtc.sdk.SophonSurfaceView

/**
 * Serves as both the engine's event listener and its notify target: init registers this object for
 * both, and destroy clears both.
 */
class LLWebRtcImp(private val mContext: Context) : ILLWebRtc, AliRtcEngineEventListener,
        AliRtcEngineNotify {

    companion object {
        private const val TAG = "LLWebRTC"
        /**
         * Camera video profile, applied once in init.
         */
        private val LL_ALI_RTC_VIDEO_PROFILE = AliRtcEngine.AliRtcVideoProfile.AliRTCSDK_Video_Profile_360_640P_30
        /**
         * Render mode shared by the local preview canvas and every remote canvas built by
         * createCanvasIfNull.
         */
        private val LL_ALI_RTC_RENDER_MODE = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
    }

    private var mLLWebRtcListener: LLWebRtcListener? = null
    /**
     * Call id last forwarded from onFirstPacketSent, used to drop repeats. leaveChannel resets it
     * to an empty string, so a different call id after rejoining is forwarded again.
     */
    private var myCallId: String? = null

    /**
     * Order of users as shown to the listener; a user's position here is the index passed to
     * notifyItemChanged. It must hold exactly the keys of userIdToMap.
     */
    private val userIdList: MutableList<String?> = ArrayList()
    /**
     * A LinkedHashMap keeps keys in insertion order, and replacing an existing key keeps its
     * place. So the values snapshot lists users in the same order as userIdList, and the reported
     * index points at the right item.
     */
    private val userIdToMap: MutableMap<String?, LLChartUserModel> = LinkedHashMap()
    private var mAliRtcEngine: AliRtcEngine? = null
    private var mTaoBeautify: AliTaoBeautify? = null

    /**
     * If the object is built off the main thread, nothing is created: the engine and beautify
     * fields stay null and every engine-backed method does nothing.
     */
    init {
        if (mAliRtcEngine == null && isMainThread) {
            val obj = JsonObject()
            // Extra engine config asking for user-specified video preprocessing; it goes with the
            // two observer registrations below, which hand camera frames to mTaoBeautify.
            obj.addProperty("user_specified_video_preprocess", "TRUE")
            mAliRtcEngine = AliRtcEngine.getInstance(mContext.applicationContext, obj.toString())
            // The beautify object exists only when an engine was obtained, so beautyEnable is a
            // no-op otherwise.
            mAliRtcEngine?.also {
                mTaoBeautify = AliTaoBeautify(mContext.applicationContext)
                it.setRtcEngineEventListener(this)
                it.setRtcEngineNotify(this)
                // Audio routes to the speaker by default, and recording continues while the app is
                // in the background.
                it.enableSpeakerphone(true)
                it.enableBackgroundAudioRecording(true)
                it.setVideoProfile(LL_ALI_RTC_VIDEO_PROFILE, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
                // The same mTaoBeautify instance is registered both as texture pre-observer and as
                // preprocess video observer.
                it.RegisterTexturePreObserver("", mTaoBeautify)
                it.RegisterPreprocessVideoObserver(mTaoBeautify)
            }
        }
    }

    override fun setListener(listener: LLWebRtcListener) {
        mLLWebRtcListener = listener
    }

    /**
     * 发起加入频道消息
     */
    override fun joinChannel(liveParamModel: LiveParamModel, autoSubscribe: Boolean): Boolean {
        // Copies each auth field from LiveParamModel into AliRtcAuthInfo, with nikeName as the
        // display name. Returns true as soon as the request is handed to the engine; whether the
        // join succeeded arrives later through onJoinChannelResult.
        Log.d(TAG, "LLRTC 上层传递过来加入频道的信息：conferenceId:${liveParamModel.conferenceId} userId:${liveParamModel.userId} autoSubscribe:$autoSubscribe");
        val authInfo = AliRtcAuthInfo()
        authInfo.appid = liveParamModel.appId
        authInfo.nonce = liveParamModel.nonce
        authInfo.timestamp = liveParamModel.timestamp
        authInfo.userId = liveParamModel.userId
        authInfo.gslb = liveParamModel.gslb
        authInfo.token = liveParamModel.token
        authInfo.conferenceId = liveParamModel.conferenceId
        return mAliRtcEngine?.let {
            // Auto publish is off, so local media goes out only after localPublish,
            // localAudioPublish or localCameraPublish; autoSubscribe is passed through as given.
            it.setAutoPublish(false, autoSubscribe)
            it.joinChannel(authInfo, liveParamModel.nikeName)
            true
        } ?: false
    }

    override fun joinChannel(liveParamModel: LiveParamModel): Boolean {
        // Joins with auto subscribe turned on.
        return joinChannel(liveParamModel, true)
    }

    /**
     * Stops the preview and switches the beauty filter off before leaving. userIdList and
     * userIdToMap are left as they are; entries leave them through stopLocalPreview and the remote
     * offline or unpublish callbacks.
     */
    override fun leaveChannel(): Boolean {
        return mAliRtcEngine?.let {
            it.stopPreview()
            stopBeautify()
            it.leaveChannel()
            myCallId = ""
            true
        } ?: false
    }

    /**
     * Turns on the camera, screen and audio tracks for this user, then submits the subscription.
     * True means the engine accepted the request (returned 0); the views are built later in
     * onSubscribeResult.
     */
    override fun subscribe(userId: String): Boolean {
        return mAliRtcEngine?.let { engine ->
            engine.configRemoteCameraTrack(userId, true, true)
            engine.configRemoteScreenTrack(userId, true)
            engine.configRemoteAudio(userId, true)
            val subscribe = engine.subscribe(userId)
            return subscribe == 0
        } ?: false
    }

    /**
     * Submits this user's subscription again with the camera's third flag, the screen track and
     * the audio track set off. True when the engine returns 0.
     */
    override fun unSubscribe(userId: String): Boolean {
        return mAliRtcEngine?.let { engine ->
            engine.configRemoteCameraTrack(userId, true, false)
            engine.configRemoteScreenTrack(userId, false)
            engine.configRemoteAudio(userId, false)
            val subscribe = engine.subscribe(userId)
            return subscribe == 0
        } ?: false
    }

    /**
     * Detaches both callback targets before stopping the preview, leaving and destroying. Nulling
     * the field makes every later engine-backed call return false or do nothing.
     */
    override fun destroy() {
        mAliRtcEngine?.let {
            it.setRtcEngineNotify(null)
            it.setRtcEngineEventListener(null)
            it.stopPreview()
            it.leaveChannel()
            it.destroy()
            mAliRtcEngine = null
        }
    }

    /**
     * Builds a new transparent SophonSurfaceView on each call and binds it as the local camera
     * canvas. The view is returned even when the engine is missing or startPreview throws; in
     * those cases it is not added to the user list.
     */
    override fun startLocalPreview(userId: String, nikeName: String): SophonSurfaceView? {
        val surfaceView = SophonSurfaceView(mContext)
        val holder = surfaceView.holder
        holder.setFormat(PixelFormat.TRANSPARENT)
        surfaceView.setZOrderOnTop(false)
        surfaceView.setZOrderMediaOverlay(false)
        surfaceView.keepScreenOn = true
        val aliVideoCanvas = AliRtcEngine.AliVideoCanvas()
        aliVideoCanvas.view = surfaceView
        aliVideoCanvas.renderMode = LL_ALI_RTC_RENDER_MODE
        mAliRtcEngine?.let {
            it.setLocalViewConfig(aliVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            // If startPreview throws, only a log entry is written and no local entry is added.
            try {
                it.startPreview()
                val data = LLChartUserModel()
                data.userId = userId
                data.nikeName = nikeName
                data.isLocal = true
                data.sophonSurfaceView = surfaceView
                // Adds a local entry for userId, or replaces the existing one, and notifies the
                // listener.
                updateStream(data, true)
            } catch (e: Exception) {
                Log.e(TAG, "LLRTC 开启本地预览发生了异常：${e.message}")
            }
        }
        return aliVideoCanvas.view
    }

    /**
     * Stops the preview, then drops the user's entry. removeData does nothing when userId is not
     * in the list.
     */
    override fun stopLocalPreview(userId: String) {
        try {
            mAliRtcEngine?.let {
                it.stopPreview()
            }
            removeData(userId)
        } catch (e: Exception) {
            Log.e(TAG, "LLRTC 停止本地预览发生了异常")
        }
    }

    override fun startBeautify() {
        beautyEnable(true)
    }

    override fun stopBeautify() {
        beautyEnable(false)
    }

    /**
     * True only when the engine exists and returns 0.
     */
    override fun muteRemoteAudioPlaying(uid: String, mute: Boolean): Boolean {
        return mAliRtcEngine?.let { return mAliRtcEngine?.muteRemoteAudioPlaying(uid, mute) == 0 }
                ?: false
    }

    /**
     * Sets both the audio and camera publish flags, then publish applies them. Because joinChannel
     * turns auto publish off, this is how local media starts; the outcome is only logged in
     * onPublishResult.
     */
    override fun localPublish(enable: Boolean) {
        mAliRtcEngine?.let {
            it.configLocalAudioPublish(enable)
            it.configLocalCameraPublish(enable)
            it.publish()
        }
    }

    /**
     * Changes only the audio flag; the camera flag keeps whatever was last configured.
     */
    override fun localAudioPublish(enable: Boolean) {
        mAliRtcEngine?.let {
            it.configLocalAudioPublish(enable)
            it.publish()
        }
    }

    /**
     * Changes only the camera flag; the audio flag keeps whatever was last configured.
     */
    override fun localCameraPublish(enable: Boolean) {
        mAliRtcEngine?.let {
            it.configLocalCameraPublish(enable)
            it.publish()
        }
    }

    override fun switchCamera(): Boolean {
        // False when the engine is missing or the switch returns a nonzero code.
        return mAliRtcEngine?.switchCamera() == 0
    }

    /************************************算法*************************************************/
    /**
     * 美颜
     */
    private fun beautyEnable(enable: Boolean) {
        // Every call writes the same fixed strengths of 0.5, even when disabling; only filterOn
        // actually toggles the effect.
        mTaoBeautify?.let {
            it.setBeautifyParam(AliTaoBeautifyType.AliTaoFaceShapeTypeCutFace, 0.5f)//脸型细脸
            it.setBeautifyParam(AliTaoBeautifyType.AliTaoFaceShapeTypeThinFace, 0.5f)//脸型瘦脸
            it.setBeautifyParam(AliTaoBeautifyType.AliTaoFaceShapeTypeBigEye, 0.5f)//大眼
            it.setBeautifyParam(AliTaoBeautifyType.AliTaoEffectSkinWhitening, 0.5f)//美白
            it.setBeautifyParam(AliTaoBeautifyType.AliTaoEffectSkinBuffing, 0.5f)//磨皮
            it.filterOn(enable) // 美型滤镜
        }
    }
    /************************************算法*************************************************/

    /**
     * 是否为主线程
     */
    private val isMainThread: Boolean
        get() {
            // Compares the main looper's thread with the calling thread; only init uses this
            // check.
            val mainLooper = Looper.getMainLooper()
            return mainLooper.getThread() === Thread.currentThread()
        }

    /*************************************本地数据*****************************/
    private fun processOccurError(error: Int) {
        // Only logs; onOccurError forwards the error to the listener separately.
        Log.d(TAG, "LLRTC processOccurError error:$error   ")
    }

    /**
     * Reads the engine's current info for the user on the UI thread. If the user is already
     * stored, the stored model keeps its view, its name fields are refreshed and the listener is
     * notified. A new model is added only if it already carries a view.
     */
    private fun addRemoteUser(uid: String) {
        ThreadUtils.runOnUiThread(Runnable {
            val remoteUserInfo = mAliRtcEngine?.getUserInfo(uid)
            if (remoteUserInfo != null) {
                updateStream(convertRemoteUserToUserData(remoteUserInfo), true)
            }
        })
    }

    /**
     * Removal runs on the UI thread, where the other list changes also run.
     */
    private fun removeRemoteUser(uid: String) {
        ThreadUtils.runOnUiThread(Runnable {
            removeData(uid)
        })
    }

    /**
     * Binds remote canvases for the video track the engine reports. No video clears both canvases,
     * Camera binds the camera canvas, Screen binds the screen canvas, and Both binds both; any
     * other value returns without a change. Only the camera canvas's view reaches the model.
     * Example: vt = Screen leaves canvas null, so the model's view is null and updateStream
     * removes the user from the list.
     */
    private fun updateRemoteDisplay(uid: String, audioTrack: AliRtcAudioTrack, vt: AliRtcVideoTrack) {
        ThreadUtils.runOnUiThread(Runnable {
            Log.d(TAG, "LLRTC updateRemoteDisplay uId:$uid AliRtcVideoTrack:${vt.name}")
            val remoteUserInfo = mAliRtcEngine?.getUserInfo(uid)
            // The user may already be unknown to the engine; this is logged and nothing changes.
            if (remoteUserInfo == null) {
                Log.e(TAG, "LLRTC updateRemoteDisplay remoteUserInfo = null, uid = $uid")
                return@Runnable
            }
            var cameraCanvas = remoteUserInfo.cameraCanvas
            var screenCanvas = remoteUserInfo.screenCanvas
            var canvas: AliRtcEngine.AliVideoCanvas? = null
            var screenCanvas1: AliRtcEngine.AliVideoCanvas? = null
            // No video: canvas stays null, so the resulting model has no view and the entry is
            // removed.
            if (vt === AliRtcVideoTrack.AliRtcVideoTrackNo) {
                cameraCanvas = null
                screenCanvas = null
            } else if (vt === AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                screenCanvas = null
                // Reuses the engine's existing camera canvas when it has a view; otherwise a new
                // one is created before binding.
                cameraCanvas = createCanvasIfNull(cameraCanvas)
                canvas = cameraCanvas
                mAliRtcEngine!!.setRemoteViewConfig(cameraCanvas, uid, AliRtcVideoTrack.AliRtcVideoTrackCamera)

            } else if (vt === AliRtcVideoTrack.AliRtcVideoTrackScreen) {
                cameraCanvas = null
                screenCanvas = createCanvasIfNull(screenCanvas)
                screenCanvas1 = screenCanvas
                mAliRtcEngine!!.setRemoteViewConfig(screenCanvas, uid, AliRtcVideoTrack.AliRtcVideoTrackScreen)
            } else if (vt === AliRtcVideoTrack.AliRtcVideoTrackBoth) {
                cameraCanvas = createCanvasIfNull(cameraCanvas)
                canvas = cameraCanvas
                mAliRtcEngine!!.setRemoteViewConfig(cameraCanvas, uid, AliRtcVideoTrack.AliRtcVideoTrackCamera)

                screenCanvas = createCanvasIfNull(screenCanvas)
                screenCanvas1 = screenCanvas
                mAliRtcEngine!!.setRemoteViewConfig(screenCanvas, uid, AliRtcVideoTrack.AliRtcVideoTrackScreen)
            } else {
                return@Runnable
            }
            // Combines the user info with the bound camera canvas and updates or removes the entry
            // based on whether a view resulted.
            val data = convertRemoteUserInfo(remoteUserInfo, canvas, screenCanvas1)
            updateStream(data, true)
        })
    }

    /**
     * Reuses the stored model for this user or a new one, then overwrites the id and display name;
     * the view is left as it was.
     */
    private fun convertRemoteUserToUserData(remoteUserInfo: AliRtcRemoteUserInfo): LLChartUserModel? {
        val uid = remoteUserInfo.userID
        val data = createDataIfNull(uid)
        data!!.userId = remoteUserInfo.userID
        data.nikeName = remoteUserInfo.displayName
        return data
    }

    /**
     * data must be non-null. Example: user "a" stored at index 2 with a view gets its map entry
     * replaced and is reported at index 2. With a null view the user is removed. An unknown user
     * with a view is appended.
     */
    private fun updateStream(data: LLChartUserModel?, notify: Boolean) {
        if (data!!.sophonSurfaceView == null) {
            removeData(data.userId)
        } else if (userIdList.contains(data.userId)) {
            val index = userIdList.indexOf(data.userId)
            userIdToMap[data.userId] = data
            if (notify) {
                notifyItemChanged(data, index)
            }
        } else {
            addStream(data, notify)
        }
    }

    /**
     * The index reported is the new last position; with three users already listed, the newcomer
     * is reported at index 3.
     */
    private fun addStream(data: LLChartUserModel, notify: Boolean) {
        userIdList.add(data.userId)
        userIdToMap[data.userId] = data
        if (notify) {
            notifyItemChanged(data, userIdList.size - 1)
        }
    }

    /**
     * The index is read before removal, so the listener gets the position the user had; later
     * users shift down by one. The removed model's view is cleared before notifying, and the
     * snapshot no longer contains it.
     */
    private fun removeData(uid: String?) {
        val index = userIdList.indexOf(uid)
        if (index < 0) return
        userIdList.remove(uid)
        val remove = userIdToMap.remove(uid)
        if (remove != null) {
            remove.sophonSurfaceView = null
            notifyItemChanged(remove, index)
        }
    }

    private fun notifyItemChanged(data: LLChartUserModel?, index: Int) {
        // Copies the values so the listener's list is not changed by later edits to the map.
        val siList = ArrayList(userIdToMap.values)
        mLLWebRtcListener?.let {
            it.notifyItemStreamChanged(data, siList, index)
        }
        Log.d(TAG, "LLRTC notifyItemChanged streamSize:${siList.size}")
        Log.d(TAG, "LLRTC map:$userIdToMap")
    }

    /*************************************本地数据*************************************************/

    override fun getAllStream(): ArrayList<LLChartUserModel>? {
        // Returns a fresh copy on each call, in list order; it is never null.
        return ArrayList(userIdToMap.values)
    }

    /**
     * The model's view comes from the camera canvas only. A null camera canvas gives a null view,
     * which updateStream treats as removal.
     */
    private fun convertRemoteUserInfo(remoteUserInfo: AliRtcRemoteUserInfo?, cameraCanvas: AliRtcEngine.AliVideoCanvas?, screenCanvas: AliRtcEngine.AliVideoCanvas?): LLChartUserModel? {
        val data = createDataIfNull(remoteUserInfo!!.userID)
        data!!.userId = remoteUserInfo.userID
        data.nikeName = remoteUserInfo.displayName
        data.sophonSurfaceView = cameraCanvas?.let {
            it.view
        }

        return data
    }


    /**
     * An empty or null uid always gets a new model that is not stored. Otherwise the stored object
     * itself is returned, so callers edit the map entry in place before updateStream runs.
     */
    private fun createDataIfNull(uid: String?): LLChartUserModel? {
        val data = userIdToMap[uid]
        return if (TextUtils.isEmpty(uid) || data == null) {
            LLChartUserModel()
        } else {
            data
        }
    }


    /**
     * Keeps a canvas that already has a view. Otherwise it builds one set up like the local
     * preview, apart from the transparent pixel format. Never returns null.
     */
    private fun createCanvasIfNull(canvas: AliRtcEngine.AliVideoCanvas?): AliRtcEngine.AliVideoCanvas? {
        return if (canvas == null || canvas.view == null) {
            val aliVideoCanvas = AliRtcEngine.AliVideoCanvas()
            val surfaceView = SophonSurfaceView(mContext)
            surfaceView.setZOrderOnTop(false)
            surfaceView.setZOrderMediaOverlay(false)
            surfaceView.setKeepScreenOn(true)
            aliVideoCanvas.view = surfaceView
            aliVideoCanvas.renderMode = LL_ALI_RTC_RENDER_MODE
            aliVideoCanvas
        } else {
            canvas
        }
    }

    /************************************SDK Notify*********************************************/
    override fun onJoinChannelResult(result: Int) {
        // The engine's result code 0 becomes true for the listener; delivery is posted to the UI
        // thread.
        Log.d(TAG, "LLRTC 加入频道信息：$result")
        ThreadUtils.runOnUiThread(Runnable {
            mLLWebRtcListener?.let {
                it.onJoinChannelResult(result == 0)
            }
        })
    }

    override fun onLeaveChannelResult(result: Int) {
        // Only logged; leaveChannel already reset local state when it was called.
        Log.d(TAG, "LLRTC onLeaveChannelResult :$result")

    }

    override fun onPublishResult(result: Int, publishId: String) {
        Log.d(TAG, "LLRTC onPublishResult result:$result   publishId:$publishId ")
    }

    override fun onUnpublishResult(result: Int) {
        Log.d(TAG, "LLRTC onUnpublishResult result:$result   ")
    }

    override fun onSubscribeResult(uid: String, result: Int, aliRtcVideoTrack: AliRtcVideoTrack, aliRtcAudioTrack: AliRtcAudioTrack) {
        Log.d(TAG, "LLRCT onSubscribeResult uid:$uid result:$result")
        // Only a successful subscription rebuilds the views; a failure is only logged.
        if (result == 0) {
            updateRemoteDisplay(uid, aliRtcAudioTrack, aliRtcVideoTrack)
        }
    }

    override fun onUnsubscribeResult(result: Int, userId: String) {
        Log.d(TAG, "LLRCT onUnsubscribeResult uid:$userId result:$result")
        // Clears this user's views whatever the result code, which removes the user's entry.
        updateRemoteDisplay(userId, AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcVideoTrack.AliRtcVideoTrackNo)
    }

    override fun onNetworkQualityChanged(uid: String, upQuality: AliRtcNetworkQuality, downQuality: AliRtcNetworkQuality) {
        // Passed on unchanged on the UI thread.
        ThreadUtils.runOnUiThread(Runnable {
            mLLWebRtcListener?.let {
                it.onNetworkQualityChanged(uid ,upQuality,downQuality)
            }
        })
    }

    override fun onAliRtcStats(aliRtcStats: AliRtcStats) {

    }

    override fun onOccurWarning(warn: Int) {
        Log.d(TAG, "LLRTC onOccurWarning warn:$warn   ")
    }

    override fun onOccurError(error: Int) {
        // Logged first, then forwarded to the listener on the UI thread.
        processOccurError(error)
        ThreadUtils.runOnUiThread(Runnable {
            mLLWebRtcListener?.let {
                it.onOccurError(error)
            }
        })
    }

    override fun onConnectionLost() {

    }

    override fun onTryToReconnect() {

    }

    override fun onConnectionRecovery() {

    }

    override fun onUserWillResignActive(uid: String) {

    }

    override fun onUserWillBecomeActive(uid: String) {

    }


    override fun onRemoteUserUnPublish(aliRTCEngine: AliRtcEngine, uid: String) {
        Log.d(TAG, "LLRTC onRemoteUserUnPublish uid:$uid   ")
        // Treated as no tracks at all, so the user's views are cleared and the entry is removed.
        updateRemoteDisplay(uid, AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcVideoTrack.AliRtcVideoTrackNo)
    }

    override fun onRemoteUserOnLineNotify(uid: String) {
        Log.d(TAG, "LLRTC onRemoteUserOnLineNotify uid:$uid   ")
        // Adds the user only if a view is already available; views are bound later in
        // updateRemoteDisplay.
        addRemoteUser(uid)
    }

    override fun onRemoteUserOffLineNotify(uid: String) {
        Log.d(TAG, "LLRTC onRemoteUserOffLineNotify uid:$uid ")
        // The entry removal and the listener call are both posted through ThreadUtils.
        removeRemoteUser(uid)
        ThreadUtils.runOnUiThread(Runnable {
            mLLWebRtcListener?.let {
                it.onRemoteUserOffLineNotify(uid)
            }
        })
    }

    override fun onRemoteTrackAvailableNotify(uid: String, audioTrack: AliRtcAudioTrack, videoTrack: AliRtcVideoTrack) {
        Log.d(TAG, "LLRTC onRemoteTrackAvailableNotify uid:$uid")
        // The views are updated on the UI thread, but the listener below is called directly on the
        // engine's callback thread.
        updateRemoteDisplay(uid, audioTrack, videoTrack)
        mLLWebRtcListener?.let {
            it.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack)
        }
    }

    override fun onUserAudioMuted(uid: String, isMute: Boolean) {

    }

    override fun onUserAudioInterruptedBegin(uid: String) {

    }

    override fun onUserAudioInterruptedEnded(uid: String) {

    }

    override fun onUserVideoMuted(uid: String, isMute: Boolean) {

    }

    override fun onFirstFramereceived(uid: String, audioTrack: String, videoTrack: String, elapsed: Int) {

    }

    override fun onPerformanceLow() {

    }

    override fun onPermormanceRecovery() {

    }

    override fun onFirstLocalVideoFrameDrawn() {

    }

    override fun onFirstRemoteVideoFrameDrawn(uid: String, aliRtcVideoTrack: AliRtcVideoTrack) {

    }

    override fun onNetworkQualityProbeTest(networkQuality: AliRtcNetworkQuality) {

    }

    override fun onSubscribeChangedNotify(uid: String, audioTrack: AliRtcAudioTrack, videoTrack: AliRtcVideoTrack) {
        // Only logged; views are rebuilt from onSubscribeResult and onRemoteTrackAvailableNotify
        // instead.
        Log.d(TAG, "LLRTC onSubscribeChangedNotify uid:$uid")
    }

    override fun onFirstPacketSent(callId: String, streamLabel: String, trackLabel: String, timeCost: Int) {
        Log.d(TAG, "LLRTC 首帧数据发送成功callId:$callId streamLabel:$streamLabel trackLabel:$trackLabel timeCost:$timeCost")
        // Repeats of the same call id are dropped. Example: two first-packet callbacks with call
        // id "x" forward only the first one, until leaveChannel resets myCallId.
        if (TextUtils.equals(myCallId, callId)) return
        myCallId = callId
        ThreadUtils.runOnUiThread(Runnable {
            mLLWebRtcListener?.let {
                it.onFirstPacketSent(callId, streamLabel, trackLabel, timeCost)
            }
        })
    }

    override fun onFirstPacketReceived(callId: String, streamLabel: String, trackLabel: String, timeCost: Int) {
        // Unlike onFirstPacketSent, this one is forwarded every time, with no check for repeats.
        Log.d(TAG, "LLRTC 首包数据接收成功callId:$callId streamLabel:$streamLabel trackLabel:$trackLabel timeCost:$timeCost")
        ThreadUtils.runOnUiThread(Runnable {
            mLLWebRtcListener?.let {
                it.onFirstPacketReceived(callId, streamLabel, trackLabel, timeCost)
            }
        })
    }

    override fun onBye(code: Int) {
        Log.d(TAG, "LLRTC onBye code:$code   ")
        // The code is forwarded to the listener on the UI thread; local lists are not changed
        // here.
        ThreadUtils.runOnUiThread(Runnable {
            mLLWebRtcListener?.let {
                it.onBye(code)
            }
        })
    }

    override fun onAudioPlayingStateChanged(state: AliRtcAudioPlayingStatus, reason: Int) {

    }

    override fun onUpdateRoleNotify(oldRole: AliRTCSDK_Client_Role, newRole: AliRTCSDK_Client_Role) {

    }

    override fun onParticipantStatusNotify(status_info_list: Array<AliStatusInfo>, count: Int) {

    }

    override fun onParticipantSubscribeNotify(aliSubscriberInfos: Array<AliSubscriberInfo>, count: Int) {

    }

    override fun onParticipantUnsubscribeNotify(aliParticipantInfos: Array<AliParticipantInfo>, count: Int) {

    }

}
