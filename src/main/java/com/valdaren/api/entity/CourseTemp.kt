/*
 * Holds one course record as a mutable data class whose properties are all nullable and default to
 * null, so a caller can create an empty instance and fill in fields one at a time.
 */
package com.valdaren.api.entity

/**
 * Dates and times are stored as plain strings and flags as nullable Ints. Nothing here validates
 * or checks ranges, so callers must handle nulls themselves. The generated equals, hashCode and
 * copy cover every property.
 */
data class CourseTemp(
	    var  courseType: Int?= null,
	    var  createUserId: Long?= null,  //创建人id
	    var  subTheme: String?= null,  //副主题
	    var  lastUpdateDate: String?= null,  //最后更新时间
	    var  kid: Long?= null,  //主键
	    var  recommandFlag: Int?= null,
	    var  delFlag: Int?= null,
	    var  recommendGoodsIds: String?= null,  //推荐商品
	    var  sectionCount: Int?= null,  //课节数量
	    var  coursePrice: Double?= null,  //价格
	    var  publicityCover: String?= null,  //转发封面
	    var  startTime: String?= null,  //开课时间
	    var  theme: String?= null,  //主题
	    var  cooperationId: Long?= null,  //合作机构id
	    var  introduction: String?= null,  //简介
	    var  createDate: String?= null,  //创建时间
	    var  courseTag: String?= null,  //标签
	    var  lastUpdateUserId: Long?= null,  //最后更新人id
	    var  coverPhoto: String?= null,  //封面照片
	    var  lecturer: Long?= null,  //讲师id
	    var  completed: Int?= null,
	    var  hotFlag: Int?= null,
	    var  sortNo: Int?= null,  //排序序号
	    var  courseStatus: Int?= null,
	    var  shelveFlag: Int?= null,
	    var  endTime: String?= null,  //结课时间
        var  baseColor:String?= null,
		var  category:String?= null
)
