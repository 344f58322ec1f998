/*
 * Holds an optional Intent plus nullable title and contnet strings.
 */
package com.bravavel.module_imui.notification

import android.content.Intent

data class NotificationConfig(
    var intent : Intent ?= null,
    var title: String ?= null,
    var contnet : String ?= null
)
