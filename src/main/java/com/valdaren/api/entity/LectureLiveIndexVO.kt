/*
 * Holds one lecture live entry together with its user's name, id, unit and image, as a mutable
 * data class with no logic beyond the generated members.
 */
package com.valdaren.api.entity

/**
 * All twelve properties are nullable vars defaulting to null, so a no-argument call builds an
 * empty instance to fill field by field; beginTime and endTime stay unchecked strings.
 */
data class LectureLiveIndexVO(var special: String? = null,
                              var userUnit: String? = null,
                              var userImg: String? = null,

                              var kid: Long? = null,
                              var name: String? = null,
                              var online: Long? = null,
                              var remark: String? = null,
                              var beginTime: String? = null,
                              var endTime: String? = null,
                              var userName: String? = null,
                              var userId: Long? = null,
                              var status: Int? = null)
