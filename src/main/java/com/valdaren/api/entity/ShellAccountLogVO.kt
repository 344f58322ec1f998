package com.valdaren.api.entity

/**
 * 用户贝壳账户日志
 */
data class ShellAccountLogVO (
	/**
	 * 描述数据
	 */
	var extInfoHtml: String? = null,
	/**
	 * 交易金额
	 */
	var amount: Double? = null,
	/**
	 * 数据创建者
	 */
	var createUserId: Long? = null,
	/**
	 * 业务描述
	 */
	var bizDesc: String? = null,
	/**
	 * 业务类型
	 */
	var bizType: Int? = null,
	/**
	 * 业务标题
	 */
	var bizTitle: String? = null,
	/**
	 * 最后修改时间
	 */
	var lastUpdateDate: String? = null,
	/**
	 * 数据修改者
	 */
	var lastUpdateUserId: Long? = null,
	/**
	 * 帐号类型
	 */
	var accountType: Int? = null,
	/**
	 * 主键
	 */
	var kid: Long? = null,
	/**
	 * 扩展信息
	 */
	var extInfos: String? = null,
	/**
	 * 当前总金额
	 */
	var currentAmount: Double? = null,
	/**
	 * 备注
	 */
	var remark: String? = null,
	/**
	 * 删除标志
	 */
	var delFlag: Int? = null,
	/**
	 * 角色类型
	 */
	var roleType: Int? = null,
	/**
	 * 交易时间
	 */
	var transactionTime: String? = null,

	/**
	 * 贝壳账户表id
	 */
	var shellAccountId: Long? = null,
	/**
	 * 用户id
	 */
	var userId: Long? = null,
	/**
	 * 行为类型
	 */
	var actionType: Int? = null,
	/**
	 * 操作系统时间
	 */
	var recordTime: String? = null,
	/**
	 * 业务表id
	 */
	var bizId: Long? = null,
	/**
	 * 创建时间
	 */
	var createDate: String? = null
)
