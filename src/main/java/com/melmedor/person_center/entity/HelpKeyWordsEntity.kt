/*
 * Holds one help keyword record as mutable nullable properties, each defaulting to null, so the
 * class can be built with no arguments.
 */
package com.melmedor.person_center.entity

/**
 * As a data class, equals and hashCode compare all seventeen properties, including the untyped id.
 */
data class HelpKeyWordsEntity(
    var basicIssue: String? = null,
    var contentStatus: Int? = null,
    var createDate: String? = null,
    var createUserId: Int? = null,
    var delFlag: Int? = null,
    var description: String? = null,
    var dietaryNutrition: String? = null,
    var diseasePrevention: String? = null,
    var id: Any? = null,
    var kid: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var libraryCode: String? = null,
    var libraryName: String? = null,
    var other: String? = null,
    var recommendFlag: Int? = null,
    var tag: String? = null
)
