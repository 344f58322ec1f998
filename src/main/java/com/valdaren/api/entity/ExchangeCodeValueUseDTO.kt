package com.valdaren.api.entity

/**
 * 记录使用兑换码的使用情况
 */
data class ExchangeCodeValueUseDTO(var reportKid: Long? = null, var codeKid: Long? = null)
