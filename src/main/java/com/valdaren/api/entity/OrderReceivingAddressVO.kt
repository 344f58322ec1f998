package com.valdaren.api.entity

/**
 *
 * Description: 收货地址实体
 */
data class OrderReceivingAddressVO(
    /**
     * 详细地址
     */
    var receivingAddresDetail: String? = null,
    /**
     * 区县
     */
    var receivingCounty: String? = null,
    /**
     * 收货人
     */
    var receivingName: String? = null,
    /**
     * 是否为默认收货地址
     */
    var defaultFlag: Int? = null,
    /**
     * 收货地址id
     */
    var kid: Long? = null,
    /**
     * 城市
     */
    var receivingCityText: String? = null,
    /**
     * 邮编
     */
    var postCode: String? = null,
    /**
     * 城市
     */
    var receivingCity: String? = null,
    /**
     * 区县
     */
    var receivingCountyText: String? = null,
    /**
     * 联系方式
     */
    var receivingPhone: String? = null,
    /**
     * 省份
     */
    var receivingProvince: String? = null,
    /**
     * 省份名称
     */
    var receivingProvinceText: String? = null
)
