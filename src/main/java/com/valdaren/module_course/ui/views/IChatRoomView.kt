/*
 * Extends IBaseView with one callback taking a Throwable and an integer type.
 */
package com.valdaren.module_course.ui.views

import com.valdaren.module_core.base.IBaseView

interface IChatRoomView : IBaseView {
    fun showChatRoomError(e: Throwable, type: Int)
}
