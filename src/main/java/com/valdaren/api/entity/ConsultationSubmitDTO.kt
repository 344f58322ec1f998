/*
 * Bundles a consultation submission: dietitian id, condition text, recordType, a nested
 * DiseaseInfoDTO, memberKid and priceId, all null by default.
 */
package com.valdaren.api.entity

data class ConsultationSubmitDTO(
    // 医生/营养师id
    var dietitianId : Long? = null,
    //病情描述
    var conditionings : String? = null,
    // 类型
    var recordType : Int? = null,
    // 个人基本信息
    var diseaseInfoDTO :  DiseaseInfoDTO? = null,
    //会员kid
    var memberKid : Long? = null,
    //服务类型价格Id
    var priceId : Long? = null
)
