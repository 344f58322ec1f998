/*
 * Carries a dynamicCode and formCode pair, both null until assigned.
 */
package com.valdaren.api.entity

data class NextForm(
    var dynamicCode: String? = null,
    var formCode: String? = null
)
