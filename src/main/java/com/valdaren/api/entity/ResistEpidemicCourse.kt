/*
 * Holds one course record as a mutable data class in which every field is nullable and defaults to
 * null, so an instance can start empty and be filled in part.
 */
package com.valdaren.api.entity

/**
 * Equality, hashing and copy cover all these var properties, so changing a field changes its hash
 * while it sits in a hash-based set or map key.
 */
data class ResistEpidemicCourse(
    var courseType: Int? = null,
    var createUserId: Long? = null,
    var subTheme: String? = null,
    var joinCount: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var coverPhoto: String? = null,
    var lecturerInfo: LecturerInfoVO? = null,

    var completed: Int? = null,
    var delFlag: Int? = null,
    var resourceKid: Long? = null,
    var hotFlag: Int? = null,
    var sectionCount: Int? = null,
    var coursePrice: Double? = null,
    var shelveFlag: Int? = null,
    var totalStock: Int? = null,
    var sortNum: Int? = null,
    var theme: String? = null,
    var beginTime: String? = null,
    var endTime: String? = null,
    var createDate: String? = null,
    var resourceType: Int? = null
)
