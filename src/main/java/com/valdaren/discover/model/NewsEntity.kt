/*
 * Holds one entry's fields as mutable properties, each with a default, so an instance can be built
 * without arguments and then filled in field by field.
 */
package com.valdaren.discover.model

/**
 * Absent nested results default to null, strings to empty and numbers to zero; the generated
 * equals, hashCode and copy cover all twenty-three constructor properties.
 */
data class NewsEntity(var advertInfo: AdvertInfo? = null,
                      var author: String = "",
                      var behaviorResult: BehaviorResult? = null,
                      var classifyKid: Long = 0L,
                      var classifyName: String = "",
                      var content: String = "",
                      var coverImgUrl: String = "",
                      var createDate: String = "",
                      var description: String = "",
                      var duration: Int = 0,
                      var foodKid: Long = 0L,
                      var hotFlag: Int = 0,
                      var kid: Long = 0L,
                      var linkUrl: String = "",
                      var resourceType: String = "",
                      var source: String = "",
                      var statisticResult: StatisticResult? = null,
                      var tags: String = "",
                      var title: String = "",
                      var topFlag: Int = 0,
                      var type: Int = 0,
                      var typeSetting: Int = 0,
                      var url: String = "")
