package com.valdaren.verify.model

/** The captcha service's reply envelope {code, data, msg}; code 200 is success. */
class LzyResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
