/*
 * Holds reportKid, type and a mutable list of CompareUnitTpl entries, each field null by default.
 */
package com.valdaren.api.entity

data class CompareUnitDTO(
    var reportKid: Long? = null,
    var tpls: MutableList<CompareUnitTpl>? = null,
    var type: Int? = null
)
