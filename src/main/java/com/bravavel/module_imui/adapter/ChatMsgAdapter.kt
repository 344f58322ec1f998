/*
 * Registers one view type per holder class that ChatMsgViewHolderFactory lists, and maps each
 * message to a type through the holder the factory picks for it. Messages are keyed by uuid, or by
 * kid when uuid is null. updateShowTimeItem walks a batch in order and records in timedItems the
 * keys of the messages that should show a time. Binding code then reads that set through
 * needShowTime. lastShowTimeItem carries the time anchor from one batch to the next, and
 * deleteItem clears a message's time flag along with its row.
 */
package com.bravavel.module_imui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.Container
import com.bravavel.module_imui.viewholder.ChatMsgViewHolderBase
import com.bravavel.module_imui.viewholder.ChatMsgViewHolderFactory
import com.valdaren.im.constant.MsgTypeEnum
import com.valdaren.im.db.datatable.IMMessage
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * 消息列表的 adapter：每种 holder 一个 view type，共用 chat_message_item 外框；
 * 记住哪些消息显示时间(与上一条显示时间的消息相隔 5 分钟以上)和用户头像缓存
 */
class ChatMsgAdapter<T : IMMessage>(recyclerView: RecyclerView, data: MutableList<T>, val container: Container) :
    BaseMultiItemFetchLoadAdapter<T, BaseViewHolder>(recyclerView, data) {

    /**
     * Keys from key() of the messages that currently show a time; setShowTimeFlag and deleteItem
     * keep it in step.
     */
    private val timedItems = HashSet<String>()
    private val holder2ViewType = HashMap<Class<out ChatMsgViewHolderBase>, Int>()
    private val portraits = HashMap<String, String>()
    private var lastShowTimeItem: IMMessage? = null

    /** 已读回执对应的消息(uuid 或 kid) */
    var messageId: String? = null

    var eventListener: ViewHolderEventListener? = null

    init {
        // Types start at 1: the first holder class gets 1, the second gets 2, and so on, in the
        // factory's order.
        var viewType = 0
        ChatMsgViewHolderFactory.getAllViewHolders().forEach {
            addItemType(++viewType, R.layout.chat_message_item, it)
            holder2ViewType[it] = viewType
        }
    }

    override fun getViewType(message: T): Int {
        // The !! throws if the factory returns a holder class that init did not register.
        return holder2ViewType[ChatMsgViewHolderFactory.getViewHolderByType(message)]!!
    }

    override fun getItemKey(message: T): String = key(message)

    /**
     * uuid wins when it is non-null. A message with a null uuid and kid 42 gets the key "42", and
     * one with both null gets "null".
     */
    private fun key(message: IMMessage): String = (message.uuid ?: message.kid).toString()

    /**
     * Returns an empty string, never null, for a null or unknown user id.
     */
    fun getUserPortrait(userId: String?): String = portraits[userId] ?: ""

    fun addUserPortraitToCache(userId: String?, url: String) {
        // Null ids are ignored, and a repeated id overwrites the earlier URL.
        if (userId != null) portraits[userId] = url
    }

    fun needShowTime(message: T) = timedItems.contains(key(message))

    /**
     * 标出需要显示时间的消息；fromStart 时不参考上次的锚点，update 时保存新的锚点
     */
    fun updateShowTimeItem(items: List<T>, fromStart: Boolean, update: Boolean) {
        // With fromStart the anchor begins as null, so the first message that may show a time
        // always shows one.
        var anchor: IMMessage? = if (fromStart) null else lastShowTimeItem
        items.forEach {
            // Only a message that shows a time becomes the new anchor, so each gap is measured
            // from the last shown time, not from the previous message.
            if (setShowTimeFlag(it, anchor)) anchor = it
        }
        // Without update the saved anchor is left alone, so a batch can be marked without changing
        // where the next call starts.
        if (update) lastShowTimeItem = anchor
    }

    private fun setShowTimeFlag(message: IMMessage, anchor: IMMessage?): Boolean {
        // Tip, notification and system messages never show a time and never move the anchor. Other
        // messages show one at 5 minutes or more after the anchor: with the anchor at 10:00:00,
        // 10:04:59 is hidden and 10:05:00 is shown.
        val show = when {
            hideTimeAlways(message) -> false
            anchor == null -> true
            else -> message.timestamp - anchor.timestamp >= 5 * 60 * 1000
        }
        // Removing the key on false clears a flag left over from an earlier pass, so marking the
        // same items again gives a fresh result.
        if (show) timedItems.add(key(message)) else timedItems.remove(key(message))
        return show
    }

    private fun hideTimeAlways(message: IMMessage): Boolean {
        val type = message.msgTypeEnum
        return type == MsgTypeEnum.tip || type == MsgTypeEnum.notification || type == MsgTypeEnum.system
    }

    /**
     * 删除一条消息(按 uuid 比较)
     */
    fun deleteItem(message: T?) {
        message ?: return
        // Matching uses isTheSame, not the key. Only the first match is removed, and a message
        // that is not in the list changes nothing.
        val index = data.indexOfFirst { it.isTheSame(message) }
        if (index >= 0) {
            timedItems.remove(key(message))
            remove(index)
        }
    }

    interface ViewHolderEventListener {
        // 长按事件响应处理
        fun onViewHolderLongClick(clickView: View, viewHolderView: View, item: IMMessage): Boolean

        // 发送失败或者多媒体文件下载失败指示按钮点击响应处理
        fun onFailedBtnClick(resendMessage: IMMessage)
    }
}
