/*
 * Holds one record of zone and display fields as a mutable data carrier whose every property is
 * nullable and starts as null, so a partly filled instance is valid.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode and copy cover all nineteen constructor properties, including the nested
 * classifyPrice object.
 */
data class SpecialZoneSelectVO(var createUserId: Long? = null,var lastUpdateDate: String? = null,var lastUpdateUserId: Long? = null,var kid: Long? = null,var coverPhoto: String? = null,var topCoverPhoto: String? = null,var topFlag: Int? = null,var classifyPrice: EvaluateClassifyPriceItemValidVO? = null,var delFlag: Int? = null,var title: String? = null,var sortNo: Int? = null,var detailImg: String? = null,var gotoSource: String? = null,var transferType: Int? = null,var zoneId: Long? = null,var zoneName: String? = null,var gotoType: Int? = null,var createDate: String? = null,var statusFlag: Int? = null)
