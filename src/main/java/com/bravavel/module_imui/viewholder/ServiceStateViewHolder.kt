/*
 * Shows a chat row for a message whose attachment is a ServiceStateAttachment: it loads the
 * model's main picture into the icon and, when the hosting activity is a CustomerMessageActivity
 * that reports the service as finished, recolors the go label. The lateinit views are set in
 * inflateContentView, so bindContentView depends on that having run first.
 */
package com.bravavel.module_imui.viewholder

import android.graphics.Color
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.activity.CustomerMessageActivity
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.ServiceStateAttachment
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class ServiceStateViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {
    private lateinit var go: TextView
    private lateinit var icon: SimpleDraweeView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_service_state
    }

    override fun inflateContentView() {
        go = findViewById(R.id.chat_message_item_service_go)
        icon = findViewById(R.id.chat_message_item_service_icon)
    }

    override fun bindContentView() {
        layoutDirection()
        // The cast throws if the message carries any other attachment type, so this holder must
        // only be bound to service-state messages.
        val model = (message.attachment as ServiceStateAttachment).serviceCompleteModel
        // A null mainPic is passed on as an empty string rather than null.
        ImageLoader.loadImage(icon, model.mainPic ?: "")
        // This is null when the host is not a CustomerMessageActivity or its flag is null, and
        // both cases leave the label color as it is.
        var isServiceFinish = (chatMsgAdapter.container.activity as? CustomerMessageActivity)?.isServiceFinished
        if (isServiceFinish != null && isServiceFinish) {
            go.setTextColor(Color.parseColor("#A3AFC8"))
        }
    }

    override fun onItemClick() {
    }

    private fun layoutDirection() {
    }

}
