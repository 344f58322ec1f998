/*
 * Holds one course record whose nullable, mutable properties all have defaults, so it can be built
 * with no arguments.
 */
package com.valdaren.module_course.model

data class Entity(
        var buyFlag: Any? = Any(),
        var commentCount: Int? = 0,
        var completed: Int? = 0,
        var coursePrice: Int? = 0,
        var courseType: Int? = 0,
        var coverPhoto: String? = "",
        var createDate: String? = "",
        var hasPaid: Any? = Any(),
        var hotFlag: Int? = 0,
        var joinCount: Int? = 0,
        var kid: Long? = 0,
        var lecturer: Long? = 0,
        var onlines: Any? = Any(),
        var sectionCount: Any? = Any(),
        var startTime: String? = "",
        var subTheme: String? = "",
        var theme: String? = "",
        var user: User? = User(),
        var viewCount: Int? = 0
)
