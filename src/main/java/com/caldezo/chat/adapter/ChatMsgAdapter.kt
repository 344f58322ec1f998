/*
 * Adapter for a chat list of IM messages. Each view-holder class from the factory gets its own
 * view type, and all types share one item layout. Per-message state is kept by uuid: which
 * messages show a timestamp, and a progress value. updateShowTimeItem walks a batch of messages
 * and decides which ones show a time label, carrying the last labelled message across batches in
 * lastShowTimeItem. deleteItem removes a message and can hand its time label to a neighbour.
 */
package com.caldezo.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.caldezo.chat.R
import com.caldezo.chat.viewholder.ChatMsgViewHolderBase
import com.caldezo.chat.viewholder.ChatMsgViewHolderFactory
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class ChatMsgAdapter<T: IMMessage>(recyclerView: RecyclerView, data: List<T>)
    : BaseMultiItemFetchLoadAdapter<T, BaseViewHolder>(recyclerView, data as MutableList<T>) {

    /**
     * Uuids of messages that currently show a time label; needShowTime reads it.
     */
    private val timedItems = HashSet<String>()
    private val progresses = HashMap<String, Float>()
    private val holder2ViewType = HashMap<Class<out ChatMsgViewHolderBase>, Int>()

    /**
     * The latest time-labelled message, used as the anchor for the next batch.
     */
    private var lastShowTimeItem: IMMessage? = null

    init {
        //初始化每种类型的聊天模板
        var viewType = 0
        // View types are numbered from 1, in factory order.
        ChatMsgViewHolderFactory.getAllViewHolders().forEach {
            addItemType(++viewType, R.layout.chat_message_item, it)
            holder2ViewType[it] = viewType
        }
    }

    override fun getViewType(message: T): Int {
        // Throws if the factory returns a holder class that was not registered in init.
        return holder2ViewType[ChatMsgViewHolderFactory.getViewHolderByType(message)]!!
    }

    override fun getItemKey(message: T): String {
        return message.uuid
    }

    fun deleteItem(message: T?, isRelocateTime: Boolean){
        message ?: return
        var i = 0
        // Linear search by isTheSame; with no match, i ends equal to dataSize and nothing is
        // removed.
        for (item in data) {
            if(item.isTheSame(message)){
                break
            }
            i++
        }
        if(i < dataSize){
            remove(i)
            if(isRelocateTime) {
                relocateShowTimeItemAfterDelete(message, i)
            }
        }
    }

    fun getProgress(message: IMMessage): Float {
        // A message with no stored progress reads as 0.
        return progresses[message.uuid] ?: 0f
    }

    fun putProgress(message: IMMessage, progress: Float) {
        progresses[message.uuid] = progress
    }

    fun needShowTime(message: T) = timedItems.contains(message.uuid)

    fun updateShowTimeItem(items: List<T>, fromStart: Boolean, update: Boolean) {
        // fromStart drops the anchor, so the first message that is not a notification shows the
        // time.
        var lastShowTimeItemTemp: IMMessage? = if (fromStart) null else lastShowTimeItem
        items.forEach {
            if (setShowTimeFlag(it, lastShowTimeItemTemp)) {
                lastShowTimeItemTemp = it
            }
        }
        // With update false, only the flags in timedItems change and the saved anchor stays as it
        // was.
        if (update) {
            lastShowTimeItem = lastShowTimeItemTemp
        }
    }

    private fun setShowTimeFlag(message: IMMessage, lastShowTimeItem: IMMessage?): Boolean {
        return when {
            hideTimeAlways(message) -> {
                setShowTime(message, false)
                false
            }
            lastShowTimeItem == null -> {
                setShowTime(message, true)
                true
            }
            // An equal timestamp also shows the time, and it is written to the field at once,
            // whatever the value of update.
            message.time - lastShowTimeItem.time == 0L -> {
                setShowTime(message, true)
                this.lastShowTimeItem = message
                true
            }
            // Example: anchor at 10:00:00 and message at 10:04:59 gives 299000, under 300000, so
            // it is hidden; at 10:05:00 it shows and becomes the anchor. A negative gap falls to
            // else.
            message.time - lastShowTimeItem.time >= 5 * 60 * 1000 -> {
                setShowTime(message, true)
                true
            }
            else -> {
                setShowTime(message, false)
                false
            }
        }
    }

    private fun setShowTime(message: IMMessage, show: Boolean) {
        if (show) {
            timedItems.add(message.uuid)
        } else {
            timedItems.remove(message.uuid)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun relocateShowTimeItemAfterDelete(anchor: T, deletedItemIndex: Int) {
        // Only a deleted message that showed the time passes its label on.
        if (!needShowTime(anchor)) {
            return
        }
        setShowTime(anchor, false)
        if (dataSize > 0) {
            val nextItem: IMMessage
            // After removal, the deleted index holds the following message; if the last item was
            // deleted, the preceding one is used instead, e.g. with 3 items and index 2 deleted,
            // item 1.
            nextItem = if (deletedItemIndex == dataSize) {
                getItem(deletedItemIndex - 1) as IMMessage
            } else {
                getItem(deletedItemIndex) as IMMessage
            }
            // A notification can't take the label. If the deleted message was the anchor, the list
            // is scanned from the end for the newest message still labelled.
            if (hideTimeAlways(nextItem)) {
                setShowTime(nextItem, false)
                if (lastShowTimeItem != null && lastShowTimeItem!!.isTheSame(anchor)) {
                    lastShowTimeItem = null
                    for (i in dataSize - 1 downTo 0) {
                        val item = getItem(i) as IMMessage
                        if (needShowTime(item as T)) {
                            lastShowTimeItem = item
                            break
                        }
                    }
                }
            } else {
                setShowTime(nextItem, true)
                if (lastShowTimeItem == null || lastShowTimeItem!!.isTheSame(anchor)) {
                    lastShowTimeItem = nextItem
                }
            }
        } else {
            // An empty list has no anchor.
            lastShowTimeItem = null
        }
    }

    private fun hideTimeAlways(message: IMMessage): Boolean {
        when(message.msgType){
            MsgTypeEnum.notification -> {
                return true
            }
            else ->{
                return false
            }
        }
    }
}
