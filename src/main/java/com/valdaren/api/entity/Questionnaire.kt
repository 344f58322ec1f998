/*
 * Holds one questionnaire record in mutable nullable properties: key, name, type, notes, problem
 * count, sort order, integer delete, valid and update flags, and creator and updater IDs with
 * dates kept as strings.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so Questionnaire() builds an empty record; the generated
 * equals and copy cover all thirteen properties.
 */
data class Questionnaire (
    /**
     * 创建者ID
     */
    var createUserId: Long? = null   ,

    /**
     * 问题个数
     */
    var problemCount: Int? = null   ,

    /**
     * 是否更新
     */
    var updateFlag: Int? = null   ,

    /**
     * 最后更新时间
     */
    var lastUpdateDate: String? = null   ,

    /**
     * 最后更新者ID
     */
    var lastUpdateUserId: Long? = null   ,

    /**
     * 主键
     */
    var kid: Long? = null   ,

    /**
     * 是否删除
     */
    var del: Int? = null   ,

    /**
     * 排序
     */
    var sort: Int? = null   ,

    /**
     * 具体类型
     */
    var questionnaireType: Int? = null   ,
    var valid: Int? = null   ,

    /**
     * 备注
     */
    var detail: String? = null   ,

    /**
     * 名称
     */
    var questionnaireName: String? = null   ,


 var createDate: String? = null

)
