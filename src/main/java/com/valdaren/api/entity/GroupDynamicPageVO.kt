package com.valdaren.api.entity

/**
 *
 * 功能描述  小组动态列表项
 *
 * @property favorites 动态中收藏数量
 * @property images 图片
 * @property userImg 用户头像
 * @property comments 评论数量
 * @property favoriteFlag 是否收藏
 * @property lastUpdateDate 上次更新时间
 * @property kid 动态ID
 * @property groupKid 小组ID
 * @property topFlag 是否置顶 0：否， 1：是
 * @property title 标题、描述
 * @property userName 发布者名称
 * @property userId 发布者ID
 * @property commentFlag 是否允许评论
 * @property groupName 小组名称
 * @property likeFlag 是否点赞
 * @property userNickName 发布者昵称
 * @property shieldFlag 是否屏蔽
 * @property groupFlag 是否允许发布到小组
 * @property views 浏览数量
 * @property createDate 创建时间
 * @property likes 动态中点赞数量
 */
data class GroupDynamicPageVO(var favorites: Long? = null,

                              var images: String? = null,

                              var userImg: String? = null,

                              var comments: Long? = null,

                              var favoriteFlag: Int? = null,

                              var lastUpdateDate: String? = null,

                              var kid: Long? = null,

                              var groupKid: Long? = null,

                              var topFlag: Int? = null,

                              var title: String? = null,

                              var userName: String? = null,

                              var userId: Long? = null,

                              var commentFlag: Int? = null,

                              var groupName: String? = null,

                              var likeFlag: Int? = null,

                              var userNickName: String? = null,

                              var shieldFlag: Int? = null,

                              var groupFlag: Int? = null,

                              var views: Long? = null,

                              var createDate: String? = null,

                              var likes: Long? = null)
