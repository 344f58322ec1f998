/*
 * Decides which view holder draws each chat message and which messages show a time stamp. The init
 * block gives every holder class from the factory its own view type, all using one item layout,
 * and getViewType maps a message back to that number through the factory. Time stamps are kept as
 * a set of message uuids: updateShowTimeItem walks a batch in order, comparing each message with
 * the last one that showed a time, and binding code then asks needShowTime.
 */
package com.valdaren.module_customer_server.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.valdaren.module_chat.R
import com.valdaren.module_chat.viewholder.ChatRoomMsgViewHolderBase
import com.valdaren.module_customer_server.holder.CustomerServerMsgViewHolderBase
import com.valdaren.module_customer_server.holder.CustomerServerMsgViewHolderFactory
import com.valdaren.module_customer_server.model.ChatMessageModel

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class CustomerServerMsgAdapter(recyclerView: RecyclerView, data: List<ChatMessageModel>) :
        BaseMultiItemFetchLoadAdapter<ChatMessageModel, BaseViewHolder>(recyclerView, data) {
    /**
     * Last message that showed a time; it carries the anchor across batches so an appended batch
     * continues the same five-minute rule.
     */
    private var lastShowTimeItem: ChatMessageModel? = null
    private val timedItems = HashSet<String>()
    var uuid: String? = null
    var eventListener: ViewHolderEventListener? = null
    private val progresses = HashMap<String, Float>()
    private val holder2ViewType = HashMap<Class<out CustomerServerMsgViewHolderBase>, Int>()

    init {
        // Types count from 1 in the factory's order, so the first holder class gets 1 and the
        // second gets 2.
        var viewType = 0
        val holders = CustomerServerMsgViewHolderFactory.getAllViewHolders()
        for (holder in holders) {
            viewType++
            addItemType(viewType, R.layout.nim_message_item, holder)
            holder2ViewType[holder] = viewType
        }
    }

    override fun getViewType(message: ChatMessageModel): Int {
        val holderClass = CustomerServerMsgViewHolderFactory.getViewHolderByType(message)
        // Throws if the factory returns a holder class that getAllViewHolders did not list,
        // because no view type was registered for it.
        return holder2ViewType[holderClass]!!
    }

    override fun getItemKey(item: ChatMessageModel?): String {
        return ""
    }

    fun needShowTime(message: ChatMessageModel): Boolean {
        return timedItems.contains(message.uuid ?: "")
    }

    fun updateShowTimeItem(items: List<ChatMessageModel>, fromStart: Boolean, update: Boolean) {
        // With fromStart the first message has no anchor and always shows its time; otherwise the
        // batch continues from the stored anchor.
        var anchor = if (fromStart) null else lastShowTimeItem
        for (item in items) {
            if (setShowTimeFlag(item, anchor)) {
                anchor = item
            }
        }

        // Without update the flags still change, but the stored anchor stays, so the next call
        // starts again from the old anchor.
        if (update) {
            lastShowTimeItem = anchor
        }
    }

    /**
     * 与锚点消息时间相同或间隔5分钟以上时显示时间
     */
    private fun setShowTimeFlag(message: ChatMessageModel, anchor: ChatMessageModel?): Boolean {
        if (hideTimeAlways(message)) {
            setShowTime(message, false)
            return false
        }

        if (anchor == null) { // 第一条消息显示时间
            setShowTime(message, true)
            return true
        }

        // Example: an anchor at 10:00:00 and a message at 10:03:00 give 180000 ms, under 300000,
        // so no time is shown. A message at 10:05:00 gives 300000, shows its time and becomes the
        // next anchor. A message older than its anchor gives a negative offset and hides.
        val time = TimeUtil.string2Millis(anchor.messageTime)
        val offset = TimeUtil.string2Millis(message.messageTime) - time
        if (offset == 0L) {
            setShowTime(message, true)
            lastShowTimeItem = message
            return true
        }

        val length = 5 * 60 * 1000
        if (offset >= length) {
            setShowTime(message, true)
            return true
        } else {
            setShowTime(message, false)
        }
        return false
    }

    /**
     * Removal matters when a message is flagged again against a new anchor, so an earlier true
     * flag does not linger.
     */
    private fun setShowTime(message: ChatMessageModel, show: Boolean) {
        if (show) {
            timedItems.add(message.uuid ?: "")
        } else {
            timedItems.remove(message.uuid ?: "")
        }
    }

    private fun hideTimeAlways(message: ChatMessageModel): Boolean {
        return false
    }

    interface ViewHolderEventListener {

        /**
         * 长按事件响应处理
         */
        fun onViewHolderLongClick(clickView: View, viewHolderView: View, item: ChatMessageModel): Boolean

        /**
         * 重发按钮点击事件响应处理
         */
        fun onFailedBtnClick(resendMessage: ChatMessageModel)

        /**
         * 底部点击事件响应处理
         */
        fun onFooterClick(holderBase: ChatRoomMsgViewHolderBase, message: ChatMessageModel)
    }
}
