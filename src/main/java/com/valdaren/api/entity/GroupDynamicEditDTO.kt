package com.valdaren.api.entity

/**
 *
 * 功能描述 修改配置信息
 *
 * @property kid 动态ID
 * @property groupKid 小组ID
 * @property topFlag 是否置顶 0：否， 1：是
 * @property delFlag 是否删除 0：否， 1：是
 * @property shieldFlag 是否屏蔽 0：否， 1：是
 * @property hotFlag 是否热门 0：否， 1：是
 */
data class GroupDynamicEditDTO(var kid: Long? = null,

                               var groupKid: Long? = null,

                               var topFlag: Int? = null,

                               var delFlag: Int? = null,

                               var shieldFlag: Int? = null,

                               var hotFlag: Int? = null)
