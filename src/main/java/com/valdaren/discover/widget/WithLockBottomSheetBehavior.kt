package com.valdaren.discover.widget

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom-sheet behavior of the channel editor: isDraggable locks the sheet while editing.
 * Declares its own from() and callback type so that Kotlin callers can reach them through this class.
 */
class WithLockBottomSheetBehavior<V : View> : BottomSheetBehavior<V>() {

    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    companion object {
        fun <V : View> from(view: V): BottomSheetBehavior<V> = BottomSheetBehavior.from(view)
    }
}
