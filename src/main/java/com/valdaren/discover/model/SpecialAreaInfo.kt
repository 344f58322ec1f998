/*
 * Carries one special zone's data: name, images, introduction, a linked questionnaire, price,
 * selectable entries and creation and update fields.
 */
package com.valdaren.discover.model

/**
 * No property has a default, so each must be passed, and id and viewCount are typed Any?.
 */
data class SpecialAreaInfo(
    var circleId: Long?,
    var classifyPrice: ClassifyPrice?,
    var createDate: String?,
    var createUserId: Long?,
    var delFlag: Int?,
    var guideImg: String?,
    var id: Any?,
    var kid: Long?,
    var lastUpdateDate: String?,
    var lastUpdateUserId: Long?,
    var questionaryCode: String?,
    var questionaryId: Long?,
    var questionaryName: String?,
    var selects: List<SelectEntity>?,
    var shelveFlag: Int?,
    var sortNo: Int?,
    var viewCount: Any?,
    var zoneImg: String?,
    var zoneName: String?,
    var titleWordArt: String?,
    var zoneIntroduction: String?
)
