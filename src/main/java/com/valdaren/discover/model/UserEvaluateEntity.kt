/*
 * Data class wrapping one mutable evaluate flag, compared and copied by value.
 */
package com.valdaren.discover.model

data class UserEvaluateEntity(
    /**
     * evaluate : false
     */
    var evaluate: Boolean = false
)
