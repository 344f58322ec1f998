/*
 * Holds the details of one examination center as a plain mutable value: location, contact numbers,
 * images, booking lead times, listing status and its package list. Every property is a nullable
 * var defaulting to null, so an instance can be created with no arguments and filled field by
 * field, and any field may be absent when read.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode, toString and copy cover all twenty-eight constructor
 * properties, with mealList compared by List equality. Coordinates, booking days and lead time are
 * kept as strings, so callers must parse them, and a null secdSiteSwitch is a third state distinct
 * from false.
 */
data class ExaminationCenterVO(

        /**
         *  健康体检订单 预定须知
         */
        var examNotice: String? = null,

        /**
         * 搜索关键字
         */
        var keywords: String? = null,

        /**
         * 城市
         */
        var city: String? = null,

        /**
         * 城市code
         */
        var cityCode: String? = null,

        /**
         * 纬度
         */
        var latitude: String? = null,

        /**
         * 二维码url(逗号分隔)
         */
        var qrCodes: String? = null,

        /**
         * 负责人类型
         */
        var type: String? = null,

        /**
         * logo（多个以,分隔）
         */
        var logos: String? = null,

        /**
         * 详细介绍
         */
        var detailIntro: String? = null,

        /**
         * 体检中心图片
         */
        var hospitalPictures: String? = null,

        /**
         * 体检详情 体检套餐
         */
        var mealList: List<HealthExaminationMeal>? = null,

        /**
         * 省份
         */
        var province: String? = null,

        /**
         * 服务电话
         */
        var serviceTel: String? = null,

        /**
         * 展示第二站点开关 true-开启 false-关闭
         */
        var secdSiteSwitch: Boolean? = null,

        /**
         * logo url
         */
        var logo: String? = null,

        /**
         * 简要介绍
         */
        var briefIntro: String? = null,

        /**
         * 是否上架中
         */
        var shelveStatus: Int? = null,

        /**
         * 经度
         */
        var longitude: String? = null,

        /**
         * 地址
         */
        var address: String? = null,

        /**
         * 提前天数
         */
        var previousBookDays: String? = null,

        /**
         * 技术联系人电话
         */
        var technicalTel: String? = null,

        /**
         * 团检联系人电话
         */
        var groupExamTel: String? = null,

        /**
         * 机构URL
         */
        var url: String? = null,

        /**
         * 负责人电话
         */
        var phone: String? = null,

        /**
         * 区县
         */
        var district: String? = null,

        /**
         * 封面
         */
        var hospitalCovers: String? = null,

        /**
         * 提前时间
         */
        var previousBookTime: String? = null,
        /**
         * 体检中心名称
         */
        var centerName: String? = null

)
