/*
 * Holds three nullable lists of subjects (hot-selling, brand and H5), each defaulting to null.
 */
package com.valdaren.api.entity

data class ProductSubjectListVO (
        //热销专题
        var hotSubjects: List<ProductSubjectVO>? = null,
        //品牌专题
        var brandSubjects: List<ProductSubjectVO>? = null,
        //H5专题
        var h5Subjects: List<ProductSubjectVO>? = null
)
