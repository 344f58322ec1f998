/*
 * Bundles a success callback taking a T with a failure callback taking a String.
 */
package com.valdaren.verify.model

data class ResponseWrap<T>(var success: (T) -> Unit, var failed: (String) -> Unit)
