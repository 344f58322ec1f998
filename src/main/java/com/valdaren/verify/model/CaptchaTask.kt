/*
 * Pairs a path and a service name with a task state that starts IDLE.
 */
package com.valdaren.verify.model

data class CaptchaTask(
    var taskState: TaskState = TaskState.IDLE,
    var path: String,
    var serviceName: String
)
