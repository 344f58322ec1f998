/*
 * Carries a merchant's id, picture and name, plus a list of HealthServicePlanDetailVO entries
 * parameterized with ProductSkuSimpleVO; every field is nullable.
 */
package com.valdaren.api.entity

data class ProductMerchantVO(
     var merchantId: Long? = null,
     var merchantPic: String? = null,
     var productList: List<HealthServicePlanDetailVO<ProductSkuSimpleVO>>? = null,
     var merchantName: String? = null
)
