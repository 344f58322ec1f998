/*
 * Lists chat sessions. Each row shows the name and avatar from the user cache, falling back to the
 * session name and a default portrait. It also shows the last message text from the session's
 * extension, a formatted time and an unread badge. A click starts the service chat screen through
 * an implicit intent that carries the session id, the session type, the display name and the
 * toType given to this adapter.
 */
package com.bravavel.module_imui.adapter

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.common.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.im.NIMClient
import com.valdaren.im.db.datatable.IMChat
import com.valdaren.im.engine.serve.IMUserService

/**
 * 会话列表：头像、名称、最后一条消息、时间和未读数；点击进入会话(toType 为对方类型)
 */
class ServeListAdapter(private val toType: String) :
    BaseQuickAdapter<IMChat, BaseViewHolder>(R.layout.adapter_msg_list_item2) {

    init {
        setOnItemClickListener { adapter, view, position ->
            val chat = getItem(position) ?: return@setOnItemClickListener
            // If no activity handles this action, startActivity throws ActivityNotFoundException.
            val intent = Intent("nutrition.page.platform.service")
            intent.putExtra("sessionId", chat.sessionId)
            intent.putExtra("sessionType", chat.sessionType)
            // the name the row shows: the screen reads it as a non-null string
            val user = NIMClient.getService(IMUserService::class.java).getUserByUserIdInCache(chat.sessionId, chat.sessionType)
            intent.putExtra("sessionName", user?.userName ?: chat.sessionName ?: "")
            intent.putExtra("toType", toType)
            view.context.startActivity(intent)
        }
    }

    override fun convert(helper: BaseViewHolder, item: IMChat) {
        val user = NIMClient.getService(IMUserService::class.java)
            .getUserByUserIdInCache(item.sessionId, item.sessionType)
        helper.setText(R.id.name_view, user?.userName ?: item.sessionName)
        val photo = helper.getView<SimpleDraweeView>(R.id.photo_view)
        if (user?.userAvatar.isNullOrEmpty()) {
            photo.setImageResource(R.mipmap.ic_chat_default_portrait)
        } else {
            photo.setImageURI(user!!.userAvatar)
        }
        // Any exception while reading the extension is treated as no extension, so the message
        // text is empty.
        val ext = try {
            item.imChatExt
        } catch (e: Exception) {
            null
        }
        helper.setText(R.id.text_msg_view, ext?.content ?: "")
        helper.setText(R.id.text_time_view, TimeUtil.getTimeShowString(item.timestamp, false))
        val unread = helper.getView<TextView>(R.id.unread_num_view)
        // Zero or a negative count hides the badge. Counts above 99 are capped: 150 shows as 99.
        if (item.unReadCount > 0) {
            unread.visibility = View.VISIBLE
            unread.text = if (item.unReadCount > 99) "99" else item.unReadCount.toString()
        } else {
            unread.visibility = View.GONE
        }
    }
}
