package com.valdaren.api.entity

/**
 * 擅长领域数据结构
 */

data class TreatScopeNode(
        var imgUrl: String? = null,
        var children: MutableList<TreatScopeNode>? = null,
        var kid: Long? = null,
        var name: String? = null,
        var zoneId: Long? = null,
        var parentKid: Long? = null,
        var id: String? = null,
        var type: Int? = null,
        var value: String? = null,
        var parentId: String? = null
)
