package com.bravavel.module_imui.message.fragment

/**
 * 客户聊天
 */
class CustomerMessageFragment : BaseChatMsgFragment() {

}
