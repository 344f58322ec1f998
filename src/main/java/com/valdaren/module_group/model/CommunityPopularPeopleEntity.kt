package com.valdaren.module_group.model

/**
 * Unlike the other models this is not Serializable. The followStatus values are listed below the
 * parameters.
 */
data class CommunityPopularPeopleEntity(
    var circleName: String? = null,//小组名称
    var domain: String? = null,//个人title,对应接口userTitle字段
    var followStatus: Int? = null,//关系聚集
    var sum: Int? = 0,//相似数量
    var userId: Long? = null, //用户ID
    var userImg: String? = null, //头像地址
    var userName: String? = null,//用户名
    var ifLecturer: Int? = 0, //是否讲师 0：否 1：是
    /**
     * 	关注关系：1- 互相关注 2- 被关注 3-已关注 4-取关 5-互相取关 6-仅粉丝
     */
) {
}
