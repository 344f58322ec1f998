/*
 * Bridges a native hold-to-record audio widget into React Native as the view "AudioRecordModule",
 * with the manager also acting as the recorder callback and the host lifecycle listener. Pressing
 * the widget requests storage and microphone permissions, creates an AudioRecorder on first grant
 * and starts it, and releasing completes the recording. Recorder callbacks flip the widget between
 * idle and recording and dispatch start and success events to JavaScript. Every method works on
 * the single view held in mChatAudioRecordView, which each createViewInstance call overwrites, so
 * callbacks always target the most recently created widget.
 */
package com.caldezo.chat.react

import android.Manifest
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.view.WindowManager
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.EventDispatcher
import com.caldezo.chat.widget.ChatAudioRecordView2
import com.caldezo.chat.widget.ChatAudioRecordView2.AudioStatus.STATUS_IDLE
import com.caldezo.chat.widget.ChatAudioRecordView2.AudioStatus.STATUS_RECORDING
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import java.io.File
import java.io.IOException
import ydk.core.Ydk

class AudioRecordViewManager : SimpleViewManager<ChatAudioRecordView2>(), IAudioRecordCallback, LifecycleEventListener {

    override fun getName(): String {
        return "AudioRecordModule"
    }

    /**
     * The lateinit fields are set only in createViewInstance, so the recorder and lifecycle
     * methods need a view to have been created first.
     */
    private lateinit var mReactContext: ThemedReactContext
    private var mAudioRecordHelper: AudioRecorder? = null
    private lateinit var mChatAudioRecordView: ChatAudioRecordView2
    private lateinit var eventDispatcher: EventDispatcher

    override fun createViewInstance(reactContext: ThemedReactContext): ChatAudioRecordView2 {
        // The !! throws if the UIManagerModule is not registered, so view creation fails before
        // any state is assigned.
        eventDispatcher = reactContext.getNativeModule(UIManagerModule::class.java)!!.eventDispatcher
        mChatAudioRecordView = ChatAudioRecordView2(reactContext)
        mReactContext = reactContext
        reactContext.addLifecycleEventListener(this)
        val audioCacheFolder =
            getAppCacheDir(reactContext) + "/yyjh"
        // The directory result is only handed to debugLog and does not stop view creation.
        debugLog(createOrExistsDir(File(audioCacheFolder)).toString())
        // The first lambda starts a recording and the second ends it with cancel false, so the
        // finished file is kept and reported through onRecordSuccess.
        mChatAudioRecordView.setOnAudioRecordListener({
            Ydk.getPermissions(reactContext.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe({ granted ->
                    if (granted) {
                        initAudioRecord()
                    } else {
                        // 未全部授权，授权失败
                        debugLog("no permission")
                    }
                }
                ) { throwable -> debugLog("no permission") }
        }, { onEndAudioRecord(false) })
        return mChatAudioRecordView
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        // ON_RECORD_START must stay bound to onRecordStart and ON_RECORD_SUCCESS to
        // onRecordSuccess, matching the codes dispatched in the record callbacks.
        return MapBuilder.of<String, Any>(AudioRecordEvent.typeOfEventName(AudioRecordEvent.ON_RECORD_START),
        MapBuilder.of("registrationName", "onRecordStart"),
            AudioRecordEvent.typeOfEventName(AudioRecordEvent.ON_RECORD_SUCCESS),
            MapBuilder.of("registrationName", "onRecordSuccess"))
    }

    override fun onDropViewInstance(view: ChatAudioRecordView2) {
        super.onDropViewInstance(view)
        debugLog("onDropViewInstance")
        // The dropped view returns to idle; the recording is cancelled and the recorder released
        // only when it is the current view.
        view.toggleAudioStatus(STATUS_IDLE)
        if (view === mChatAudioRecordView) {
            // The recording is cancelled before the recorder is destroyed, so no success event
            // fires for a dropped view.
            onEndAudioRecord(true)
            mAudioRecordHelper?.destroyAudioRecorder()
            mAudioRecordHelper = null
        }
    }

    @ReactProp(name = "enable")
    fun setEnable(view: ChatAudioRecordView2, enable: Boolean) {
        debugLog("setEnable:" + enable)
        view.isEnabled = enable
    }


    override fun onHostResume() {
        debugLog("onHostResume")
    }

    override fun onHostPause() {
        debugLog("onHostPause")
        // Pausing the host cancels any recording in progress rather than saving it.
        onEndAudioRecord(true)
    }

    override fun onHostDestroy() {
        debugLog("onHostDestroy")
        mAudioRecordHelper?.destroyAudioRecorder()
        mAudioRecordHelper = null
    }

    /**
     * Reuses the existing recorder when one is held, and builds a new one after onRecordFail or a
     * destroy has cleared the field.
     */
    internal fun initAudioRecord() {
        if (mAudioRecordHelper == null) {
            mAudioRecordHelper = AudioRecorder(mReactContext.currentActivity, RecordType.AAC, 60,
                this)
        }
        onStartAudioRecord()
    }

    private fun onStartAudioRecord() {
        val currentActivity = mReactContext.currentActivity
        // Passing the flag as both value and mask sets FLAG_KEEP_SCREEN_ON while recording;
        // onEndAudioRecord passes 0 with the same mask to clear it again.
        currentActivity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        mAudioRecordHelper?.startRecord()
    }

    private fun onEndAudioRecord(cancel: Boolean) {
        val currentActivity = mReactContext.currentActivity
        currentActivity?.window?.setFlags(
            0,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Calling this while no recorder exists only clears the screen flag.
        mAudioRecordHelper?.completeRecord(cancel)
    }

    override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        debugLog("onRecordSuccess")
        mChatAudioRecordView.toggleAudioStatus(STATUS_IDLE)
        debugLog(audioFile?.path ?: "empty_path")
        eventDispatcher.dispatchEvent(
            AudioRecordEvent(mChatAudioRecordView.id, AudioRecordEvent.ON_RECORD_SUCCESS,
                audioFile?.path, (audioLength / 1000).toString())
        )
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        // Only the widget is reset here; this callback dispatches no event to JavaScript.
        mChatAudioRecordView.toggleAudioStatus(STATUS_IDLE)
    }

    override fun onRecordReady() {
        debugLog("onRecordReady")
    }

    override fun onRecordCancel() {
        debugLog("onRecordCancel")
    }

    override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
        debugLog("onRecordStart")
        mChatAudioRecordView.toggleAudioStatus(STATUS_RECORDING)
        // The start event carries only the view id and the event code, without a file path or
        // length.
        eventDispatcher.dispatchEvent(AudioRecordEvent(mChatAudioRecordView.id, AudioRecordEvent.ON_RECORD_START))
    }

    override fun onRecordFail() {
        debugLog("onRecordFail")
        // Clearing the field without destroying the recorder forces initAudioRecord to build a new
        // one on the next press.
        mAudioRecordHelper = null
    }

    /**
     * 获取app缓存目录
     *
     * @param context 上下文
     * @return 缓存目录
     */
    private fun getAppCacheDir(context: Context): String? {
        var appCacheDir: String? = null
        try {
            // Uses the canonical path of the external cache directory when it exists; an
            // IOException leaves the value null.
            if (context.externalCacheDir != null) {
                appCacheDir = context.externalCacheDir!!.canonicalPath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(appCacheDir)) {
            // When no cache path was found, falls back to a folder named after the package under
            // external storage, so the returned value is not null on this path.
            appCacheDir = Environment.getExternalStorageDirectory().toString() + "/" + context.packageName
        }
        return appCacheDir
    }

    /**
     * 判断目录是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return `true`: 存在或创建成功<br></br>`false`: 不存在或创建失败
     */
    private fun createOrExistsDir(file: File?): Boolean {
        // Returns false when a plain file already sits at the path, since isDirectory is false and
        // mkdirs is not tried.
        return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
    }

    /**
     * The body is empty, so every message passed here is dropped.
     */
    internal fun debugLog(msg: String) {}

}
