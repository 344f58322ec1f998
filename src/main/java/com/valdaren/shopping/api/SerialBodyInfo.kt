/*
 * Holds one subject's sort, id, name, pic, h5Url and SerialItem products; every field may be null.
 */
package com.valdaren.shopping.api

data class SerialBodyInfo(
    val subjectSort: Int?,
    val subjectId: Long?,
    val subjectName: String?,
    val pic: String?,
    val products: List<SerialItem>?,
    val h5Url: String?
)
