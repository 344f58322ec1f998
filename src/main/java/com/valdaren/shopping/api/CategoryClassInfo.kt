/*
 * Immutable data class for one category entry: name, icon, three Long keys, label name and a
 * nullable asMore flag.
 */
package com.valdaren.shopping.api

data class CategoryClassInfo(val categoryName: String
                             , val icon:String
                             , val parentKid: Long
                             , val kid:Long
                             , val labelKid: Long
                            , val labelName: String
                             , val asMore: Boolean?
                              )
