/*
 * Holds one SKU's id, picture and spec text, each nullable and null by default.
 */
package com.valdaren.api.entity

data class DietPackageItemSkuInfoDTO(
        var kid: Long? = null,
        var pic: String? = null,
        var spec: String? = null
)
