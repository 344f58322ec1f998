package com.valdaren.api.entity

//有效投保单校验返回
data class TKValidFrontDTO(
        var end_date: String? = null,
        var amount: String? = null,
        var payType: String? = null,
        var premium: String? = null,
        var insured: TKInsured? = null,
        /** 用户上传的社保证扫描件  */
        var social: String? = null,

        var annualPayment: String? = null,

        var product_id: String? = null,
        var applicant: TKApplicant? = null,
        var insure_date: String? = null,
        var start_date: String? = null
)
