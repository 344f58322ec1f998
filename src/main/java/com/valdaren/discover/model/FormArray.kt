/*
 * Describes a form field by code, name and type; each instance gets its own default Input and
 * Validate.
 */
package com.valdaren.discover.model

data class FormArray(
        var formCode: String? = "",
        var formName: String? = "",
        var formType: String? = "",
        var input: Input? = Input(),
        var validate: Validate? = Validate()
)
