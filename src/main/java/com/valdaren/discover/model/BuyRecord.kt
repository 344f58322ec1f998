/*
 * Mutable record of time strings and bought/valid flags, each defaulting to null.
 */
package com.valdaren.discover.model

data class BuyRecord(var beginTime: String? = null,
                     var bought: Boolean? = null,
                     var endTime: String? = null,
                     var valid: Boolean? = null)
