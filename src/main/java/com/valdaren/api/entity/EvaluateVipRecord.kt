package com.valdaren.api.entity

/**
 * 会员记录对象 EvaluateVipRecord
 */
data class EvaluateVipRecord(
        /**创建者 */
        var createUserId: Long? = null,
        /**最后更新时间 */
        var lastUpdateDate: String? = null,
        /**最后修改人 */
        var lastUpdateUserId: Long? = null,
        /**记录名称 */
        var recordName: String? = null,
        /**记录类型 */
        var recordType: Int? = null,
        /**主键 */
        var kid: Long? = null,
        /**临时标识 */
        var tempFlag: Int? = null,
        /**父记录主键 */
        var parentKid: Long? = null,
        /**生效时间 */
        var beginTime: String? = null,
        /**结束时间 */
        var endTime: String? = null,
        /**记录代码 */
        var recordCode: String? = null,
        /**创建时间 */
        var createDate: String? = null
)
