/*
 * Holds a node type string plus nullable yes/no flags describing a node's kind; every field
 * defaults to null, so an unset flag stays distinct from false.
 */
package com.valdaren.api.entity

/**
 * As a data class, two instances are equal only when all nineteen fields match, and copy can
 * change single flags.
 */
data class ObjectNode(
    var integralNumber: Boolean? = null,
    var double: Boolean? = null,
    var valueNode: Boolean? = null,
    var bigInteger: Boolean? = null,
    var floatingPointNumber: Boolean? = null,
    var float: Boolean? = null,
    var nodeType: String? = null,
    var int: Boolean? = null,
    var long: Boolean? = null,
    var textual: Boolean? = null,
    var missingNode: Boolean? = null,
    var pojo: Boolean? = null,
    var number: Boolean? = null,
    var boolean: Boolean? = null,
    var array: Boolean? = null,
    var binary: Boolean? = null,
    var containerNode: Boolean? = null,
    var short: Boolean? = null,
    var bigDecimal: Boolean? = null
)
