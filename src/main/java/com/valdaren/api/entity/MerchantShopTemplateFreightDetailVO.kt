package com.valdaren.api.entity

/**
 * 模板邮费详情
 */
data class MerchantShopTemplateFreightDetailVO(

        var templateFreightDTOList: List<MerchantShopTemplateFreightVO>? = null,

        var defaultDTO: MerchantShopTemplateFreightVO? = null
)
