/*
 * String labels for session types and for the kind of message recipient.
 */
package com.valdaren.im.constant

const val SESSION_TYPE_SERVICE_ORDER = "ServiceOrder"
const val SESSION_TYPE_MERCHANT_CUSTOMER = "MerchantCustomer"

const val TO_TYPE_MERCHANT = "Merchant"
const val TO_TYPE_NUTRITIONIST = "Nutritionist"
const val TO_TYPE_CUSTOMER = "Customer"
