package com.valdaren.module_ui.api

/** Consultation session with another user (GET .../action/get-session). */
class ChattingInfo {
    var recordId: Long = 0
    var sessionStatus: Int = 0
}
