/*
 * Wraps one nullable priceKid with no default, so every constructor call must pass it.
 */
package com.valdaren.discover.model

data class ClassifyPrice(var priceKid: Long?)
