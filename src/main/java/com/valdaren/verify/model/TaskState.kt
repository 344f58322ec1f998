package com.valdaren.verify.model

/** State of a captcha task; a new task starts IDLE. */
enum class TaskState {
    IDLE
}
