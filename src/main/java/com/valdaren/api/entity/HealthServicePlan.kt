package com.valdaren.api.entity

/***
 * 健康服务方案实体类
 */
data class HealthServicePlan(
    /**
     * 创建者kid
     */
    var createUserId:Long? = null,
    /**
     * 服务类型
     */
    var planType:Int? = null,
    /**
     * 最后修改时间
     */
    var lastUpdateDate:String? = null,
    /**
     * 最后修改人id
     */
    var lastUpdateUserId:Long? = null,
    /**
     * kid
     */
    var kid:Long? = null,
    /**
     * 描述
     */
    var description:String? = null,
    /**
     * 当前方案状态
     */
    var planStatus:Int? = null,
    var needOrderId:Long? = null,
    /**
     * 是否删除
     */
    var delFlag:Int? = null,
    /**
     * 标题
     */
    var title:String? = null,
    /**
     * 上架标记
     */
    var shelveFlag:Int? = null,
    /**
     * 审核备注信息
     */
    var auditDesc:String? = null,
    /**
     * 创建日期
     */
    var createDate:String? = null
)
