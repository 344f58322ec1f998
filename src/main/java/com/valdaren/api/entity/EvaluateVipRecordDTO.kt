package com.valdaren.api.entity

/**
 * 会员记录对象 EvaluateVipRecordDTO
 */
data class EvaluateVipRecordDTO(

        var packageCodes: String? = null,
        /**记录名称 */
        var recordName: String? = null,
        /**记录类型 */
        var recordType: Int? = null,

        var buyTime: String? = null,
        /**临时标识 */
        var tempFlag: Int? = null,
        /**有效时长 */
        var validTime: Int? = null,
        /**记录代码 */
        var recordCode: String? = null,
        /**用户ID */
        var userId: Long? = null,
        /**时间单位 */
        var timeUnit: String? = null
)
