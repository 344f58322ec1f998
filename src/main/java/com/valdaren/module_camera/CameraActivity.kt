/*
 * Runs a camera screen on the android.hardware.Camera API. A SurfaceView shows the preview, and a
 * press on the round button becomes either a picture or a MediaRecorder video, which is then shown
 * over the preview until the user keeps it or drops it. The camera opens once the surface exists
 * and permission is granted, and it is released when the surface goes away. The shot's type, path
 * and thumbnail stay in the result fields from showShot until cancel clears them or confirm hands
 * them back.
 */
package com.valdaren.module_camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.valdaren.module_camera.cameralibrary.TypeButton
import com.valdaren.module_camera.cameralibrary.listener.CaptureListener
import com.valdaren.module_camera.cameralibrary.listener.TypeListener
import java.io.File

/**
 * Camera screen: a tap on the round button takes a picture, holding it records a video (up to
 * extra "duration" ms). Extra "type": 0 both, 1 pictures only, 2 videos only. After a shot the
 * user keeps it (result OK with "type" 2 and "path" for a picture, "type" 1, "path" and
 * "thumbpath" for a video) or drops it and shoots again.
 */
class CameraActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PictureCallback,
    CaptureListener, TypeListener {

    /**
     * Read from the "type" extra in onCreate. The MODE_ value decides which presses take a picture
     * and which start a recording.
     */
    private var mode = MODE_BOTH
    /**
     * Defaults to 60 000 ms. The "duration" extra replaces it, and it is passed to
     * MediaRecorder.setMaxDuration.
     */
    private var maxDuration = 60 * 1000
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    private var holder: SurfaceHolder? = null
    /**
     * The wall-clock start of the current recording, which stopRecord compares against
     * MIN_RECORD_MS.
     */
    private var recordStart = 0L

    private lateinit var preview: ImageView
    private lateinit var captureButton: View
    private lateinit var answerBar: View
    private lateinit var hint: TextView

    /** The shot waiting for an answer. */
    internal var resultType = 0
    /**
     * Also holds the output path while a video is recording, so stopRecord knows which file to
     * show or to delete.
     */
    internal var resultPath: String? = null
    /**
     * For a video with no readable frame this is an empty string rather than null, and cancel then
     * skips deleting it.
     */
    internal var resultThumb: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = intent.getIntExtra("type", MODE_BOTH)
        maxDuration = intent.getIntExtra("duration", maxDuration)
        setContentView(buildContent())
        // Only missing permissions are requested. When both are already granted, surfaceCreated
        // opens the camera directly.
        val needed = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (needed.isNotEmpty()) ActivityCompat.requestPermissions(this, needed.toTypedArray(), REQUEST_PERMISSION)
    }

    private fun buildContent(): View {
        val density = resources.displayMetrics.density
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val surface = SurfaceView(this)
        surface.holder.addCallback(this)
        // Sizes -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The preview image is stacked over the
        // surface and stays hidden until a shot is shown.
        root.addView(surface, FrameLayout.LayoutParams(-1, -1))
        preview = ImageView(this).apply { visibility = View.GONE; scaleType = ImageView.ScaleType.FIT_CENTER; setBackgroundColor(Color.BLACK) }
        root.addView(preview, FrameLayout.LayoutParams(-1, -1))

        hint = TextView(this).apply {
            setTextColor(Color.WHITE)
            text = when (mode) { MODE_PICTURE -> "轻触拍照"; MODE_VIDEO -> "按住摄像"; else -> "轻触拍照，按住摄像" }
        }
        root.addView(hint, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .apply { bottomMargin = (150 * density).toInt() })

        // Buttons are 72 dp, which is 216 pixels at density 3. The answer bar is inset by one
        // button width on each side.
        val size = (72 * density).toInt()
        captureButton = TypeButton(this, TypeButton.TYPE_CONFIRM, size).apply {
            setOnTouchListener { _, event -> onCaptureTouch(event) }
        }
        root.addView(captureButton, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .apply { bottomMargin = (60 * density).toInt() })

        val bar = FrameLayout(this).apply { visibility = View.GONE }
        bar.addView(TypeButton(this, TypeButton.TYPE_CANCEL, size).apply { setOnClickListener { cancel() } },
            FrameLayout.LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        bar.addView(TypeButton(this, TypeButton.TYPE_CONFIRM, size).apply { setOnClickListener { confirm() } },
            FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        answerBar = bar
        root.addView(bar, FrameLayout.LayoutParams(-1, size, Gravity.BOTTOM)
            .apply { bottomMargin = (60 * density).toInt(); leftMargin = size; rightMargin = size })

        root.addView(TextView(this).apply {
            text = "✕"; textSize = 22f; setTextColor(Color.WHITE); setPadding(size / 3, size / 3, size / 3, size / 3)
            setOnClickListener { setResult(Activity.RESULT_CANCELED); finish() }
        }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.START))
        return root
    }

    /**
     * Kept as fields so that removeCallbacks receives the same Runnable that postDelayed queued,
     * since a new lambda would not match it.
     */
    private val startRecordTask = Runnable { startRecord() }
    private val stopRecordTask = Runnable { stopRecord() }

    private fun onCaptureTouch(event: MotionEvent): Boolean {
        when (event.action) {
            // In video-only mode recording starts at once. In mixed mode it starts only if the
            // finger is still down after LONG_PRESS_MS.
            MotionEvent.ACTION_DOWN -> {
                if (mode == MODE_VIDEO) startRecord()
                else if (mode == MODE_BOTH) captureButton.postDelayed(startRecordTask, LONG_PRESS_MS)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cancels a recording start that has not run yet. In mixed mode a 300 ms press
                // takes a picture because 300 < 500, while a 700 ms press has already started
                // recording and so stops it. A cancelled gesture never takes a picture.
                captureButton.removeCallbacks(startRecordTask)
                if (recorder != null) stopRecord()
                else if (mode != MODE_VIDEO && event.action == MotionEvent.ACTION_UP &&
                    (mode == MODE_PICTURE || event.eventTime - event.downTime < LONG_PRESS_MS)) takePictures()
            }
        }
        // The event is always consumed so that the button keeps receiving the matching up or
        // cancel.
        return true
    }

    override fun takePictures() {
        val cam = camera ?: return
        try {
            // The JPEG arrives in onPictureTaken through this activity. The camera stops its
            // preview after a picture, and cancel restarts it.
            cam.takePicture(null, null, this)
        } catch (e: RuntimeException) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show()
        }
    }

    /** JPEG of the picture: saved to a file and shown for the answer. */
    override fun onPictureTaken(data: ByteArray?, cam: Camera?) {
        if (data == null) return
        val file = newFile("IMG_", ".jpg")
        file.writeBytes(data)
        // The saved file and the shown bitmap come from the same buffer, so the preview shows
        // exactly the saved image.
        showShot(TYPE_PICTURE, file.path, null, BitmapFactory.decodeByteArray(data, 0, data.size))
    }

    private fun startRecord() {
        val cam = camera ?: return
        val file = newFile("VID_", ".mp4")
        try {
            // The camera must be unlocked before MediaRecorder can use it, and releaseRecorder
            // locks it again.
            cam.unlock()
            // The also assigns the field before prepare and start. If either of them throws,
            // releaseRecorder in the catch can still release this recorder.
            recorder = MediaRecorder().also { recorder = it }.apply {
                setCamera(cam)
                setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH))
                setOutputFile(file.path)
                setMaxDuration(maxDuration)
                // When the maximum duration is reached, the stop is posted to the button instead
                // of being run inside the listener.
                setOnInfoListener { _, what, _ ->
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) captureButton.post(stopRecordTask)
                }
                prepare()
                start()
            }
            // Set only after start succeeds, so a failed start leaves the earlier value in place.
            resultPath = file.path
            recordStart = System.currentTimeMillis()
            hint.text = "录制中…"
        } catch (e: Exception) {
            releaseRecorder()
            Toast.makeText(this, "录像失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun stopRecord() {
        val rec = recorder ?: return
        val path = resultPath
        // Measured before stop, because stop throws a RuntimeException when no valid data was
        // recorded. The elapsed time only picks which message is shown.
        val tooShort = System.currentTimeMillis() - recordStart < MIN_RECORD_MS
        try {
            rec.stop()
        } catch (e: RuntimeException) {
            // A failed stop leaves an unusable file, so it is deleted and no shot is shown.
            path?.let { File(it).delete() }
            releaseRecorder()
            Toast.makeText(this, if (tooShort) "录制时间过短" else "录像失败", Toast.LENGTH_SHORT).show()
            return
        }
        // The recorder is released and the camera relocked before the file is read for its
        // thumbnail.
        releaseRecorder()
        if (path == null) return
        onVideoRecorded(path)
    }

    /** A finished video: its first frame is saved as the thumbnail and shown for the answer. */
    internal fun onVideoRecorded(path: String) {
        var frame: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            // Any failure while reading the file leaves frame null, and the retriever is released
            // in every case.
            retriever.setDataSource(path)
            frame = retriever.frameAtTime
        } catch (e: Exception) {
        } finally {
            retriever.release()
        }
        val thumb = newFile("THUMB_", ".jpg")
        // With a frame, the thumbnail is written as JPEG at quality 90. Without one, no thumbnail
        // is written and an empty thumb path is passed on.
        frame?.let { bmp -> thumb.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        showShot(TYPE_VIDEO, path, if (frame != null) thumb.path else "", frame)
    }

    private fun showShot(type: Int, path: String, thumb: String?, picture: Bitmap?) {
        resultType = type
        resultPath = path
        resultThumb = thumb
        // A null bitmap, as for a video without a frame, leaves the preview image empty.
        preview.setImageBitmap(picture)
        preview.visibility = View.VISIBLE
        captureButton.visibility = View.GONE
        hint.visibility = View.GONE
        answerBar.visibility = View.VISIBLE
    }

    /** Drops the shot and goes back to the camera. */
    override fun cancel() {
        // Deletes the files of the shot, then resets the fields so that confirm has nothing to
        // return.
        resultPath?.let { File(it).delete() }
        resultThumb?.takeIf { it.isNotEmpty() }?.let { File(it).delete() }
        resultType = 0
        resultPath = null
        resultThumb = null
        preview.visibility = View.GONE
        answerBar.visibility = View.GONE
        captureButton.visibility = View.VISIBLE
        hint.visibility = View.VISIBLE
        // Restarts the preview that taking a picture stopped, and any failure here is ignored.
        camera?.let { try { it.startPreview() } catch (e: RuntimeException) { } }
    }

    /** Keeps the shot: hands type, path (and thumbpath for a video) back to the caller. */
    override fun confirm() {
        // With no path there is nothing to keep, so the press is ignored.
        val path = resultPath ?: return
        val data = Intent().putExtra("type", resultType).putExtra("path", path)
        // Only a video gets thumbpath, which is empty when no frame was saved.
        if (resultType == TYPE_VIDEO) data.putExtra("thumbpath", resultThumb ?: "")
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun newFile(prefix: String, suffix: String): File {
        // Videos go under the Movies dir and everything else under the Pictures dir of the app's
        // external files. When that dir is unavailable, the internal filesDir is used. Names carry
        // the current time in ms, as in IMG_<ms>.jpg.
        val dir = getExternalFilesDir(if (suffix == ".mp4") Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            ?: filesDir
        dir.mkdirs()
        return File(dir, prefix + System.currentTimeMillis() + suffix)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSION) return
        // Any refused permission ends the screen with RESULT_CANCELED.
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            Toast.makeText(this, "需要相机和录音权限", Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            // If the surface already exists, its surfaceCreated call found no permission, so the
            // camera is opened here instead.
            holder?.let { openCamera(it) }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder = holder
        openCamera(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        this.holder = null
        releaseCamera()
    }

    private fun openCamera(holder: SurfaceHolder) {
        // Returns early when a camera is already open or the camera permission is missing.
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        try {
            // The also stores the camera before the setup calls. A camera that then fails in
            // setPreviewDisplay or startPreview is still released later by releaseCamera.
            camera = Camera.open()?.also { camera = it }?.apply {
                // Turns only the on-screen preview by 90 degrees. The saved picture and video are
                // not rotated by this call.
                setDisplayOrientation(90)
                setPreviewDisplay(holder)
                startPreview()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen mid-press cancels a pending recording start. A running recording is
        // ended, and it is then shown for an answer.
        captureButton.removeCallbacks(startRecordTask)
        if (recorder != null) stopRecord()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseRecorder()
        releaseCamera()
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
        // Takes the camera back from the recorder, and an error from lock is ignored.
        try { camera?.lock() } catch (e: RuntimeException) { }
    }

    private fun releaseCamera() {
        camera?.let {
            // The preview is stopped before release. The field is cleared so that openCamera can
            // open a camera again on the next surface.
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    companion object {
        /**
         * Values of the "type" extra sent by the caller. TYPE_ values with the same numbers mean
         * something else in the result.
         */
        const val MODE_BOTH = 0
        const val MODE_PICTURE = 1
        const val MODE_VIDEO = 2
        /** Result "type" of a video. */
        const val TYPE_VIDEO = 1
        /** Result "type" of a picture. */
        const val TYPE_PICTURE = 2
        /**
         * The request code matched in onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSION = 0x31
        /**
         * The press length in ms that separates a tap from a hold in mixed mode.
         */
        private const val LONG_PRESS_MS = 500L
        /**
         * A recording shorter than this only changes which message is shown when stop fails.
         */
        private const val MIN_RECORD_MS = 1500L
    }
}
