/*
 * Declares the conversation service. It reads the recent-conversation list, updates, deletes and
 * queries conversations by name, by type, or by session id and type, and runs a full reset that
 * clears local data, resynchronizes and reports the new list through a callback.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;

import java.util.List;

@ServerAnnotation(clazz = IMChatServiceImpl.class, details = "会话服务")
public interface IMChatService extends NIMServe {

    /**
     * 获取最近会话列表
     */
    List<IMChat> queryRecentContacts();

    /**
     * 更新会话
     */
    void updateChat(IMChat chat);

    /**
     * 删除会话：缓存中存在时仅从缓存移除，否则从数据库删除
     */
    void deleteChat(long chatId);

    /**
     * 根据会话名称查询会话
     */
    List<IMChat> queryRecentContactsBySessionName(String sessionName);

    /**
     * 根据 消息类型得到相应的会话
     */
    List<IMChat> queryChatBySessionType(String sessionType);

    /**
     * 根据 sessionId 和  消息类型得到相应的会话
     */
    IMChat queryChatBySessionIdAndSessionType(String sessionId, String sessionType);

    /**
     * 清空本地数据并重新同步
     */
    void synchronizedService(RequestCallbackWrapper<List<IMChat>> requestCallbackWrapper);

}
