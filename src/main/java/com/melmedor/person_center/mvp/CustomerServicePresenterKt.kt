/*
 * Request codes the customer-service presenter passes to showResponse.
 */
@file:JvmName("CustomerServicePresenterKt")

package com.melmedor.person_center.mvp

const val GET_HELPER_CATEGORIES = 768

const val GET_HELPER_KEYWORD = 769

const val GET_PLATFORM_CUSTOMER_SERVICE = 770
