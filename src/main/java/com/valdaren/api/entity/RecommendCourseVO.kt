/*
 * Carries a course's name, numeric type, kid and cover, with every field defaulting to null.
 */
package com.valdaren.api.entity

data class RecommendCourseVO(var courseName:String? = null,
                             var courseType:Int? = null,
                             var kid:Long? = null,
                             var publicityCover:String? = null)
