/*
 * Turns any Throwable into a BaseException whose enum, message and code all come from one
 * ErrorEnums entry. A token failure also posts an EventBusTokenLose event before mapping. The
 * extension form calls the same function; its JVM name is changed so it does not clash with the
 * top-level one.
 */
package com.valdaren.module_core.common.exception

import com.valdaren.network.http.EventBusTokenLose
import com.valdaren.network.http.token.TokenIllegalStateException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import org.greenrobot.eventbus.EventBus

fun handleError(e: Throwable): BaseException {
    val baseException = BaseException()
    // Branches are tried in order, and any type not matched above falls to ERROR_UNKNOWN.
    val errorEnums = when (e) {
        is UnknownHostException -> ErrorEnums.ERROR_SOCKET
        is SocketTimeoutException -> ErrorEnums.ERROR_SOCKET_TIMEOUT
        is TokenIllegalStateException -> {
            EventBus.getDefault().post(EventBusTokenLose())
            ErrorEnums.ERROR_TOKEN_ILLEGAL
        }
        is NoSuchElementException -> ErrorEnums.ERROR_DATA_NULL
        else -> {
            ErrorEnums.ERROR_UNKNOWN
        }
    }
    baseException.error_enum = errorEnums
    baseException.error_msg = baseException.error_enum!!.msg
    baseException.error_code = baseException.error_enum!!.code.toString()
    return baseException
}

fun showErrorMsg(e: BaseException) {
}

/** The call form `e.handleError()`. */
@JvmName("handleErrorOf")
fun Throwable.handleError(): BaseException = handleError(this)
