/*
 * Pairs a label name with a mutable list of ProductCategoryGradeVO children, both null by default.
 */
package com.valdaren.api.entity

data class CategoryLabelVO(
     var labelChildren: MutableList<ProductCategoryGradeVO>? = null,
     var labelName: String? = null
)
