package com.valdaren.api.entity

data class TodoConfirmDto(
    var ext: String? = null,
    var relationType: String? = null,
    var todoKid: Long? = null,
    var processorId: String? = null,
    var creatorType: String? = null,
    var processorType: String? = null,
    var creatorId: String? = null,
    var relationId: String? = null,
    var channelCode: String? = null
)
