/*
 * Groups a nullable list of sport base entries with one sportsEvents string.
 */
package com.valdaren.api.entity

data class DailySportsBaseVO(var sports: List<DailySportsBase>? = null,
                             var sportsEvents: String? = null
)
