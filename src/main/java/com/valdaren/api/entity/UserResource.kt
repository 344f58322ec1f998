/*
 * Holds one user resource record as a data class. Every property is mutable and nullable and
 * defaults to null, so an instance can start empty and be filled field by field.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode, toString and copy cover all thirteen constructor properties. Dates are kept
 * as plain strings and are never parsed here.
 */
data class UserResource(var createUserId: Long? = null,
                        var lastUpdateDate: String? = null,
                        var lastUpdateUserId: Long? = null,
                        var kid: Long? = null,//资料id
                        var anne: String? = null,
                        var remark: String? = null,
                        var userName: String? = null,
                        var userId: Long? = null,
                        var resourceStatus: Int? = null,
                        var phone: String? = null,
                        var detail: String? = null,//资料内容
                        var annex: String? = null,
                        var createDate: String? = null)
