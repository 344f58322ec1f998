package com.valdaren.module_chat.model

import java.io.Serializable

/**
 * 报告消息
 *
 */
data class ReportModel(

    var report_title:String? = null ,
    var report_kid:String? = null  ,
    var member_name:String? = null ,
    var member_kid:String? = null ,
    var batch_no:String? = null ,
    var recordId:String? = null

):Serializable
