/*
 * Turns raw integer codes into enum constants by checking each value() in order and returning the
 * first one whose type matches. If nothing matches, each function returns its own fixed fallback.
 */
@file:JvmName("CounsellingConfigKt")

package com.valdaren.module_chat.yyjz

fun typeOfCounsellingService(type: Int): CounsellingServiceType {
    for (t in CounsellingServiceType.values()) {
        if (t.type == type) {
            return t
        }
    }
    return CounsellingServiceType.UnknownService
}

fun typeOfSessionStatus(type: Int): SessionStatusType {
    for (t in SessionStatusType.values()) {
        if (t.type == type) {
            return t
        }
    }
    return SessionStatusType.NO_SESSION
}

fun typeOfChatType(type: Int): ChatType {
    for (t in ChatType.values()) {
        if (t.type == type) {
            return t
        }
    }
    return ChatType.ChatPublicUsers
}


/**
 * Compares constants directly, so any non-null input comes back as itself.
 */
fun typeOfIMType(type: IMType): IMType {
    for (t in IMType.values()) {
        if (t == type) {
            return t
        }
    }
    return IMType.DIETITIAN_SERVICE
}
