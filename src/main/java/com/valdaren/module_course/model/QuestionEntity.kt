/*
 * One question record with its asker, lecturer and live ids and a status; every property is
 * nullable and defaults to zero or an empty string.
 */
package com.valdaren.module_course.model

import java.io.Serializable

data class QuestionEntity(
    var createDate: String?="",
    var createUserId: Long?=0,
    var delFlag: Int?=0,
    var kid: Long?=0,
    var lastUpdateDate: String?="",
    var lastUpdateUserId: Long?=0,
    var lecturerId: Long?=0,
    var liveId: Long?=0,
    var question: String?="",
    var questionStatus: Int?=0,
    var userIconImg: String?="",
    var userId: Long?=0,
    var userName: String?=""
) :Serializable
