/*
 * Wraps a mutable array of Long values in a Serializable class.
 */
package com.valdaren.discover.model

import java.io.Serializable

data class IngredientIdBody(
        var foodKids: Array<Long>
) : Serializable
