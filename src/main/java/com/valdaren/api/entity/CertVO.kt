/*
 * Holds a certificate's numeric type, name and picture strings; every field defaults to null.
 */
package com.valdaren.api.entity

data class CertVO(
    var certType: Int? = null,
    var certName: String? = null,
    var certPic: List<String?>? = null
)
