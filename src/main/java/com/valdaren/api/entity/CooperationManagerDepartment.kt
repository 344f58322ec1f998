/*
 * Mutable record of a department, keyed by kid and linked to a tenant and a cooperation partner,
 * plus creation and last-update fields.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so a no-argument instance can be built, and equality compares
 * all eleven properties, dates included.
 */
data class CooperationManagerDepartment (
        var createUserId: Long? = null,

        var lastUpdateDate: String? = null,

        var lastUpdateUserId: Long? = null,

        /**
         * 主键Id
         */
        var kid: Long? = null,

        /**
         * 部门名称
         */
        var name: String? = null,

        /**
         * 企业标识
         */
        var tenantId: String? = null,

        /**
         *  合作方标识
         */
        var cooperationId: Long? = null,

        var delFlag: Int? = null,

        var remarks: String? = null,

        var createDate: String? = null,

        var status: Int? = null
)
