/*
 * Defines numeric user roles and an annotation marking the properties that hold them. The values
 * are not contiguous (0, 1, 2, 100, 1000).
 */
package com.braneria.webrtc

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 用户角色
 * NORMAL  普通用户
 * ADMIN   管理员
 * GUEST   嘉宾
 * MASTER  老板
 * SUPER_ADMIN 超级管理员
 */
class UserRole {
    companion object {
        const val NORMAL = 0
        const val GUEST = 1
        const val MASTER = 2
        const val ADMIN = 100
        const val SUPER_ADMIN = 1000
    }

    /**
     * Source retention means the compiler discards this annotation, so it documents intent and
     * enforces nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.TYPE
    )
    annotation class Role

    /**
     * New instances start as NORMAL (0) until a role is assigned.
     */
    @Role
    var role = NORMAL

}
