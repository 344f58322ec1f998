/*
 * Holds a key, a name, exact and condition values and a CompareData range, all null by default.
 */
package com.valdaren.api.entity

data class CompareUnitTpl(
    var exactValue: String? = null,
    var name: String? = null,
    var conditionValue: String? = null,
    var compareRange: CompareData? = null,
    var key: String? = null
)
