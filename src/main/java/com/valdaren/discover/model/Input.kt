/*
 * Holds nullable text fields and an OptionArray list, each defaulting to empty rather than null.
 */
package com.valdaren.discover.model

data class Input(
    var description: String? = "",
    var optionArray: List<OptionArray>? = emptyList(),
    var placeholder: String? = "",
    var prefix: String? = "",
    var suffix: String? = "",
    var title: String? = ""
)
