/*
 * Customer-service request parameters; resourceId is optional and defaults to null.
 */
package com.valdaren.module_core.model

data class CustomerServiceParam(var customerType: String, var pageType: String, var resourceId: String? = null)
