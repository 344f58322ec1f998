/*
 * Holds one area record's codes, names, coordinates and timestamps as nullable mutable properties,
 * all defaulting to null so an empty instance can be filled later, while childArea nests further
 * records into a tree.
 */
package com.valdaren.api.entity

data class Area(

        var zipCode: Int? = null,
        var childArea: List<Area>? = null,
        var lng: Double? = null,
        var level: Int? = null,
        var cityCode: String? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,
        var areaCode: Long? = null,
        var regionCode: Int? = null,
        var pinyin: String? = null,
        var mergerName: String? = null,
        var parentCode: Long? = null,
        var name: String? = null,
        var shortName: String? = null,
        var lat: Double? = null,
        var createDate: String? = null
)
