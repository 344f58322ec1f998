/*
 * Pairs a nullable count with a nullable list of GroupEntity, and stays serializable as a whole.
 */
package com.valdaren.module_group.model

import java.io.Serializable

data class GroupModel(var count: Int?,
                      var groupList: List<GroupEntity>?) : Serializable
