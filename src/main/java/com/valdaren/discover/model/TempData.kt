/*
 * Wraps one integer viewType, which defaults to 0, and is Serializable for Java serialization.
 */
package com.valdaren.discover.model

import java.io.Serializable

data class TempData(var viewType: Int = 0) : Serializable
