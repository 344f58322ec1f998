/*
 * Carries the fields of a consultation submission, including a nested DiseaseInfoDTO. Every
 * property is nullable, mutable and defaults to null, so an instance can be created empty and
 * filled later.
 */
package com.valdaren.api.entity

data class ConsultationSubmitVO constructor(
        var recordId: Long? = null,
        var dietitianId: Long? = null,
        var createUserId: Long? = null,
        var conditionings: String? = null,
        var recordType: Int? = null,
        var diseaseInfoDTO: DiseaseInfoDTO? = null,
        var sessionId:String? = null,

        var memberKid: Long? = null,
        var priceId: Long? = null
)
