/*
 * Store details, every field required except behavior, a UserBehaviorResult that may be null.
 */
package com.valdaren.shopping.api

import com.valdaren.api.entity.UserBehaviorResult

data class StoreInfo(
    val kid: Long,
    val shopLogo: String,
    val shopName: String,
    val productCount: Int,
    val businessPhone: String,
    val location: String,
    val businessRvPdf: String,
    val behavior: UserBehaviorResult?
)
