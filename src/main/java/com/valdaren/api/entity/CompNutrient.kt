/*
 * Holds one nutrient's name, unit and weight; every field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class CompNutrient(
        var unit: String? = null,   //营养素单位
        var nutrient: String? = null,   //营养素名称
        var weight: Double? = null //营养素占比
)
