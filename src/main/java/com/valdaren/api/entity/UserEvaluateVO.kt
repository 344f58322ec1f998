/*
 * Wraps a single nullable evaluate flag, which is null unless set.
 */
package com.valdaren.api.entity

data class UserEvaluateVO(
    var evaluate: Boolean? = null
)
