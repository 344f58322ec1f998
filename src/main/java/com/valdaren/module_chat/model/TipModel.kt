package com.valdaren.module_chat.model

import java.io.Serializable

/**
 * 提示消息model
 *
 */
data class TipModel(

    var content:String? = null ,
    var contentType:String? = null  ,
    var isDietitian:String? = null


):Serializable
