/*
 * Carries four Boolean toggles: hot, price up, price down and new.
 */
package com.valdaren.shopping.api

data class FilterActionsRequest(val hot: Boolean, val priceUp: Boolean, val priceDown: Boolean, val new: Boolean)
