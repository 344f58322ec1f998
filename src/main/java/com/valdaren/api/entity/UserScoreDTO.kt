/*
 * Carries one score record with three integer scores, content text, images and a nullable list of
 * ScoreBindDTO entries.
 */
package com.valdaren.api.entity

/**
 * Each of its nineteen properties is a nullable var defaulting to null, so a no-argument
 * construction leaves every field unset.
 */
data class UserScoreDTO(
    var createUserId: Long?= null,
    var scoreImgs:String ?= null,
    var bindDTOS: List<ScoreBindDTO>?= null,
    var lastUpdateDate: String?= null,
    var lastUpdateUserId: Long?= null,
    var kid: Long?= null,
    var userAvatar: String?= null,
    var groupKid: Long?= null,
    var del: Int?= null,
    var scoreThree:Int ?= null,
    var userName: String?= null,
    var userId: Long?= null,
    var sourceKid: Long?= null,
    var scoreContent:String ?= null,
    var scoreTwo:Int ?= null,
    var anonymous: Int?= null,
    var scoreOne:Int ?= null,
    var createDate: String?= null,
    var status: Int?= null

    )
