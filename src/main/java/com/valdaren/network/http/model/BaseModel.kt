package com.valdaren.network.http.model

/**
 * The envelope of every backend reply: code "200" is success, msg says why otherwise.
 */
class BaseModel<T>(var code: String = "", var data: T, var msg: String = "")
