/*
 * Pairs a premium, kept as a string, with an optional list of KindList entries.
 */
package com.valdaren.api.entity

data class TKRateVO(var premium: String? = null, var kind_list: List<KindList>? = null)
