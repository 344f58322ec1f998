package com.valdaren.api.entity

/**
 * Every field defaults to null, so an unanswered question or unset contact flag arrives as null,
 * not N or false. The contact flags are separate Booleans, so several channels can be set
 * together.
 */
data class UserBackVisitForm(
    /**
     * Y 已启动运动
     * N 未启动运动
     * D 计划1-2周后开始
     */
    var actual: Answer? = null,
    /**
     * NY 无氧 有氧同时进行
     * N 无氧
     * Y 有氧
     * D 不知道无氧与有氧
     */
    var operable: Answer? = null,
    /**
     * Y 30分钟以上
     * N 15分钟以下
     * D 计划1-2周后每次坚持30分钟以上
     */
    var sportDurationKeep: Answer? = null,
    /**
     * Y 改善
     * N 没有改善
     * D 计划1-2周后开始改善
     */
    var improveDiet: Answer? = null,
    /** 评测标记  */
    var evaluateNo: Long? = null,
    /**
     * Y 坚持摄入: 5份蔬菜(1份约代表毛豆或酸奶100g)
     * N 无
     * D 计划未来1-2周后每周坚持5份蔬菜(若问答时未摄入需要引导蔬菜包括毛豆、酸奶等)
     */
    var intakeVeg: Answer? = null,
    /** 其他建议  */
    var advise: String? = null,
    /**
     * 寿命是否健康
     * true//寿命健康
     * false//寿命不健康
     */
    var healthy: Boolean? = null,
    /**
     * Y 每周坚持力量锻炼3-5次
     * N 没有
     * D 计划1-2周后每周锻炼3-5次
     */
    var sportCountKeep: Answer? = null,
    /** 评测名称  */
    var evaluateName: String? = null,
    /** 打电话标识打电话时为true  */
    var contactPhone: Boolean? = null,
    /**
     * 发短信打标识
     * 发短信时为true
     */
    var contactPhoneMsg: Boolean? = null,
    /** 发微信标识 发微信时为true  */
    var contactWeChat: Boolean? = null
)
