/*
 * Groups a package's display fields with nested item DTOs; items defaults to null, not an empty
 * list.
 */
package com.valdaren.api.entity

data class DietPackageDTO(
        var titleName: String? = null,
        var kid: Long? = null,
        var description: String? = null,
        var mainPic: String? = null,
        var delFlag: Int? = null,
        var items: List<DietPackageItemDTO>? = null
)
