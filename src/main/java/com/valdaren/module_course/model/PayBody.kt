/*
 * Carries an order number and payment password, both defaulting to empty strings.
 */
package com.valdaren.module_course.model

data class PayBody(
    //订单编号
    var payNo: String? = "",
    //支付密码
    var payPassword: String? = ""
)
