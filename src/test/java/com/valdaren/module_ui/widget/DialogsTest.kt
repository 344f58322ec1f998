/*
 * Opens each shared dialog or popup over a fresh AppCompatActivity built in setUp. It presses
 * buttons with performClick, then checks the callbacks and whether the window is still showing.
 * The password tests press keypad children found by their text, so they do not depend on the
 * keypad's layout order. The comment-dialog test recreates the activity and checks that the dialog
 * fragment does not come back.
 */
package com.valdaren.module_ui.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valdaren.module_ui.R
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog
import com.valdaren.module_ui.widget.common_dialog.CommonAlertDialog
import com.valdaren.module_ui.widget.common_dialog.CommonDialog
import com.valdaren.module_ui.widget.password_dialog.PasswordDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared dialogs: each answer button runs its callback and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun commonAlertDialogConfirmRunsItsCallbackAndCloses() {
        var confirmed = 0
        var cancelled = 0
        // show takes a builder block, applies it, shows the dialog and returns it for the
        // assertions.
        val dialog = CommonAlertDialog(activity).show {
            content("确认删除？")
            setCallback(confirmCallback = { confirmed++ }, cancelCallback = { cancelled++ })
        }
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.common_dialog_tv_ok)!!.performClick()
        assertEquals(1, confirmed)
        // Confirm runs only the confirm callback, exactly once.
        assertEquals(0, cancelled)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun commonDialogShowsTitleAndConfirmCallsTheListener() {
        var confirmed = false
        // The trailing lambda is the confirm listener, and the title string is expected in
        // tv_info.
        val dialog = CommonDialog(activity, "开始检查？") { confirmed = true }
        dialog.show()
        assertEquals("开始检查？", dialog.findViewById<TextView>(R.id.tv_info)!!.text.toString())
        dialog.findViewById<View>(R.id.confirm_inspect)!!.performClick()
        assertTrue(confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun passwordDialogHandsOverTheSixDigitsTyped() {
        var password: String? = null
        val dialog = PasswordDialog(activity)
        dialog.setPaySuccessCallBack(object : PasswordDialog.InputCallBack {
            override fun onInputFinish(result: String) {
                password = result
            }
        })
        dialog.show()
        val keypad = dialog.findViewById<ViewGroup>(R.id.password_pimv)!!
        // The sixth digit completes the input, so the string is handed over and the dialog closes
        // without a separate confirm press.
        for (digit in listOf("1", "2", "3", "4", "5", "9")) keyWithText(keypad, digit).performClick()
        assertEquals("123459", password)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun passwordDeleteKeyRemovesTheLastDigit() {
        var password: String? = null
        val dialog = PasswordDialog(activity)
        dialog.setPaySuccessCallBack(object : PasswordDialog.InputCallBack {
            override fun onInputFinish(result: String) {
                password = result
            }
        })
        dialog.show()
        val keypad = dialog.findViewById<ViewGroup>(R.id.password_pimv)!!
        for (digit in listOf("1", "2", "3", "4", "5")) keyWithText(keypad, digit).performClick()
        // Trace: 12345, then delete leaves 1234, then 6 and 7 make the six digits 123467 that fire
        // the callback.
        keyWithText(keypad, "⌫").performClick()
        for (digit in listOf("6", "7")) keyWithText(keypad, digit).performClick()
        assertEquals("123467", password)
    }

    @Test
    fun alertPopupConfirmRunsItsCallbackAndCloses() {
        var confirmed = false
        val popup = AlertPopup(activity).show {
            content("确认购买？")
            onConfirm { confirmed = true }
        }
        assertTrue(popup.isShowing)
        assertEquals("确认购买？", popup.contentView.findViewById<TextView>(R.id.popup_alert_tv_content)!!.text.toString())
        popup.contentView.findViewById<View>(R.id.popup_alert_tv_ok)!!.performClick()
        // The callback and the dismissal are checked only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        assertFalse(popup.isShowing)
    }

    @Test
    fun commentDialogClosesInsteadOfCrashingWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CommentDialog("写下您的评论...", null).show(controller.get().supportFragmentManager, "comment")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity. The fragment manager would restore a dialog
        // fragment by its tag, and the test expects none under comment afterwards.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("comment"))
    }

    /**
     * Searches only the direct children of group. A deeper key is not found, and the
     * AssertionError names the missing text.
     */
    private fun keyWithText(group: ViewGroup, text: String): View {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is TextView && child.text.toString() == text) return child
        }
        throw AssertionError("no key $text")
    }
}
