/*
 * Holds a user's resource application: applicant, phone, remark, attachment data, status and
 * review note, alongside paging fields and a start and end time.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so callers fill only the fields they need.
 */
data class UserResourceDTO(
    var createUserId: Long?=null,
    var lastUpdateDate: String?=null,
    var lastUpdateUserId: Long?=null,
    /**
     * 主键
     */
    var kid: Long?=null,
    /** 附件Url */
    var anne: String?=null,
    var pageSize: Int?=null,
    /** 申请说明 */
    var remark: String?=null,
    /** 用户名 */
    var userName: String?=null,
    /** 用户id */
    var userId: Long?=null,
    var annexDto: UserResourceAnnex?=null,
    /** 状态 */
    var resourceStatus: Int?=null,
    /** 联系电话 */
    var phone: String?=null,
    var pageNo: Int?=null,
    var startTime: String?=null,
    /** 审核说明 */
    var detail: String?=null,
    var endTime: String?=null,
    /** 附件数据 */
    var annex: String?=null,
    var createDate: String?=null
)
