package com.valdaren.module_chat

import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.base.presenter.BasePresenter

/**
 * The base of the chat fragments (counselling chat, chat room): a BaseFragment whose presenter
 * BaseMsgFragment_MembersInjector injects.
 */
abstract class BaseMsgFragment<V : IBaseView, P : BasePresenter<V>> : BaseFragment<V, P>() {
    /** The chat room layout: message list, question button and input panel. */
    override fun getLayoutRes(): Int = R.layout.chat_room_message_fragment
}
