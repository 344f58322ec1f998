/*
 * Exposes a press-to-record button to React Native and connects it to a shared recorder. A press
 * asks for storage and microphone permissions, then configures the recorder with this object as
 * its callback and starts a take. Releasing the button, pausing the host or dropping the view
 * stops the take. Recorder callbacks switch the view between idle and recording and send start and
 * success events through the UI manager's dispatcher. The view fields hold only the most recently
 * created instance, so callbacks always target that view.
 */
package com.valdaren.module_chat.react

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Environment
import android.view.WindowManager
import com.example.audio_record.IAudioRecordCallback
import com.example.audio_record.RecordManager
import com.example.audio_record.RecordType
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.EventDispatcher
import com.bravavel.module_imui.widgets.ChatAudioRecordView
import com.valdaren.module_chat.R
import java.io.File
import java.io.IOException
import ydk.core.Ydk

/**
 * description: 音频录制
 */
class AudioRecordViewManager : SimpleViewManager<ChatAudioRecordView>(), IAudioRecordCallback, LifecycleEventListener {
    /**
     * Null until the first permitted press. It is reset after a failure, on destroy, or when the
     * current view is dropped, so the next press configures it again.
     */
    private var mAudioRecordHelper: RecordManager? = null
    private lateinit var mReactContext: ThemedReactContext
    private lateinit var mChatAudioRecordView: ChatAudioRecordView
    private lateinit var eventDispatcher: EventDispatcher

    override fun getName(): String {
        return "AudioRecordModule"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ChatAudioRecordView {
        // Recorder callbacks later need the dispatcher to emit events; a callback that arrives
        // before any view is created would hit an uninitialized lateinit field.
        eventDispatcher = reactContext.getNativeModule(UIManagerModule::class.java).eventDispatcher
        mChatAudioRecordView = ChatAudioRecordView(reactContext)
        mReactContext = reactContext
        reactContext.addLifecycleEventListener(this)
        // Makes sure a folder exists under the cache root. The result is only logged, and this
        // path is not passed to the recorder.
        val path = getAppCacheDir(mReactContext) + "/yyjh"
        createOrExistsDir(File(path)).toString().debugLog()
        // The first callback starts recording only if both permissions are granted; a denial or an
        // error is just logged. The second callback stops the take with isCancel false.
        mChatAudioRecordView.setOnAudioRecordListener({
            Ydk.getPermissions(reactContext.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO).subscribe({
                    if(it){
                        initAudioRecord()
                    }else{
                        "no permission".debugLog()
                    }
                }, {
                    "no permission".debugLog()
                })
        }, {
            onEndAudioRecord(false)
        })
        return mChatAudioRecordView
    }

    /**
     * Keys must equal getEventName output: ON_RECORD_START maps to the onRecordStart prop and
     * ON_RECORD_SUCCESS maps to onRecordSuccess.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put(AudioRecordEvent.typeOfEventName(AudioRecordEvent.ON_RECORD_START),
                MapBuilder.of("registrationName", "onRecordStart"))
            .put(AudioRecordEvent.typeOfEventName(AudioRecordEvent.ON_RECORD_SUCCESS),
                MapBuilder.of("registrationName", "onRecordSuccess"))
            .build()
    }

    override fun onDropViewInstance(view: ChatAudioRecordView) {
        super.onDropViewInstance(view)
        "onDropViewInstance".debugLog()
        // Reset the dropped view; if it is the current one, cancel any take in progress, then drop
        // the recorder so the next press fetches it again.
        view.toggleAudioStatus(ChatAudioRecordView.AudioStatus.STATUS_IDLE)
        if (view === mChatAudioRecordView) {
            onEndAudioRecord(true)
            mAudioRecordHelper =  null
        }
    }

    @ReactProp(name = "enable")
    fun setEnable(view: ChatAudioRecordView, enable:Boolean) {
        "setEnable:$enable".debugLog()
        view.isEnabled = enable
    }

    @ReactProp(name = "type")
    fun setType(view: ChatAudioRecordView, type:Int) {
        // Only type 1 changes the look, with a white progress colour and the alternate start and
        // stop images; other values keep the defaults.
        if(type == 1){
            view.setProgressColor(Color.parseColor("#ffffff"))
            view.setStartImage(R.mipmap.ic_record_stop2)
            view.setStopImage(R.mipmap.ic_record_start2)
        }
    }

    override fun onHostResume() {
        "onHostResume".debugLog()
    }

    /**
     * Backgrounding stops a running take without cancelling it and clears keep-screen-on.
     */
    override fun onHostPause() {
        "onHostPause".debugLog()
        onEndAudioRecord(false)
    }

    /**
     * Destroy cancels instead and drops the recorder reference.
     */
    override fun onHostDestroy() {
        "onHostDestroy".debugLog()
        mAudioRecordHelper?.stopRecord(true)
        mAudioRecordHelper = null
    }

    /**
     * 初始化音频录制
     */
    private fun initAudioRecord() {
        // Setup runs once per recorder reference; later presses reuse it and only start another
        // take.
        if (mAudioRecordHelper == null) {
            mAudioRecordHelper = RecordManager.getInstance()
            mAudioRecordHelper?.setAudioRecordCallback(this)
            mAudioRecordHelper?.setRecorderListener(object : RecordManager.RecorderListener{
                override fun getSatate(fileName: String?, state: Int, lenth: String?, filesize: Long, avevol: Int, maxVolNum: Int, avedb: Int) {
                }
            })
        }
        onStartAudioRecord()
    }

    private fun onStartAudioRecord() {
        // Keeps the screen on during a take; the mask touches only FLAG_KEEP_SCREEN_ON.
        mReactContext?.getCurrentActivity()?.getWindow()
            ?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        mAudioRecordHelper?.startRecord(0, 0)
    }

    private fun onEndAudioRecord(isCancel : Boolean) {
        // A value of 0 with the keep-screen-on mask clears just that flag, which undoes
        // onStartAudioRecord. This runs even when no recorder exists.
        mReactContext?.getCurrentActivity()?.getWindow()?.setFlags(
            0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        mAudioRecordHelper?.stopRecord(isCancel)
    }

    override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        "onRecordSuccess".debugLog()
        mChatAudioRecordView.toggleAudioStatus(ChatAudioRecordView.AudioStatus.STATUS_IDLE)
        (audioFile?.path ?: "empty_path").debugLog()
        // audioLength is integer-divided by 1000, so 2999 becomes "2". A null file gives a payload
        // with no path key.
        eventDispatcher.dispatchEvent(
            AudioRecordEvent(mChatAudioRecordView.id, AudioRecordEvent.ON_RECORD_SUCCESS,
                audioFile?.path,"${audioLength/1000}"))
    }

    /**
     * Reaching the limit only resets the view; no event is sent from here.
     */
    override fun onRecordReachedMaxTime(maxTime: Int) {
        mChatAudioRecordView.toggleAudioStatus(ChatAudioRecordView.AudioStatus.STATUS_IDLE)
    }

    override fun onRecordReady() {
        "onRecordReady".debugLog()
    }

    override fun onRecordCancel() {
        "onRecordCancel".debugLog()
    }

    override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
        "onRecordStart".debugLog()
        mChatAudioRecordView.toggleAudioStatus(ChatAudioRecordView.AudioStatus.STATUS_RECORDING)
        eventDispatcher.dispatchEvent(
            AudioRecordEvent(mChatAudioRecordView.id, AudioRecordEvent.ON_RECORD_START))
    }

    /**
     * Clearing the reference makes the next press call getInstance and set the callback again.
     */
    override fun onRecordFail() {
        "onRecordFail".debugLog()
        mAudioRecordHelper = null
    }

    /**
     * Prefers the canonical external cache path. If that path is null or empty, or canonicalPath
     * throws, it falls back to external storage plus "/" plus the package name.
     */
    private fun getAppCacheDir(context: Context): String {
        return try {
            var rootDir = context.externalCacheDir?.canonicalPath
            if (rootDir.isNullOrEmpty()) {
                rootDir = Environment.getExternalStorageDirectory().toString() + "/" + context.packageName
            }
            rootDir
        } catch (e: IOException) {
            e.printStackTrace()
            Environment.getExternalStorageDirectory().toString() + "/" + context.packageName
        }
    }

    private fun createOrExistsDir(file: File?): Boolean {
        // True when the path is an existing directory or mkdirs creates it; an existing regular
        // file gives false.
        return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
    }

    // Logging is disabled; messages are discarded.
    private fun String.debugLog(){
    }
}
