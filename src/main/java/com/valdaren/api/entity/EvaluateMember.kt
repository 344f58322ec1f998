package com.valdaren.api.entity

/**就诊人
 * @param birthday 出生日期
 * @param addressCode 地址编号
 * @param labourLevel 劳动等级
 * @param ownFlag 是否本人
 * @param createUserId 创建人id
 * @param gender 性别
 * @param lastUpdateDate 最后更新日期
 * @param lastUpdateUserId 最后更新者id
 * @param userPhone 手机号
 * @param allergy 过敏标识
 * @param history 就诊人历史
 * @param delFlag 删除标记
 * @param userName 就诊人姓名
 * @param addressName 居住地
 * @param createDate 创建日期
 */
data class EvaluateMember(
    var birthday: String? = null,
    var addressCode: String? = null,
    var labourLevel: Int? = null,
    var ownFlag: Int? = null,
    var createUserId: Long? = null,
    var gender: Int? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var userPhone: String? = null,
    var allergy: Int? = null,
    var history: Int? = null,
    var delFlag: Int? = null,
    var userName: String? = null,
    var addressName: String? = null,
    var createDate: String? = null
)
