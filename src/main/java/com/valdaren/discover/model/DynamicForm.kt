/*
 * Holds a form's array, expression string, code, name, refer flag, statement and version, each
 * nullable and null by default.
 */
package com.valdaren.discover.model

data class DynamicForm(
    var formArray: List<FormArray>? = null,
    var applicableExpr: String? = null,
    var dynamicCode: String? = null,
    var dynamicName: String? = null,
    var referFlag: Int? = null,
    var statement: Statement? = null,
    var version: Int? = null
)
