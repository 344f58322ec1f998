/*
 * Mutable holder of a tip's message type, summary, extension type and attachment type, all
 * nullable.
 */
package com.valdaren.im.model

data class TipData(var messageType: String? = null,
                   var summary: String? = null,
                   var extType: String? = null,
                   var attachType: String? = null)
