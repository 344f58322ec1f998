/*
 * Flattens a paid course, its lecturer, merchant and payment details into one record.
 */
package com.valdaren.api.entity

/**
 * Each field is nullable with a null default, so any subset may be set.
 */
data class PaidCourseVO(var courseType: Int? = null, var kid: Long? = null,
                        var coverPhoto: String? = null, var delFlag: Int? = null,
                        var merchantName: String? = null, var lecturerId: Long? = null, var lecturerName: String? = null,
                        var lecturerUnit: String? = null, var coursePrice: Double? = null, var lecturerIconImg: String? = null,
                        var shelveFlag: Int? = null, var payment: Double? = null, var theme: String? = null, var payDate: String? = null)
