/*
 * Mutable holder of nullable message fields: cmd, session id and type, sender account and name,
 * messageKid, timestamp, type, summary and custom type, all defaulting to null.
 */
package com.bravavel.module_imui.notification

data class NotificationModule(
    var cmd : Int ?= null,
    var sessionId : String ?= null,
    var sessionType :String ?= null,
    var fromAccount :String ?= null,
    var fromName :String ?= null,
    var messageKid :Long ?= null,
    var messageTimestamp :Long ?= null,
    var messageType :String ?= null,
    var summary :String ?= null,
    var messageTypeCustom : String ?= null
)
