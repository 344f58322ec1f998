/*
 * Declares how chat messages are sent, stored locally and read back from a server or the local
 * store. Sending and the four queries report through a result callback and a Throwable callback,
 * and some pass the result as the lambda receiver. Server queries yield a ChatMessageWrap page
 * from a parameter map. Local queries yield a list paged from an optional anchor, with direction,
 * limit and order. Storing, clearing and the newest-message lookup return directly.
 */
package com.caldezo.chat.model

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum

/**数据交互
 */
interface MessageService {
    /**
     * 发送消息
     */
    fun sendMessage(model: ChatMessageModel, res: (Long) -> Unit, err: (Throwable) -> Unit)
    fun insertOrReplaceMessage(model: ChatMessageModel)
    fun insertOrReplaceMessages(model: List<ChatMessageModel>)
    /**
     * 从服务获取历史消息
     */
    fun queryHistoryMessages(params: HashMap<String, Any>, res: ChatMessageWrap.() -> Unit, err: (Throwable) -> Unit)
    /**
     * 从服务获取新消息\缓存消息
     */
    fun queryNewMessages(params: HashMap<String, Any>, res: (ChatMessageWrap) -> Unit, err: (Throwable) -> Unit)
    /**
     * 从本地数据库获取历史消息
     */
    fun queryHistoryMessageFromLocal(id: Long, type: String, anchor: ChatMessageModel?, direction: Int, limit: Int, asc: Boolean, res: List<ChatMessageModel>.() -> Unit, err: (Throwable) -> Unit)
    /**
     * 从本地数据库根据消息类型获取历史消息
     */
    fun queryHistoryMessageFromLocalByMessageType(id: Long, type: String, anchor: ChatMessageModel?, direction: Int, limit: Int, asc: Boolean, msgTypes:List<MsgTypeEnum>, res: (List<ChatMessageModel>) -> Unit, err: (Throwable) -> Unit)
    /**
     * 从本地数据库获取最新消息
     */
    fun queryNewestMessageFromLocal(id:Long, type:String):ChatMessageModel?
    /**
     * 从本地数据库删除用户数据库
     */
    fun removeAllLocalMessages()

}
