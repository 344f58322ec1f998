package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so the class has a no-argument constructor and
 * unset counts stay null, not zero. Flags are integer codes and dates are unparsed strings.
 */
data class GroupDynamicSearchVO(

        //收藏数量
        var favorites: Long?=null,
        //图片
        var images: String?=null,
        //头像
        var userImg: String?=null,
        //评论数量
        var comments: Long?=null,
        //收藏状态
        var favoriteFlag: Int?=null,
        //最后更新时间
        var lastUpdateDate: String?=null,
        var kid: Long?=null,
        //动态圈子ID
        var groupKid: Long?=null,
        //是否置顶 0:否 1:是
        var topFlag: Int?=null,
        //内容
        var title: String?=null,
        //用户名
        var userName: String?=null,
        var userId: Long?=null,
        //评论状态 0:未评论 1:已评论
        var commentFlag: Int?=null,
        //圈子名称
        var groupName: String?=null,
        //点赞状态 0:未点赞 1:已点赞
        var likeFlag: Int?=null,
        var userNickName: String?=null,
        //加入状态 0:为关注 1:已关注 2:已加入
        var groupFlag: Int?=null,
        var views: Long?=null,
        var createDate: String?=null,
        var likes: Long?=null

)
