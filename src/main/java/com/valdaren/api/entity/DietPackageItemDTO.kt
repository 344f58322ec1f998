/*
 * One package item with product and SKU ids and a nullable list of SKU info entries.
 */
package com.valdaren.api.entity

data class DietPackageItemDTO(
        var productId: Long? = null,
        var mainPic: String? = null,
        var remark: String? = null,
        var productName: String? = null,
        var skuId: Long? = null,
        var skuinfo: List<DietPackageItemSkuInfoDTO>? = null
)
