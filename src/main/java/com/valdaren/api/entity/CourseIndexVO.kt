package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so an instance can be built without arguments and
 * missing values stay null, not zero.
 */
data class CourseIndexVO(
    var courseType: Int?=null, // 课程类型
    var subTheme: String?=null, // 子主题，标签，分类
    var buyFlag:Int?=null, // 是否购买标识
    var kid: Long? = null, // id
    var coverPhoto:String?=null,// 封面图
    var completed:Int?=null,// 是否完结
    var sort:Int?=null,// 排序
    var commentCount: Long? = null, // 评论数
    var lecturerId:Long?=null,// 讲师Id
    var totalLession:Int?=null,// 总共多少课
    var lecturerName:String?=null,// 讲师名字
    var lecturerUnit: String? = null, // 讲师头衔
    var coursePrice: Double? = null, // 课程价格
    var lecturerIconImg: String? = null, // 讲师头像
    var theme:String?=null,// 主题
    var viewCount: Long? = null, // 浏览数
)
