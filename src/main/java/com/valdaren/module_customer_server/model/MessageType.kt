/*
 * Maps integer message type codes to enum constants, falling back to UN_KNOWN for any unrecognised
 * code.
 */
package com.valdaren.module_customer_server.model

enum class MessageType constructor(var type: Int, tip: String){

    TEXT (1, "文本"),
    // 语音
    AUDIO(2, "语音"),
    // 图片
    IMAGE(3, "图片"),
    // 视频
    VIDEO(4, "视频"),
    // 提示
    TIPS(5, "提示"),
    // 通知消息
    NOTIFICATION(6, "通知消息"),

    UN_KNOWN(-1, "未知消息"),
    ;

    /**
     * Scans values() in order; being an instance method it needs a receiver, e.g.
     * TEXT.typeOfValue(3) returns IMAGE.
     */
    fun typeOfValue(type: Int) : MessageType{
        for (value in values()){
            if (value.type == type){
                return value
            }
        }
        return UN_KNOWN
    }

}
