/*
 * Implements the message service over four parts: the local database through DbManager, the
 * IMEngine reached through the auth service, the platform HTTP API, and MQTT publishes. A write
 * that changes a message usually also updates the owning IMChat and its IMChatExt summary row. It
 * then pushes the change to recent-contact listeners through dispatchRecentContact. Most Rx chains
 * here subscribe on the io scheduler and deliver on the Android main thread. Every failure this
 * class reports itself uses code 500. The only mutable field is the current session id.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.NIMClient;
import com.valdaren.im.R;
import com.valdaren.im.constant.CmdEnum;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.constant.MsgStatusEnum;
import com.valdaren.im.constant.QueryDirectionEnum;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMChatExt;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.RequestCallback;
import com.valdaren.im.engine.protocol.ProtocolStack;
import com.valdaren.im.http.AppUndoReq;
import com.valdaren.im.http.ProvidePlatformImApiServer;
import com.valdaren.im.http.PullMessageReq;
import com.valdaren.im.http.VisibleMessageReq;
import com.valdaren.im.model.CustomAttachment;
import com.valdaren.im.model.EnterChatRoom;
import com.valdaren.im.model.MsgAttachment;
import com.valdaren.im.model.ReadCmdEventData;
import com.valdaren.im.mqtt.MQTTManager;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.utils.LogUtil;
import com.valdaren.network.http.transform.ErrorConsumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class MsgServiceImpl implements MsgService {

    /**
     * Written by setCurrentSessionId and returned by getCurrentSessionId; no other method here
     * reads it.
     */
    private String sessionId;

    /**
     * Casts the auth service instance to AuthServiceImpl to reach the engine, so the registered
     * auth service must be that implementation.
     */
    private IMEngine getIMEngine() {
        return ((AuthServiceImpl) NIMClient.getService(AuthService.class).getInstance()).getIMEngine();
    }

    /**
     * Fetches or creates the chat for the message's session and copies the message's content,
     * type, state and status into the chat's extension row. For a CustomAttachment, the custom
     * type is stored as its type written as text; for any other attachment, or none, it is an
     * empty string. The chat's timestamp takes the message's timestamp. The extension row is used
     * without a null check, so it must already exist for the chat's ext id.
     */
    private IMChat addOrUpdateChatByIMMessage(IMMessage message){
        IMChat imChat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(message.getSessionId(),message.getSessionType());
        Long cExtId = imChat.getChatExtUid();
        IMChatExt chatExt = DbManager.get().getChatExtDbSession().getByPrimaryId(cExtId);
        chatExt.setContent(message.getContent());
        chatExt.setMessageType(message.getMessageType());
        MsgAttachment attachmentObject = message.getAttachment();
        String messageCustomType = "";
        if(attachmentObject != null && attachmentObject instanceof CustomAttachment){
            CustomAttachment ca = (CustomAttachment) attachmentObject;
            messageCustomType = String.valueOf(ca.getType());
        }
        chatExt.setMessageTypeCustom(messageCustomType);
        chatExt.setState(message.getState());
        chatExt.setStatus(message.getStatus());
        DbManager.get().getChatExtDbSession().insertOrReplace(chatExt);
        imChat.setTimestamp(message.getTimestamp());
        DbManager.get().getChatDbSession().insertOrReplace(imChat);
        return imChat;
    }

    /**
     * Stores the message and points the chat at it before sending, so the chat already reflects
     * the outgoing message. Only the uuid reaches the engine, which is why the insert comes first.
     * On success the chat takes the server's kid and timestamp. On failure the local message
     * object is dispatched instead, so listeners still see its current state.
     */
    @Override
    public void sendIMMessage(IMMessage message, RequestCallback<IMMessage> requestCallback) {
        IMChat imChat = addOrUpdateChatByIMMessage(message);
        message.setCId(imChat.getUuid());
        DbManager.get().getIMMessageDbSession().insertOrReplace(message);
        imChat.setLastMsgUuid(message.getUuid());
        imChat.update();
        // No schedulers are set here, so these callbacks run on whatever thread the engine's
        // observable emits on.
        getIMEngine().sendIMMessage(message.getUuid()).subscribe(msg -> {
            imChat.setLastMessageKid(msg.getKid());
            imChat.setTimestamp(msg.getTimestamp());
            imChat.update();
            requestCallback.onSuccess(msg);
            getIMEngine().dispatchRecentContact(msg);
        }, (e) -> {
            requestCallback.onFailed(500, e);
            getIMEngine().dispatchRecentContact(message);
        });
    }

    /**
     * Resends an already stored message. The uuid is captured first, the status is reset to
     * sending, and a fresh timestamp is set, which addOrUpdateChatByIMMessage then copies onto the
     * chat. Unlike sendIMMessage, the cid is not reassigned, so the message keeps its existing
     * chat link. Success and failure are handled the same way as in sendIMMessage.
     */
    @Override
    public void retrySendIMMessage(IMMessage message, RequestCallback<IMMessage> requestCallback) {
        Long uuid = message.getUuid();
        message.setStatus(MsgStatusEnum.sending);
        message.setTimestamp(System.currentTimeMillis());
        IMChat imChat = addOrUpdateChatByIMMessage(message);
        DbManager.get().getIMMessageDbSession().insertOrReplace(message);
        imChat.setLastMsgUuid(message.getUuid());
        imChat.update();
        getIMEngine().sendIMMessage(uuid).subscribe(msg -> {
            imChat.setLastMessageKid(msg.getKid());
            imChat.setTimestamp(msg.getTimestamp());
            imChat.update();
            requestCallback.onSuccess(msg);
            getIMEngine().dispatchRecentContact(msg);
        }, (e) -> {
            requestCallback.onFailed(500, e);
            getIMEngine().dispatchRecentContact(message);
        });
    }

    /**
     * Runs the database query on the io scheduler and delivers the list on the main thread. Any
     * exception thrown by the query reaches onFailed with 500.
     */
    @Override
    public void queryMessageList(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean containAnchor, RequestCallback<List<IMMessage>> requestCallback) {
        Observable
                .create(new ObservableOnSubscribe<List<IMMessage>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<IMMessage>> e) throws Exception {
                        List<IMMessage> resultList = DbManager.get().getIMMessageDbSession().queryMessageList(anchor, direction, limit, containAnchor);
                        e.onNext(resultList);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestCallback::onSuccess, (e) -> requestCallback.onFailed(500, e));

    }

    /**
     * With a null anchor, only pageSize is sent, with no cursor or session. Example: an anchor
     * with kid 900 and limit 20 sends cursorIndex 900, the anchor's session id and type, and
     * pageSize 20. ProtocolStack turns the response data into IMMessage objects before delivery on
     * the main thread.
     */
    @Override
    public void queryMessageListFromServer(IMMessage anchor, int limit, RequestCallback<List<IMMessage>> requestCallback) {
        HashMap<String, Object> params = new HashMap<>();
        if (anchor != null) {
            params.put("cursorIndex", anchor.getKid());
            params.put("sessionId", anchor.getSessionId());
            params.put("sessionType", anchor.getSessionType());
        }
        params.put("pageSize", limit);
        ProvidePlatformImApiServer.INSTANCE.provideCustomerAppServer().historyMessage(params)
                .map(model -> ProtocolStack.proceessHistoryMessages(model.getData()))
                .doOnError(new ErrorConsumer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestCallback::onSuccess, (e) -> requestCallback.onFailed(500, e));
    }

    /**
     * First pulls messages for the session from the server. The cursor is the kid of the latest
     * received message stored for that session's chat. It then reads the page from the database
     * however the pull ends, so a failed pull still yields local history. The local read is fixed
     * at 20 messages in the old direction, with the anchor included. With no stored chat or
     * received message, the cursor stays null and loadMsgs sends 0.
     */
    @Override
    public void firstQueryMessageList(IMMessage anchor, String sessionId, String sessionType, RequestCallback<List<IMMessage>> requestCallback) {
        IMChat imChat = DbManager.get().getChatDbSession().getIMChatBySessionId(sessionId, sessionType);
        Long cursorIndex = null;
        if (imChat != null) {
            IMMessage latestMessage = DbManager.get().getIMMessageDbSession().getLocalLastReceivedMessageByCid(imChat.getUuid());
            if (latestMessage != null) {
                cursorIndex = latestMessage.getKid();
            }
        }
        this.loadMsgs(sessionId, sessionType, cursorIndex, new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                // The pulled list itself is not used; the result always comes from the local
                // query.
                MsgServiceImpl.this.queryMessageList(anchor, QueryDirectionEnum.QUERY_OLD, 20, true, requestCallback);
            }

            @Override
            public void onFailed(int code, Throwable error) {
                MsgServiceImpl.this.queryMessageList(anchor, QueryDirectionEnum.QUERY_OLD, 20, true, requestCallback);
            }
        });
    }

    /**
     * Builds a pull request for one session that includes the user's own messages, using cursor 0
     * when none is known.
     */
    private void loadMsgs(String sessionId, String sessionType, Long cursorIndex, RequestCallback<List<IMMessage>> requestCallback) {
        PullMessageReq pullMessageReq = new PullMessageReq();
        pullMessageReq.setIncludeMine(true);
        pullMessageReq.setSessionId(sessionId);
        pullMessageReq.setSessionType(sessionType);
        pullMessageReq.setCursorIndex(cursorIndex == null ? 0L : cursorIndex);
        this.getIMEngine().loadMsgs(pullMessageReq, requestCallback);
    }

    /**
     * Returns silently, without calling the callback, when the message has no server kid (null or
     * 0). After the server accepts the undo, the chat summary becomes the revoke tip, but only
     * when this message is the chat's last message by kid. In every success case the message row
     * is marked revoked, the callback gets the message, and listeners are notified.
     */
    @Override
    public void revokeIMMessage(IMMessage message, RequestCallback<IMMessage> requestCallback) {
        Long messageKid = message.getKid();
        if (messageKid == null || messageKid == 0) {
            return;
        }
        AppUndoReq appUndoReq = new AppUndoReq();
        appUndoReq.setFromType(message.getFromType());
        appUndoReq.setMessageKid(messageKid);
        ProvidePlatformImApiServer.INSTANCE.provideCustomerAppServer().undoMessage(appUndoReq)
                .doOnError(new ErrorConsumer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    IMChat mIMChat = DbManager.get().getChatDbSession().getByPrimaryId(message.getCId());
                    if (mIMChat != null && Objects.equals(mIMChat.getLastMessageKid(), message.getKid())) {
                        // Formats the revoke tip resource with the word for "you", since the
                        // revoke was made from this client.
                        String revokeTip = NIMClient.getApplication().getResources().getString(R.string.str_messgae_revoke, "你");
                        Long cExtId = mIMChat.getChatExtUid();
                        IMChatExt chatExt = DbManager.get().getChatExtDbSession().getByPrimaryId(cExtId);
                        chatExt.setContent(revokeTip);
                        chatExt.setState(MsgStateEnum.revoke);
                        chatExt.setStatus(message.getStatus());
                        DbManager.get().getChatExtDbSession().insertOrReplace(chatExt);
                    }

                    message.setState(MsgStateEnum.revoke);
                    DbManager.get().getIMMessageDbSession().insertOrReplace(message);
                    requestCallback.onSuccess(message);
                    getIMEngine().dispatchRecentContact(message);
                }, (e) -> requestCallback.onFailed(500, e));
    }

    /**
     * Returns without calling the callback for a null or empty list. Publishes one MQTT read
     * command on tos/Customer listing every message kid, with the message account taken from the
     * first message. The whole list is therefore treated as that sender's messages. Local state
     * changes only after the publish succeeds: all messages are marked read in one transaction and
     * the chat's unread count is reduced.
     */
    @Override
    public void setReadIMMssage(List<IMMessage> im, RequestCallback<Boolean> requestCallback) {
        if (im == null || im.isEmpty()) {
            return;
        }
        List<Long> kids = new ArrayList<>();
        for (IMMessage imMessage : im) {
            kids.add(imMessage.getKid());
        }
        IMMessage firstMessage = im.get(0);
        MQTTCmd payloadMessage = new MQTTCmd();
        payloadMessage.setCmd(CmdEnum.READ_MESSAGE_SETTING.getValue());
        ReadCmdEventData eventData = new ReadCmdEventData();
        eventData.setMessageAccount(firstMessage.getFromId());
        eventData.setMessageKids(kids);
        payloadMessage.setEvent(eventData);

        MQTTManager.publish("tos/Customer", payloadMessage, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                for (IMMessage imMessage : im) {
                    imMessage.setState(MsgStateEnum.read);
                }
                DbManager.get().getIMMessageDbSession().insertOrReplaceInTx(im);
                // The chat is found from the first message's cid, so all messages are taken to
                // belong to that one chat.
                IMChat imChat = DbManager.get().getChatDbSession().getByPrimaryId(firstMessage.getCId());
                if (imChat != null) {
                    // Floored at zero. For example, with 3 unread and 5 messages marked, 3 - 5 =
                    // -2 is stored as 0.
                    int unReadCount = imChat.getUnReadCount() - im.size();
                    imChat.setUnReadCount(unReadCount < 0 ? 0 : unReadCount);
                    imChat.update();
                }
                requestCallback.onSuccess(true);
                getIMEngine().dispatchRecentContact(im);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                requestCallback.onFailed(500, exception);
            }
        });
    }

    @Override
    public void setReadIMMssage(Long cid, RequestCallback<Boolean> requestCallback) {
        List<IMMessage> list = DbManager.get().getIMMessageDbSession().getUnreadInMessageByCid(cid);
        this.setReadIMMssage(list, requestCallback);
    }

    /**
     * A session with no stored chat is ignored; otherwise the new count is saved and the chat is
     * dispatched to listeners.
     */
    @Override
    public void setUnReadMssageCount(String sessionId, String sessionType, int unReadCount) {
        IMChat imChat = DbManager.get().getChatDbSession().getIMChatBySessionId(sessionId, sessionType);
        if (imChat != null) {
            imChat.setUnReadCount(unReadCount);
            imChat.update();
            this.getIMEngine().dispatchRecentContact(imChat);
        }
    }

    /**
     * Performs a soft delete: the row is kept with state deleted. If it was the chat's last
     * message, the chat is repointed to what getLocalLastMessageByCid returns; when that is null,
     * the pointer is left unchanged. dispatchRecentContact is called even when the chat lookup
     * returned null. Only messages whose status is success are also sent to sideRemoveMessage, and
     * that call's outcome is only logged.
     */
    @Override
    public void deleteIMMessage(IMMessage message) {
        Long messageCid = message.getCId();
        Long messageUuid = message.getUuid();
        message.setState(MsgStateEnum.deleted);
        DbManager.get().getIMMessageDbSession().insertOrReplace(message);
        IMChat imChat = DbManager.get().getChatDbSession().getByPrimaryId(messageCid);
        if (imChat != null) {
            if (Objects.equals(imChat.getLastMsgUuid(), messageUuid)) {
                IMMessage lastMessage = DbManager.get().getIMMessageDbSession().getLocalLastMessageByCid(messageCid);
                if (lastMessage != null) {
                    imChat.setLastMsgUuid(lastMessage.getUuid());
                    imChat.update();
                }
            }
        }
        IMChatServiceImpl chatService = (IMChatServiceImpl) NIMClient.getService(IMChatService.class).getInstance();
        chatService.dispatchRecentContact(imChat);
        if (message.geMsgStatusEnum() != MsgStatusEnum.success) {
            return;
        }
        List<Long> messageKids = new ArrayList<>();
        messageKids.add(message.getKid());
        VisibleMessageReq req = new VisibleMessageReq(messageKids, message.getSessionId(), message.getSessionType());
        ProvidePlatformImApiServer.INSTANCE.provideCustomerAppServer().sideRemoveMessage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    LogUtil.d("success");
                }, (e) -> {
                    LogUtil.d("error");
                });


    }

    @Override
    public void setCurrentSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getCurrentSessionId() {
        return this.sessionId;
    }

    /**
     * Sums the unread counts of the chat service's recent contacts; an empty list gives 0.
     */
    @Override
    public int getUnReadMessageCount() {
        IMChatService chatService = NIMClient.getService(IMChatService.class);
        List<IMChat> recentList = chatService.queryRecentContacts();
        int unReadCount = 0;
        for (IMChat chat : recentList) {
            unReadCount = unReadCount + chat.getUnReadCount();
        }
        return unReadCount;
    }

    /**
     * Publishes the enter-chat-room command on tos/Customer with no completion listener, so
     * success or failure is not reported back.
     */
    @Override
    public void enterChatRoom(EnterChatRoom enterChatRoom) {
        MQTTCmd<EnterChatRoom> payloadMessage = new MQTTCmd<>();
        payloadMessage.setCmd(CmdEnum.TOC_ENTER_CHAT_ROOM.getValue());
        payloadMessage.setEvent(enterChatRoom);
        MQTTManager.publish("tos/Customer", payloadMessage, null);
    }

    /**
     * Returns itself, as NIMServe requires.
     */
    @Override
    public NIMServe getInstance() {
        return this;
    }
}
