/*
 * Maps chat messages to the view holder classes that render them. A `SparseArray` keyed by message
 * type holds the built-in holders, filled once by the `init` block when the object is first used.
 * `getAllViewHolders` lists every class an adapter may create, and `getViewHolderByType` picks one
 * class per message. The lookup uses its own `when` rather than the registry, so a new type must
 * be added in both places.
 */
package com.valdaren.module_customer_server.holder

import android.util.SparseArray

import com.valdaren.module_customer_server.model.ChatMessageModel
import com.valdaren.module_customer_server.model.MessageType

object CustomerServerMsgViewHolderFactory {

	private var tipMsgViewHolder: Class<out CustomerServerMsgViewHolderBase>? = null
	/**
	 * Keyed by `MessageType` value; calling `register` again with the same key replaces the
	 * earlier class.
	 */
	private val viewHolders = SparseArray<Class<out CustomerServerMsgViewHolderBase>>()

	/**
	 * Order is the registry in ascending key order (`SparseArray` keeps its keys sorted), then the
	 * tip holder if one is set, then the unknown holder last; after `init` alone that is five
	 * classes.
	 */
	fun getAllViewHolders(): List<Class<out CustomerServerMsgViewHolderBase>> {
		val list = ArrayList<Class<out CustomerServerMsgViewHolderBase>>()

		//内置
		val count = viewHolders.size()
		for (i in 0 until count) {
			list.add(viewHolders.valueAt(i))
		}
		if (tipMsgViewHolder != null) {
			list.add(tipMsgViewHolder!!)
		}
		// Added unconditionally, because `getViewHolderByType` falls back to this class for any
		// unmatched type.
		list.add(CustomerServerMsgViewHolderUnknown::class.java)

		return list
	}

	/**
	 * 增加内置MsgViewHolder
	 *
	 * @param type              内置消息type
	 * @param viewHolder
	 */
	fun register(type: Int, viewHolder: Class<out CustomerServerMsgViewHolderBase>) {
		viewHolders.put(type, viewHolder)
	}


	/**
	 * 根据消息内容获取消息显示ViewHolder
	 */
	fun getViewHolderByType(message: ChatMessageModel): Class<out CustomerServerMsgViewHolderBase> {
		// Any type other than the four matched below, including one added only through `register`,
		// resolves to the unknown holder.
		var viewHolder: Class<out CustomerServerMsgViewHolderBase> = CustomerServerMsgViewHolderUnknown::class.java
		when (message.messageType) {
			MessageType.TEXT.type ->
				viewHolder = CustomerServerMsgViewHolderText::class.java
			MessageType.IMAGE.type ->
				viewHolder = CustomerServerMsgViewHolderPicture::class.java
			MessageType.TIPS.type ->
				viewHolder = CustomerServerTipMsgViewHolder::class.java
			MessageType.NOTIFICATION.type ->
				viewHolder = CustomerServerMsgViewHolderNotification::class.java
			else ->
				viewHolder = CustomerServerMsgViewHolderUnknown::class.java
		}
		return viewHolder
	}

	/**
	 * Runs once when the object is first accessed, so the registry is filled before either public
	 * method can read it.
	 */
	init {
		// 普通消息
		register(MessageType.TEXT.type, CustomerServerMsgViewHolderText::class.java)
		register(MessageType.IMAGE.type, CustomerServerMsgViewHolderPicture::class.java)
		register(MessageType.TIPS.type, CustomerServerTipMsgViewHolder::class.java)
		register(MessageType.NOTIFICATION.type, CustomerServerMsgViewHolderNotification::class.java)
	}


}
