package com.valdaren.api.entity

import java.io.Serializable

/***
 * 专区
 */
data class SpecialZoneVO(
    var gotoImg: String? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,

    var kid: Long? = null,
    var titleWordArt: String? = null,
    var guideImg: String? = null,

    var zoneImg: String? = null,
    var classifyPrice: EvaluateClassifyPriceItemValidVO? = null,
    var delFlag: Int? = null,

    var questionaryId: Long? = null,
    var selects: List<SpecialZoneSelectItemVO>? = null,
    var sortNo: Int? = null,

    var zoneIntroduction: String? = null,
    var merchantId: Long? = null,
    var shelveFlag: Int? = null,
    var circleId: Long? = null,

    var questionaryName: String? = null,
    var viewCount: Long? = null,
    var zoneName: String? = null,
    var gotoType: Int? = null,

    var questionaryCode: String? = null,
    var createDate: String? = null): Serializable{

}
