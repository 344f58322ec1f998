/*
 * Holds one cooking video record as a plain data holder with no logic of its own. Every property
 * is a nullable var defaulting to null, so an instance can be created empty and filled in field by
 * field.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode, toString and copy cover all constructor properties, and they are mutable, so
 * changing one after the instance is stored in a hash set or map key changes its hash. Flags stay
 * Int and dates stay String, so no value or format is checked here.
 */
data class CookingEsInfo(var recommendFlag: Int? = null,//推荐标记
                         var coverImg: String? = null,//封面图片
                         var lastUpdateDate: String? = null,//最后修改时间
                         var shaveFlag: Int? = null,//删除标记
                         var adUrl: String? = null,//广告链接
                         var merits: String? = null,//功效
                         var sort: Int? = null,
                         var title: String? = null,//菜肴名称
                         var type: Int? = null,//视频类型
                         var hotFlag: Int? = null,//热门标记
                         var tags: String? = null,//标签
                         var duration: Int? = null,//视频时长
                         var commentsNumber: Long? = null,//评论数量
                         var classifyKid: Long? = null,//烹饪分类ID
                         var resourceUrl: String? = null,//视频资源url
                         var foodKid: Long? = null,//食材主键id
                         var startTime: String? = null,//上架时间
                         var step: String? = null,//烹饪步骤
                         var endTime: String? = null,//下架时间
                         var id: Long? = null,//主键id
                         var createDate: String? = null//创建时间
)
