/*
 * Pairs a news item with a shield flag that defaults to 0.
 */
package com.valdaren.module_common.entity

import com.valdaren.api.entity.NewsInfoVO

data class ResourceData(
    var newsInfoVO: NewsInfoVO? = null,
    var shieldFlag: Int? = 0
)
