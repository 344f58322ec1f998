package com.valdaren.api.entity

/**
 * Description: 营养管理
 *
 */
data class UserNutritionistSearchEsInfo(

        //是否推荐(1是0否）
        var recommendFlag: Int?= null,

        //图像
        var userImg: String?= null,

        //标签名称
        var titleNameList: List<String>?= null,

        //修改时间
        var lastUpdateDate: Long?= null,

        var kid: Long?= null,

        //是否关注，vip购买
        var joinVip: Boolean?= null,

        //系列id
        var conditioningIdList: List<Long>?= null,

        //vip会员单次咨询价格
        var feeTimeVip: Double?= null,

        //真实姓名
        var userName: String?= null,

        //月度价格
        var feeMonth: Double?= null,

        //用户ID
        var userId: Long?= null,

        //评分
        var score: Double?= null,

        //接诊
        var inquiries: Long?= null,

        //创建时间
        var createTime: Long?= null,

        //预约费
        var price: Double?= null,

        //用户昵称
        var userNickName: String?= null,

        //审核状态 1.认证营养师 2.认证健康管家
        var authType: Int?= null,

        //系列名称
        var conditioningNameList: List<String>?= null,

        //单次咨询价格
        var feeTime: Double?= null,

        //标签id
        var titleIdList: List<Long>?= null


)
