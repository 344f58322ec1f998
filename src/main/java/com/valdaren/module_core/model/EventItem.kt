package com.valdaren.module_core.model

/**
 * Events are addressed by receiveObj, typed by msgType, with optional payload obj.
 */
class EventItem {
    /**
     * msgType 消息类型
     */
    var msgType = 0
    /**
     * receiveObj 接收对象
     */
    var receiveObj = 0
    /**
     * obj base Object
     */
    var obj: Any? = null

    /**
     * Argument order is receiveObj before msgType; obj stays null here.
     */
    constructor(receiveObj: Int, msgType: Int) {

        this.msgType = msgType
        this.receiveObj = receiveObj
    }

    /**
     * 携带附加数据的事件
     *
     * @param receiveObj
     * @param msgType
     * @param obj
     */
    constructor(receiveObj: Int, msgType: Int, obj: Any) {
        this.obj = obj
        this.msgType = msgType
        this.receiveObj = receiveObj
    }

}
