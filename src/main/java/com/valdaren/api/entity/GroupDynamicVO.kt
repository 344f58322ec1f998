package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so the class can be built with no arguments and an
 * absent field stays null rather than zero or false. Flags are Int codes, not booleans.
 * commentFlag is inverted, with 0 meaning comments are on, and groupFlag uses 1 and 2. Dates stay
 * unparsed strings.
 */
data class GroupDynamicVO(
    /**
     * 收藏数
     */
    var favorites: Long? = null,
    /**
     * 创建人ID
     */
    var createUserId: Long? = null,
    /**
     * 用户头像
     */
    var userImg: String? = null,
    /**
     * 是否属于当前群成员, 0 非 , 1 是
     */
    var inGroupFlag: Int? = null,
    /**
     * 最近更新时间
     */
    var lastUpdateDate: String? = null,
    /**
     * 主键
     */
    var kid: Long? = null,
    /**
     * 是否删除， 0否， 1删除
     */
    var delFlag: Int? = null,
    /**
     * 动态标题
     */
    var title: String? = null,
    /**
     * 内容
     */
    var content: String? = null,
    /**
     * 当前用户是否点赞， 0否1是
     */
    var likeFlag: Int? = null,
    /**
     * 当前用户是否已经关注 0否 1 是
     */
    var followFlag: Int? = null,
    /**
     * 用户昵称
     */
    var userNickName: String? = null,
    /**
     * 屏蔽标记， 0 没屏蔽， 1屏蔽
     */
    var shieldFlag: Int? = null,
    /**
     * 所属群organiKid的返回标记码:1:不允许所有人查看publicFlag,2:允许所有人查看
     */
    var groupFlag: Int? = null,
    /**
     * 查看数
     */
    var views: Long? = null,
    /**
     * 创建时间
     */
    var createDate: String? = null,
    /**
     * 喜欢数
     */
    var likes: Long? = null,
    /**
     * 动态图片
     */
    var images: String? = null,
    /**
     * 评论数
     */
    var comments: Long? = null,
    /**
     * 当前用户是否收藏， 0否1是
     */
    var favoriteFlag: Int? = null,
    /**
     * 最近更新人ID
     */
    var lastUpdateUserId: Long? = null,
    /**
     * 群ID
     */
    var groupKid: Long? = null,
    /**
     * 是否置顶动态， 0否， 1置顶
     */
    var topFlag: Int? = null,
    /**
     * 用户名
     */
    var userName: String? = null,
    /**
     * 用户ID
     */
    var userId: Long? = null,
    /**
     * 热门动态标识  0 非 ，  1  是
     */
    var hotFlag: Int? = null,
    /**
     * 评论开关 : 0 开 , 1 关
     */
    var commentFlag: Int? = null,
    /**
     * 动态内容
     */
    var texts: String? = null
)
