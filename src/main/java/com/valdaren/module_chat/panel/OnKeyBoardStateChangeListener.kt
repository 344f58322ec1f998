/*
 * Callback that reports soft keyboard visibility, its height and the root view height.
 */
package com.valdaren.module_chat.panel

interface OnKeyBoardStateChangeListener {
    /**
     * visible:当前软键盘是否可见
     * keyboardHeight:键盘高度
     * displayHeight:页面rootView的高度
     */
    fun onSoftKeyBoardState(visible: Boolean, keyboardHeight: Int, displayHeight: Int)
}
