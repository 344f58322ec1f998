/*
 * Mutable captcha result holder; every field is nullable and defaults to null.
 */
package com.valdaren.verify.model

data class CaptchaResultData(
    var attachId: String? = null,
    var deviceType: String? = null,
    var path: String? = null,
    var serviceName: String? = null,
    var trailPoints: List<TrailPoint>? = null
)
