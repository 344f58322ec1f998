/*
 * Holds a nullable string-to-string map and a status code that defaults to 500.
 */
package com.valdaren.verify.model

import java.util.HashMap

data class CaptchaResponse(
    var data: HashMap<String, String>? = null,
    var code: Int = 500
)
