/*
 * Holds one course record in four nullable properties that default to null.
 */
package com.valdaren.discover.model

data class RecommendCourse(
    var courseName: String? = null,
    var kid: Long? = null,
    var publicityCover: String? = null,
    var courseType: Int?=null

)
