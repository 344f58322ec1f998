/*
 * Holds one URL record: its name, expression and method, tenant, creating and updating user ids
 * and dates as strings, kid, delFlag and remarks.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be filled field
 * by field; the generated equals and hashCode compare all eleven properties.
 */
data class CooperationManagerUrl(var urlExp: String? = null,
                                 var createUserId: Long? = null,
                                 var urlName: String? = null,
                                 var lastUpdateDate: String? = null,
                                 var lastUpdateUserId: Long? = null,
                                 var kid: Long? = null,
                                 var tenantId: String? = null,
                                 var urlMethod: String? = null,
                                 var delFlag: Int? = null,
                                 var remarks: String? = null,
                                 var createDate: String? = null)
