/*
 * Holds nullable interaction flags and counters for one item; each defaults to 0, so an omitted
 * constructor argument yields 0 rather than null.
 */
package com.valdaren.module_core.model

data class DataReCallItem(var kid: Long? = 0,
                          var likeFlag: Int? = 0,
                          var favoriteFlag: Int? = 0,
                          var wasJoin: Int? = 0,
                          var groupUserCount: Long? = 0,
                          var commentCount: Long? = 0,
                          var favoriteCount: Long? = 0,
                          var likeCount: Long? = 0)
