/*
 * Holds a phone and password pair, both nullable strings defaulting to null.
 */
package com.valdaren.api.entity

data class PwdLoginDTO (

        var password: String? = null,
        var phone: String? = null
)
