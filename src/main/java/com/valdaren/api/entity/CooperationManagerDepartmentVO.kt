package com.valdaren.api.entity

/**
 * 企业组织VO
 */
data class CooperationManagerDepartmentVO(
    var createUserId: Long? = null,//创建人
    var userCount: Int? = null,//员工数
    var lastUpdateDate: String? = null,//修改时间
    var lastUpdateUserId: Long? = null,//修改人
    var kid: Long? = null,//id
    var name: String? = null,//部门名称
    var tenantId: String? = null,//租户id
    var cooperationId: Long? = null,//企业id
    var delFlag: Int? = null,//是否删除
    var remarks: String? = null,//其他
    var createDate: String? = null, //创建时间
    var status: Int? = null,//是否禁用
)
