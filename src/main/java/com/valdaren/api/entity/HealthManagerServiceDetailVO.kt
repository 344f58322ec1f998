/*
 * Carries a service detail together with its title, description, price, quantity and cover image;
 * every field is nullable and mutable, and each starts as null.
 */
package com.valdaren.api.entity

data class HealthManagerServiceDetailVO<T>(
        var quantity: Int? = null,
        var kid: Long? = null,
        var recommandDesc: String? = null,
        var description: String? = null,
        var detailId: Long? = null,
        var detailTypeData: String? = null,
        var title: String? = null,
        var detailType: Int? = null,
        var duration: Int? = null,
        var unit: Int? = null,
        var price: Double? = null,
        var coverImage: String? = null,
        var managerServiceId: Long? = null


)
