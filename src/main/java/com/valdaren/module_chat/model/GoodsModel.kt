package com.valdaren.module_chat.model

import java.io.Serializable

/**
 * 商品消息
 *
 */
data class GoodsModel(

    var goods_img:String? = null ,
    var goods_kid:String? = null  ,
    var goods_info:String? = null ,
    var goods_name:String? = null ,
    var goods_current_price:String? = null ,
    var goods_original_price:String? = null

):Serializable
