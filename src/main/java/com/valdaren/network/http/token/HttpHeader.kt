/*
 * Holds the header values TokenCache hands out; toMap lists them in declaration order under their
 * field names, and HttpClient sends only those neither null nor empty, so a new instance with its
 * empty defaults sends none of these headers.
 */
package com.valdaren.network.http.token

/**
 * The per-user and per-device values sent as request headers, each under its field name.
 */
class HttpHeader() {
    var appVersion: String? = ""
    var devId: String? = ""
    var devType: String? = ""
    var ditchCode: String? = ""
    var ip: String? = ""
    var refreshToken: String? = ""
    var tenantId: String? = ""
    var token: String? = ""
    var userId: String? = ""

    constructor(token: String?, refreshToken: String?) : this() {
        this.token = token
        this.refreshToken = refreshToken
    }

    fun toMap(): Map<String, String?> = linkedMapOf(
            "appVersion" to appVersion, "devId" to devId, "devType" to devType, "ditchCode" to ditchCode,
            "ip" to ip, "refreshToken" to refreshToken, "tenantId" to tenantId, "token" to token, "userId" to userId)
}
