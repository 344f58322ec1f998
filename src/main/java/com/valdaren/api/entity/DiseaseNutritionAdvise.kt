package com.valdaren.api.entity

/**
 * The entity class for diseasenutritionadvise.
 */
data class DiseaseNutritionAdvise(
        var diseaseName: String? = null,
        var adviseInfo: String? = null,
        var classify: String? = null,
        var createUserId: Long? = null,
        var nutrient: String? = null,
        var material: String? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var advisePriority: Int? = null,
        var diseaseCode: String? = null,
        var createDate: String? = null
)
