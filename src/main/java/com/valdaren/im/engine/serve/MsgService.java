/*
 * Declares the message operations: sending and resending, local and server history queries,
 * revoking, marking messages read, setting and summing unread counts, soft deletion, holding the
 * current session id, and entering a chat room. Most operations report their outcome through a
 * RequestCallback rather than a return value.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.constant.QueryDirectionEnum;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.RequestCallback;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;
import com.valdaren.im.model.EnterChatRoom;

import java.util.List;

/**
 * The annotation names MsgServiceImpl as the implementing class. Its description means "message
 * service".
 */
@ServerAnnotation(clazz = MsgServiceImpl.class, details = "消息服务")
public interface MsgService extends NIMServe {

    void sendIMMessage(IMMessage message, RequestCallback<IMMessage> requestCallback);

    void retrySendIMMessage(IMMessage message, RequestCallback<IMMessage> requestCallback);

    void queryMessageList(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean containAnchor, RequestCallback<List<IMMessage>> requestCallback);

    void queryMessageListFromServer(IMMessage anchor, int limit, RequestCallback<List<IMMessage>> requestCallback);

    void firstQueryMessageList(IMMessage anchor, String sessionId, String sessionType, RequestCallback<List<IMMessage>> requestCallback);

    void revokeIMMessage(IMMessage message, RequestCallback<IMMessage> requestCallback);

    void setReadIMMssage(List<IMMessage> im, RequestCallback<Boolean> requestCallback);

    /**
     * This overload looks up the chat's unread messages by cid and hands them to the list
     * overload.
     */
    void setReadIMMssage(Long cid, RequestCallback<Boolean> requestCallback);

    /**
     * Sets the count outright rather than adding to or subtracting from it.
     */
    void setUnReadMssageCount(String sessionId, String sessionType, int unReadCount);

    void deleteIMMessage(IMMessage message);

    void setCurrentSessionId(String sessionId);

    String getCurrentSessionId();

    int getUnReadMessageCount();

    void enterChatRoom(EnterChatRoom enterChatRoom);
}
