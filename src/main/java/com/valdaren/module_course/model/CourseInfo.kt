/*
 * Holds the details of one course, including its price and VIP price, status flags, lecturer,
 * counts, linked product and shop, and lists of entries, recommended courses and recommended
 * products. Every property has a default, so an instance can be built empty and filled in later.
 * Java serialization of an instance also serializes its nested lists and objects.
 */
package com.valdaren.module_course.model

import com.valdaren.api.entity.ProductCooperationVO
import java.io.Serializable

/**
 * Most nullable properties start with a non-null default, but vipPrice, joinVip, id, user and
 * productInfo start as null. joinCount, kid and buyFlag cannot be null. The generated equals and
 * hashCode read these mutable vars, so changing one alters the hash of an instance already stored
 * in a hash set or map.
 */
data class CourseInfo(
    var baseColor: String? = "",
    var category: String? = "",
    var commentCount: Long? = 0L,
    var completed: Int? = 0,
    var coursePrice: Double? = 0.0,
    /**VIP 价格**/
    var vipPrice: Double? = null,
    var joinVip: Boolean? = null,
    var courseStatus: Int? = 0,
    var courseType: Int? = 0,
    var coverPhoto: String? = "",
    var createDate: String? = "",
    var createUserId: Long? = 0L,
    var delFlag: Int? = 0,
    var endTime: String? = "",
    var entities: List<CourseInfoEntity> = listOf(),
    var recommendCourses: List<CourseClassifyEntity> = listOf(),
    var recommendProducts: List<ShopInfo> = listOf(),
    var favoriteCount: Long? = 0,
    var hasPaid: Int? = 0,
    var hotFlag: Int? = 0,
    var id: Long? = null,
    var introduction: String? = "",
    var joinCount: Long = 0,
    var kid: Long = 0,
    var lastUpdateDate: String? = "",
    var lastUpdateUserId: Long? = 0L,
    var lecturer: Long? = 0L,
    var recommandFlag: Int? = 0,
    var shelveFlag: Int? = 0,
    var startTime: String? = "",
    var theme: String? = "",
    var user: UserInfo? = null,
    var watchingCount: Long? = 0L,
    var sectionCount: Int? = 0,
    // 是否购买了本课程(true 表示购买了)
    var buyFlag: Boolean = false,
    var merchantId: Long?=0L,
    var productKid: Long?=0L,  //绑定的产品ID
    var eshopFlag:Int?=0,  //电商开关
    var shopName:String? = "",  //课程专营店
    var productInfo: ProductCooperationVO?=null

) : Serializable{


}
