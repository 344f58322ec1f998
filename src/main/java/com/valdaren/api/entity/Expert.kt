/*
 * Holds one expert's profile as mutable properties, all nullable and defaulting to null, so an
 * empty instance can be built and filled later.
 */
package com.valdaren.api.entity

data class Expert(
        var userImg: String?=null,
        var goodAt: String?=null,
        var weekDays: List<WeekDay>?=null,
        var tagIds: List<Long>?=null,
        var synopsis: String?=null,
        var tagName: List<String>?=null,
        var title: String?=null,
        var userName: String?=null,
        var userId: Long?=null
)
