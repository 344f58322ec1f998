package com.bravavel.module_imui.message.proxy;

import com.valdaren.im.db.datatable.IMMessage;

/**
 * 聊天界面的业务层，由宿主(BaseChatMsgFragment)实现
 */
public interface ChatProxy {

    /**
     * 发送消息
     */
    boolean sendMessage(IMMessage msg);

    /**
     * 把快捷回复放进输入框
     */
    void setQuickReply(String quickReplyText);

    /**
     * 输入面板展开
     */
    void onInputPanelExpand();

    /**
     * 收起输入面板
     */
    void shouldCollapseInputPanel();

    /**
     * 当前没有在录音
     */
    boolean ifNotRecording();
}
