package com.valdaren.api.entity

/**
 * 体检订单详情
 */
data class MedicalAppointmentOrderAppDetailVO (

        /**是否可以改变状态*/
        var canUpdateStatus: Int? = null,

        /**体检套餐id**/
        var mealId: Long? = null,
        /**用户性别*/
        var gender: Int? = null,

        /**体检日期**/
        var examDate: String? = null,

        /**身份证**/
        var idCard: String? = null,

        /**体检套餐性别*/
        var mealGender: Int? = null,

        /**订单生成时间**/
        var placeTime: String? = null,

        /**订单号**/
        var kid: Long? = null,

        /**套餐介绍**/
        var description: String? = null,

        /**订单状态**/
        var orderStatus: Int? = null,

        /**婚姻状态**/
        var marriageStatus: Int? = null,


        /**医院地址**/
        var hospitalAdress: String? = null,

        /**医院名称**/
        var hospitalName: String? = null,

        /**用户姓名**/
        var userName: String? = null,

        /**订单生成时间**/
        var placeTimeNum: Long? = null,

        /**标签**/
        var tags: String? = null,

        /**支付金额**/
        var payAmount: Long? = null,

        /**时间标签**/
        var examTimeIntervalContent: String? = null,

        var hospitalId: Long? = null,

        /**手机号**/
        var phone: String? = null,

        /**体检套餐名**/
        var mealName: String? = null,

        /**体检项目列表**/
        var items: List<HealthExaminationMealItem>? = null,


        var age: Int? = null

)
