package com.valdaren.api.entity

/**
 * 活动地址信息vo
 */
data class ProductAddressVO (

    /*城市名称*/
     var cityName: String?=null,

    /*地址编码*/
     var cityCode: String?=null,

    /*省份编码*/
     var provinceCode: String?=null,

    /*详细地址*/
     var addrDetail: String?=null,

    /*省份名称*/
     var provinceName: String?=null,

    /**
     * 0：旧数据（中台活动数据）1：新数据(活动流程新录入的)
     */
     var sort:Int?=null)
