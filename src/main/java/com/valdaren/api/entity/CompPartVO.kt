package com.valdaren.api.entity

/**
 * 成分表VO
 *
 */

data class CompPartVO(
        var normalUnit: String? = null,
        var percentage: Int? = null,
        var name: String? = null,
        var normalValue: String? = null
)
