/*
 * Mutable per-group result holder with four nullable String fields, two Long values and one Int;
 * data class equality compares all seven.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var that defaults to null, so an instance can be built without
 * arguments and filled in field by field.
 */
data class GroupSearchVO (var groupUserCount: Long? = null,
                          var wasJoin: Int? = null,
                          var groupName: String? = null,
                          var groupDescribe: String? = null,
                          var groupUserNickname: String? = null,
                          var kid: Long? = null,
                          var groupImage: String? = null)
