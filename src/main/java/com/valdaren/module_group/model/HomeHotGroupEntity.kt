/*
 * Bundles classifyName, imgUrl, an Int imgResoure and a Long kid; every field has a default, so a
 * no-argument instance can be built.
 */
package com.valdaren.module_group.model

data class HomeHotGroupEntity(var classifyName : String = "" ,
                              var imgUrl :String = "" ,
                              var kid :Long = 0L ,
                              var imgResoure : Int = 0
)
