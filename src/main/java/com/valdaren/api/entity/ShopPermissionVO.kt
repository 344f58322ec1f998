package com.valdaren.api.entity

/**
 *
 * Description: 门店列表权限返回结果
 *
 */
data class ShopPermissionVO(
        /**
         * 门店头像
         */
        var shopLogo: String? = null,
        /**
         * 门店kid
         */
        var kid: Long? = null,
        /**
         * 门店名称
         */
        var shopName: String? = null,
        /**
         * 所属公司ID
         */
        var enterpriseId: Long? = null,
        /**
         * 权限码集合
         */
        var permissionCodes: List<String>? = null

)
