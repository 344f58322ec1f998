package com.valdaren.api.entity

/**
 * 服务方案视图类
 */
data class HealthServicePlanVO(

        /**
         * 第三方计划，减脂康复方案
         */
        var thirdPlanList: List<HealthServicePlanDetailVO<UserNutritionistVO>>? = null,

        var kid: Long? = null,

        var managerService: HealthServicePlanDetailVO<HealthManagerServiceVO>? = null,

        /**
         * 方案描述
         */
        var description: String? = null,

        /**
         * 服务状态
         */
        var planStatus: Int? = null,

        /**
         * 需求id
         */
        var needOrderId: Long? = null,

        /**
         * 方案标题
         */
        var title: String? = null,

        /**
         * 商家列表
         */
        var merchantList: List<ProductMerchantVO>? = null,

        /**
         * server_plan 关联的product_sku_info服务
         */
        var productList: List<HealthServicePlanDetailVO<ProductSkuSimpleVO>>? = null
)
