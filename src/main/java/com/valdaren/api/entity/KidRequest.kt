/*
 * Carries a nullable string payload and a nullable Long kid, and both default to null.
 */
package com.valdaren.api.entity

data class KidRequest<T> (

    var data: String? = null,
    var kid: Long? = null)
