/*
 * Has the same nullable fields as SerialBodyInfo: one subject with its SerialItem products.
 */
package com.valdaren.shopping.api

data class SerialInfo(
    val subjectSort: Int?,
    val subjectId: Long?,
    val subjectName: String?,
    val pic: String?,
    val products: List<SerialItem>?,
    val h5Url: String?
)
