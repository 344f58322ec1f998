/*
 * Holds one disease statement as mutable fields; each defaults to null, so it can be built empty.
 */
package com.valdaren.api.entity

data class DynamicQuestionnaireStatement(
        var diseaseName: String? = null, //疾病名称
        var statementName: String? = null, //声明名称
        var contentUrl: String? = null,//声明html地址
        var statementKey: String? = null
)
