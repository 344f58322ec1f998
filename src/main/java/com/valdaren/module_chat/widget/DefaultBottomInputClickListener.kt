/*
 * No-op implementation of BottomInputLayout.OnBottomInputButtonClickListener; being open, it lets
 * a subclass override only the callbacks it needs.
 */
package com.valdaren.module_chat.widget

open class DefaultBottomInputClickListener : BottomInputLayout.OnBottomInputButtonClickListener {
    override fun onTextTabClicked() {

    }

    override fun onAudioTabClicked() {

    }

    override fun onPictureTabClicked() {

    }

    override fun onAudioTipsClicked() {

    }

    override fun onAudioRecordClicked() {

    }

    override fun onAudioCancelClicked() {

    }

    override fun onAudioSendClicked() {

    }

    override fun onTextSendClicked() {

    }

    /**
     * Reports the keyboard as hidden unless a subclass overrides this.
     */
    override fun isKeyboardShowing(): Boolean = false

}
