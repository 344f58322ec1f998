/*
 * Holds a mutable scheme record tied to a user, with optional identifiers, audit fields, nutrition
 * figures and body measurements.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so UserScheme() builds an empty record, and the
 * data-class equals and hashCode cover all fifteen properties.
 */
data class UserScheme(
    var inputFlag: Int? = null,
    var schemeCode: String? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var schemeName: String? = null,
    var weight: Double? = null,
    var userId: Long? = null,
    var planFlag: Int? = null,
    var kcal: Double? = null,
    var protein: Double? = null,
    var planId: Long? = null,
    var createDate: String? = null,
    var height: Double? = null
)
