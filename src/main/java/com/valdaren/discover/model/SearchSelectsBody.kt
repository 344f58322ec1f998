/*
 * Paged search request by title and zone, with every field required.
 */
package com.valdaren.discover.model

import java.io.Serializable

data class SearchSelectsBody(
        var pageNo: Int,
        var pageSize: Int,
        var title: String,
        var zoneId: Long
): Serializable
