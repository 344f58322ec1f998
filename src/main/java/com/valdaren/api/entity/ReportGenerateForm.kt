/*
 * Mutable carrier of report-generation input, with questionnaire parts holding JSON answers plus
 * session, channel, member and form-version fields, all nullable.
 */
package com.valdaren.api.entity

data class ReportGenerateForm (
		var dynamicForms: MutableList<UserQuestionnairePart<JsonNode>>? = null,

		var channel: String? = null,

		var sessionType: String? = null,

		/**
		 * 动态表单版本
		 */
		var formVersion: Int? = null,

		/**
		 * 患者类型
		 */
		var memberType: String? = null,

		/**
		 * 问诊单id
		 */
		var sessionId: String? = null,

		var classifyCode: String? = null,

		var memberKid: Long? = null

)
