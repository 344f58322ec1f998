/*
 * Drives CameraActivity under Robolectric by feeding one generated JPEG to onPictureTaken, then
 * calling confirm or cancel, and checks the activity's result and the files left in its pictures
 * directory.
 */
package com.valdaren.module_camera

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The camera screen hands back what was shot: "type" 2 and "path" for a picture. */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    /**
     * Built lazily on first use from an 8x6 bitmap at quality 90, so saved bytes can be compared
     * exactly.
     */
    private val jpeg: ByteArray by lazy {
        val out = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        out.toByteArray()
    }

    @Test
    fun keptPictureIsReturnedWithTypeAndPath() {
        // The launch intent asks for "type" 1, yet the result must carry TYPE_PICTURE.
        val activity = Robolectric.buildActivity(CameraActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        activity.onPictureTaken(jpeg, null)
        activity.confirm()

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val data = shadow.resultIntent
        assertEquals(CameraActivity.TYPE_PICTURE, data.getIntExtra("type", 0))
        val file = File(data.getStringExtra("path")!!)
        assertTrue(file.exists())
        // The saved file must hold exactly the bytes given to onPictureTaken.
        assertTrue(file.readBytes().contentEquals(jpeg))
        assertFalse(data.hasExtra("thumbpath"))
    }

    @Test
    fun droppedPictureIsDeletedAndNothingIsReturned() {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        activity.onPictureTaken(jpeg, null)
        val dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!
        // The file is already written before confirm or cancel.
        assertEquals(1, dir.listFiles()!!.size)
        activity.cancel()

        assertEquals(0, dir.listFiles()!!.size)
        assertFalse(activity.isFinishing)
        // After cancel, confirm has nothing to return and must leave the activity running.
        activity.confirm()
        assertFalse(activity.isFinishing)
    }
}
