/*
 * Exception with a code, message and optional ErrorEnums; the one-string constructor sets only the
 * message.
 */
package com.valdaren.module_core.common.exception

class BaseException(var error_code: String = "",
                    var error_msg: String = "",
                    var error_enum: ErrorEnums?=null) : Exception() {
    constructor(msg: String) : this(error_msg = msg)
}
