package com.valdaren.api.entity

/**
 * 新增模板邮费
 */
data class MerchantShopTemplateFreightDTO(

        var templateFreightDTOList: List<MerchantShopTemplateFreight>? = null,

        var defaultDTO: MerchantShopTemplateFreight? = null
)
