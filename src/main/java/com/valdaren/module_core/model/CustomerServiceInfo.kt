/*
 * Holds customer-service details in nullable, mutable fields; being Serializable, it can be stored
 * in a Bundle or Intent.
 */
package com.valdaren.module_core.model

import java.io.Serializable

data class CustomerServiceInfo(var customerHeadImage: String?,
                               var customerId: String?,
                               var customerName: String?,
                               var customerType: String?,
                               var customerUrl: String?,
                               var pageType: String?) : Serializable
