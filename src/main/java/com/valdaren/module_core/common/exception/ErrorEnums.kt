package com.valdaren.module_core.common.exception

/**
 * The error kinds handleError maps throwables to, with the text shown to the user.
 */
enum class ErrorEnums(val code: Int, val msg: String) {
    ERROR_SOCKET(1001, "网络连接失败，请检查网络"),
    ERROR_SOCKET_TIMEOUT(1002, "网络连接超时，请稍后重试"),
    ERROR_TOKEN_ILLEGAL(1003, "登录已失效，请重新登录"),
    ERROR_DATA_NULL(1004, "暂无数据"),
    ERROR_UNKNOWN(1005, "未知错误")
}
