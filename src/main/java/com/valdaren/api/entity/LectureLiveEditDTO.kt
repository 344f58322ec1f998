/*
 * Holds the values for editing a lecture live entry as a mutable data class; every property is
 * nullable and defaults to null, so an unset field stays null.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode, toString and copy cover all eleven constructor properties; price is a Double
 * and beginTime a plain String.
 */
data class LectureLiveEditDTO(var imageSource: String? = null,
                              var classifyKid: Long? = null,
                              var pushFlag: Int? = null,
                              var price: Double? = null,

                              var kid: Long? = null,
                              var name: String? = null,
                              var remark: String? = null,
                              var beginTime: String? = null,
                              var detail: String? = null,
                              var payFlag: Int? = null,
                              var point: String? = null)
