/*
 * Holds one page of topic entities with page number and size, all nullable and null by default.
 */
package com.valdaren.module_group.model

import java.util.ArrayList

data class CommunityTopicModel (
    var entities: ArrayList<CommunityTopicEntity>? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
)
