package com.valdaren.network.http.token

/**
 * The backend refused the login token (code "1000"); the user has to log in again.
 */
class TokenIllegalStateException(msg: String?, val code: String?) : IllegalStateException(msg)
