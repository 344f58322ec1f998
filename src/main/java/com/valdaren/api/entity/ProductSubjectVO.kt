/*
 * Describes one subject: its id, name, sort value, picture, H5 url and nullable product list, with
 * every field defaulting to null.
 */
package com.valdaren.api.entity

data class ProductSubjectVO(
        var h5Url: String? = null,
        var subjectSort: Int? = null,
        var pic: String? = null,
        var subjectId: Long? = null,
        var products: List<ProductSubjectProductVO>? = null,
        var subjectName: String? = null
)
