/*
 * Connects the MQTT command stream and the outgoing-send path to the local database, the chat and
 * user caches, and the observers in ObserverCache. Construction resolves the chat, user, message
 * and auth service implementations and starts session synchronization, whose callback builds the
 * chat and user caches. registMqttObserver must be called afterwards to receive payloads and
 * connection changes. onEvent parses each payload and routes it by event type: pull and revoke
 * commands are offered to BufferQueue, while read receipts and session-status changes are handled
 * directly. Handlers call notifyQueue with the session key (session id concatenated with session
 * type), and observer dispatch happens on the main thread.
 */
package com.valdaren.im.engine.serve;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.valdaren.im.NIMClient;
import com.valdaren.im.R;
import com.valdaren.im.constant.CmdEnum;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.constant.MsgStatusEnum;
import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMChatExt;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.RequestCallback;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.protocol.ProtocolStack;
import com.valdaren.im.engine.protocol.factory.TopicProcessorFactory;
import com.valdaren.im.http.AppPushResp;
import com.valdaren.im.http.ProvidePlatformImApiServer;
import com.valdaren.im.http.PullMessageReq;
import com.valdaren.im.model.AttachmentProgress;
import com.valdaren.im.model.CmdEventData;
import com.valdaren.im.model.FileAttachment;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.MsgAttachment;
import com.valdaren.im.model.ReadCmdEventData;
import com.valdaren.im.model.RevokeMsgNotification;
import com.valdaren.im.model.SessionStatusCmdEventData;
import com.valdaren.im.model.VideoAttachment;
import com.valdaren.im.mqtt.ConnectionStatus;
import com.valdaren.im.mqtt.MQTTManager;
import com.valdaren.im.mqtt.listenter.ConnectionStatusListener;
import com.valdaren.im.utils.LogUtil;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.network.io.entity.UploadInfo;
import com.valdaren.network.io.service.OssUploadService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * im 引擎
 */
public class IMEngine implements Observer<List<String>>, ConnectionStatusListener {

    /**
     * Session types for which a pull command updates the chat list. A pull for any other type is
     * still published back by processorPullMessage, but nothing else is done with it.
     */
    public static List SessionTypeList = new ArrayList<String>();
    private Gson gson = new Gson();
    OssUploadService ossUploadService;
    private IMChatServiceImpl imChatService;
    private IMUserServiceImpl imUserService;
    private MsgServiceImpl imMsgService;
    private AuthServiceImpl imAuthServiceImpl;
    /**
     * Main-looper handler used to move observer dispatch and buffered-command processing off the
     * background threads.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true when the synchronization callback runs, whatever its result code, and reset by
     * destroyIMEngine.
     */
    private boolean synchronizedSession = false;
    private ConnectionStatus connectionStatus = ConnectionStatus.NONE;

    static {
        SessionTypeList.add("Customer");
        SessionTypeList.add("ServiceOrder");
        SessionTypeList.add("MerchantCustomer");
    }

    /**
     * When BufferQueue hands back a held command with WHAT_PROCESSOR_MSG, it is posted to the main
     * thread and processed there, just as if it had not been buffered.
     */
    private BufferQueue mBufferQueue = new BufferQueue(msg -> {
        if (msg.what == BufferQueue.WHAT_PROCESSOR_MSG) {
            MQTTCmd cmd = (MQTTCmd) msg.obj;
            mHandler.post(() -> processorBufferCmdEvent(cmd));
        }
        return false;
    });

    /**
     * Message kids of PULL_MESSAGE commands already accepted; onEvent drops any later command
     * carrying a kid in this list.
     */
    private List<Long> pullMessageKidList = new ArrayList<>();

    /**
     * Private, so instances come only from initIMEngine. Each call builds a new engine and starts
     * a new synchronization.
     */
    private IMEngine() {
        init();
    }

    public static IMEngine initIMEngine() {
        return new IMEngine();
    }

    /**
     * Registers under the key "IMEngine", which destroyIMEngine uses to unregister. The current
     * status is dispatched at once, so observers learn it without waiting for the next change.
     */
    public void registMqttObserver() {
        MQTTManager.registMqttObserver("IMEngine", this);
        MQTTManager.setConnectionStatusListener(this);
        ObserverCache.dispatchOnlineStatus(MQTTManager.getConnectionStatus());
    }

    /**
     * Undoes the registrations and clears both caches. After this, getSynchronizedSession reports
     * false on this instance.
     */
    public void destroyIMEngine() {
        MQTTManager.unregistMqttObserver("IMEngine");
        MQTTManager.setConnectionStatusListener(null);
        imChatService.destroyChatCache();
        imUserService.destroyUserCache();
        mBufferQueue.destroyBufferQueue();
        synchronizedSession = false;
        connectionStatus = null;
    }

    /**
     * The getInstance results are cast to the concrete Impl classes, so those services must return
     * these implementations. Synchronization starts last because its callback uses the two cache
     * fields assigned just before.
     */
    private void init() {
        ossUploadService = new OssUploadService();
        IMChatService imChatService = NIMClient.getService(IMChatService.class);
        IMUserService imUserService = NIMClient.getService(IMUserService.class);
        MsgService msgService = NIMClient.getService(MsgService.class);
        AuthService authService = NIMClient.getService(AuthService.class);
        this.imChatService = (IMChatServiceImpl) imChatService.getInstance();
        this.imUserService = (IMUserServiceImpl) imUserService.getInstance();
        this.imMsgService = (MsgServiceImpl) msgService.getInstance();
        this.imAuthServiceImpl = (AuthServiceImpl) authService.getInstance();
        synchronizedSession();
    }

    public boolean getSynchronizedSession() {
        return synchronizedSession;
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    /**
     * The callback ignores the code and the exception, so the caches are built from the database
     * and observers are told synchronization finished even when it failed.
     */
    private void synchronizedSession() {
        new SynchronizedService().startSynchronized(new RequestCallbackWrapper<List<IMChat>>() {
            @Override
            public void onResult(int code, List<IMChat> result, Throwable exception) {
                synchronizedSession = true;
                imChatService.initChatCache();
                imUserService.initUserCache();
                ObserverCache.dispatchSynchronizedSessionStatusObserve(true);
            }
        });
    }

    /**
     * Wraps a single message in a list so the chat service's list overload handles it.
     */
    public void dispatchRecentContact(IMMessage imMessage) {
        List<IMMessage> list = new ArrayList<>();
        list.add(imMessage);
        imChatService.dispatchRecentContact(list);
    }

    public void dispatchRecentContact(List<IMMessage> imMessages) {
        imChatService.dispatchRecentContact(imMessages);
    }

    public void dispatchRecentContact(IMChat imChat) {
        imChatService.dispatchRecentContact(imChat);
    }

    public void dispatchRecentContact() {
        imChatService.dispatchRecentContact();
    }

    /**
     * Uploads the message's file attachment and emits the message once its URL is stored. For
     * video, the thumbnail is uploaded first when it exists locally and then the video itself.
     * Other types report progress and then save the URL. In both branches only the completed
     * UploadInfo passes on, and the message row is rewritten before being emitted.
     */
    private Observable<IMMessage> upload(IMMessage message) {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String sessionId = message.getSessionId();
        Long uuid = message.getUuid();
        if (message.getMsgTypeEnum() == MsgTypeEnum.video) {
            return Observable.just((VideoAttachment) attachment)
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<VideoAttachment, ObservableSource<VideoAttachment>>() {
                        @Override
                        public ObservableSource<VideoAttachment> apply(VideoAttachment videoAttachment) throws Exception {
                            // With no local thumbnail, the attachment passes straight to the video
                            // upload and its thumbnail image is left unset.
                            if (TextUtils.isEmpty(videoAttachment.getThumPath()) || !FileUtils.isFileExists(videoAttachment.getThumPath()))
                                return Observable.just(videoAttachment);
                            return Observable.create(new ObservableOnSubscribe<VideoAttachment>() {
                                @Override
                                public void subscribe(ObservableEmitter<VideoAttachment> e) throws Exception {
                                    // Upload errors are forwarded through e::onError, so the whole
                                    // send chain fails and sendIMMessage marks the message as
                                    // failed.
                                    ossUploadService.upload(videoAttachment.getThumPath())
                                            .filter(UploadInfo::isCompleted)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new Consumer<UploadInfo>() {
                                                @Override
                                                public void accept(UploadInfo uploadInfo) throws Exception {
                                                    videoAttachment.setThumImage(uploadInfo.getUrl());
                                                    e.onNext(videoAttachment);
                                                    e.onComplete();
                                                }
                                            }, e::onError);
                                }
                            });
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<VideoAttachment, ObservableSource<IMMessage>>() {
                        @Override
                        public ObservableSource<IMMessage> apply(VideoAttachment videoAttachment) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<IMMessage>() {
                                @Override
                                public void subscribe(ObservableEmitter<IMMessage> e) throws Exception {
                                    ossUploadService.upload(videoAttachment.getPath())
                                            .filter(UploadInfo::isCompleted)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(new Consumer<UploadInfo>() {
                                                @Override
                                                public void accept(UploadInfo uploadInfo) throws Exception {
                                                    videoAttachment.setUrl(uploadInfo.getUrl());
                                                    message.setAttachment(videoAttachment);
                                                    // Saving the URL before emitting means a later
                                                    // resend finds a non-empty URL and skips the upload.
                                                    DbManager.get().getIMMessageDbSession().insertOrReplace(message);
                                                    e.onNext(message);
                                                    e.onComplete();
                                                }
                                            }, e::onError);
                                }
                            });
                        }
                    });
        } else {
            // Only non-video attachments report upload progress to observers.
            return ossUploadService.upload(attachment.getPath())
                    .filter(info -> {
                        if (info.isCompleted()) {
                            return true;
                        } else {
                            // An intermediate UploadInfo with 300 of 1000 bytes sent becomes
                            // AttachmentProgress(sessionId, uuid, 300, 1000) on the main thread
                            // and is then filtered out.
                            mHandler.post(() ->
                                    ObserverCache.dispatchAttachmentProgressObserve(new AttachmentProgress(sessionId, uuid, info.getUploadBytes(), info.getTotal()))
                            );
                            return false;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<UploadInfo, ObservableSource<IMMessage>>() {
                        @Override
                        public ObservableSource<IMMessage> apply(UploadInfo uploadInfo) throws Exception {
                            attachment.setUrl(uploadInfo.getUrl());
                            message.setAttachment(attachment);
                            DbManager.get().getIMMessageDbSession().insertOrReplace(message);
                            return Observable.just(message);
                        }
                    });
        }

    }

    /**
     * Nothing runs until subscription. The message is reloaded by primary id, uploaded if it is a
     * file attachment with no URL yet, converted by ProtocolStack into a push request and posted.
     * On success, the row gets the server timestamp and kid and the status success. Any error
     * along the way sets the status to fail. The result is delivered on the main thread.
     */
    public Observable<IMMessage> sendIMMessage(final Long msgId) {
        return Observable.just(msgId)
                .subscribeOn(Schedulers.io())
                .map(aLong -> DbManager.get().getIMMessageDbSession().getByPrimaryId(msgId))
                .flatMap(message -> {
                    MsgAttachment attachment = message.getAttachment();
                    // A URL that is already present means the file was uploaded earlier, for
                    // example on a resend after the push failed, so it is sent as is.
                    if (attachment instanceof FileAttachment && TextUtils.isEmpty(((FileAttachment) attachment).getUrl())) {
                        return upload(message);
                    } else {
                        return Observable.just(message);
                    }
                })
                .map(imMessage -> ProtocolStack.proceessSendMessages(imMessage))
                .flatMap(pushImMsgReq -> ProvidePlatformImApiServer.INSTANCE.provideCustomerAppServer()
                        .pushMessage(pushImMsgReq)
                        .subscribeOn(Schedulers.io()))
                .flatMap(new Function<BaseModel<AppPushResp>, ObservableSource<AppPushResp>>() {
                    @Override
                    public ObservableSource<AppPushResp> apply(BaseModel<AppPushResp> appPushRespBaseModel) throws Exception {
                        // A missing body or missing data is turned into an error, so the row is
                        // marked failed rather than left in its previous status.
                        if (appPushRespBaseModel == null || appPushRespBaseModel.getData() == null)
                            return Observable.error(new IllegalArgumentException("发送失败"));
                        return Observable.just(appPushRespBaseModel.getData());
                    }
                })
                .map(new Function<AppPushResp, IMMessage>() {
                    @Override
                    public IMMessage apply(AppPushResp appPushResp) throws Exception {
                        // The row is read again by msgId because the upstream value at this point
                        // is the push response, not the message.
                        IMMessage message = DbManager.get().getIMMessageDbSession().getByPrimaryId(msgId);
                        message.setTimestamp(appPushResp.getTimestamp());
                        message.setKid(appPushResp.getKid());
                        message.setStatus(MsgStatusEnum.success);
                        DbManager.get().getIMMessageDbSession().insertOrReplace(message);
                        return message;
                    }
                })
                .doOnError(throwable -> {
                    // This runs before the network ErrorConsumer below, so the row is already
                    // marked fail whatever that consumer does.
                    IMMessage message = DbManager.get().getIMMessageDbSession().getByPrimaryId(msgId);
                    message.setStatus(MsgStatusEnum.fail);
                    DbManager.get().getIMMessageDbSession().insertOrReplace(message);
                })
                .doOnError(new com.valdaren.network.http.transform.ErrorConsumer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The callback receives the list even when it is null or empty. Observers and recent contacts
     * are notified only for a non-empty list, and any failure is reported with code 500.
     */
    public void loadMsgs(PullMessageReq pullMessageReq, RequestCallback<List<IMMessage>> requestCallback) {
        privateloadMsgs(pullMessageReq)
                .subscribe(messages -> {
                    requestCallback.onSuccess(messages);
                    if (messages == null || messages.isEmpty()) return;
                    ObserverCache.dispatchAllReceiveMessageObserve(messages);
                    dispatchRecentContact(messages);
                }, throwable -> requestCallback.onFailed(500, throwable));
    }

    /**
     * Converts the response data into messages through ProtocolStack on an io thread and delivers
     * them on the main thread.
     */
    private Observable<List<IMMessage>> privateloadMsgs(PullMessageReq pullMessageReq) {
        return ProvidePlatformImApiServer.INSTANCE.provideCustomerAppServer()
                .pullMessage(pullMessageReq)
                .doOnError(new com.valdaren.network.http.transform.ErrorConsumer())
                .map(modelBaseModel -> ProtocolStack.proceessReceiveMessages(modelBaseModel.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Pulls the messages that follow a cursor, excluding the user's own messages. The cursor is
     * the kid of the last locally received message in that chat, and the command's kid is used
     * otherwise. For example, a stored last received kid of 120 gives cursor 120, while an unknown
     * chat or an empty chat gives the command's kid.
     */
    private void pullLoadMsgs(CmdEventData cmdEventData) {
        PullMessageReq pullMessageReq = new PullMessageReq();
        pullMessageReq.setSessionType(cmdEventData.getSessionType());
        pullMessageReq.setIncludeMine(false);
        pullMessageReq.setSessionId(cmdEventData.getSessionId());
        IMChat imChat = DbManager.get().getChatDbSession().getIMChatBySessionId(cmdEventData.getSessionId(), cmdEventData.getSessionType());
        Long messageKid = null;
        if (imChat != null) {
            IMMessage imMessage = DbManager.get().getIMMessageDbSession().getLocalLastReceivedMessageByCid(imChat.getUuid());
            if (imMessage != null) {
                messageKid = imMessage.getKid();
            }
        }
        messageKid = messageKid == null ? cmdEventData.getMessageKid() : messageKid;
        pullMessageReq.setCursorIndex(messageKid);
        privateloadMsgs(pullMessageReq)
                .subscribe(messages -> {
                    // The session key is released on success and on error alike, before any
                    // dispatch, so work held for this session is not stuck behind an empty or
                    // failed pull.
                    mBufferQueue.notifyQueue(String.format("%s%s", cmdEventData.getSessionId(), cmdEventData.getSessionType()));
                    if (messages == null) return;
                    if (messages.isEmpty()) return;
                    IMMessage imMessage = messages.get(0);
                    // The key comes from the first message because the request was limited to one
                    // session.
                    ObserverCache.dispatchReceiveMessageObserve(String.format("%s%s", imMessage.getSessionId(), imMessage.getSessionType()), messages);
                    dispatchRecentContact(messages);
                }, throwable -> {
                    mBufferQueue.notifyQueue(String.format("%s%s", cmdEventData.getSessionId(), cmdEventData.getSessionType()));
                    LogUtil.e("loadMsgs error >>> " + (throwable != null ? throwable.getMessage() : ""));
                });
    }

    /**
     * Marks the revoked message as revoked and, when it was the chat's last message, replaces the
     * chat preview with the revoke text containing the session name. If the message is not stored
     * locally but the chat is, only the chat is refreshed. If neither is stored, the chain errors.
     * The session key is released in both outcomes.
     */
    private void processorRevokeMessage(CmdEventData cmdEventData) {
        String sessionId = String.format("%s%s", cmdEventData.getSessionId(), cmdEventData.getSessionType());
        Observable.just(cmdEventData)
                .flatMap(new Function<CmdEventData, ObservableSource<RevokeMsgNotification>>() {
                    @Override
                    public ObservableSource<RevokeMsgNotification> apply(CmdEventData cmdEventData) throws Exception {
                        Long messageKid = cmdEventData.getMessageKid();
                        IMMessage imMessage = DbManager.get().getIMMessageDbSession().getIMMessageBykid(messageKid);
                        IMChat imChat = DbManager.get().getChatDbSession().getIMChatBySessionId(cmdEventData.getSessionId(), cmdEventData.getSessionType());
                        // Objects.equals is used so that a null last-message kid compares without
                        // throwing.
                        if (imChat != null && Objects.equals(imChat.getLastMessageKid(), messageKid)) {
                            String content = NIMClient.getApplication().getResources().getString(R.string.str_messgae_revoke, imChat.getSessionName());
                            Long chatExtUid = imChat.getChatExtUid();
                            IMChatExt imChatExt = DbManager.get().getChatExtDbSession().getByPrimaryId(chatExtUid);
                            imChatExt.setContent(content);
                            imChatExt.setState(MsgStateEnum.revoke);
                            DbManager.get().getChatExtDbSession().insertOrReplace(imChatExt);
                        }
                        if (imMessage == null) {
                            if (imChat == null) {
                                return Observable.error(new NullPointerException("processorRevokeMessage IMMessage 不存在 messageKid >>> " + messageKid));
                            }
                            // The notification carries the chat instead of a message, which sends
                            // the subscriber to the chat-only branch.
                            return Observable.just(new RevokeMsgNotification(sessionId, imChat));
                        }
                        imMessage.setState(MsgStateEnum.revoke);
                        DbManager.get().getIMMessageDbSession().insertOrReplace(imMessage);
                        return Observable.just(new RevokeMsgNotification(sessionId, imMessage));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(revokeMsg -> {
                    mBufferQueue.notifyQueue(sessionId);
                    IMMessage message = revokeMsg.getMessage();
                    if (message != null) {
                        ObserverCache.dispatchRevokeMsgNotification(revokeMsg);
                        dispatchRecentContact(message);
                    } else {
                        // Without a local message no revoke notification is sent; only the
                        // recent-contact entry is refreshed.
                        dispatchRecentContact(revokeMsg.getIMChat());
                    }
                }, throwable -> {
                    mBufferQueue.notifyQueue(sessionId);
                    LogUtil.e("处理撤回消息失败" + throwable.getMessage());
                });
    }

    /**
     * Marks each stored message named in the receipt as read, groups the messages by session key,
     * and dispatches each group. Kids not found locally are skipped. For example, kids [5, 6, 7]
     * where 5 and 7 belong to session A and 6 is unknown give {A: [5, 7]}.
     */
    private void readMessageNotie(ReadCmdEventData readCmdEventData) {
        Observable.just(readCmdEventData)
                .map(new Function<ReadCmdEventData, Map<String, List<IMMessage>>>() {
                    @Override
                    public Map<String, List<IMMessage>> apply(ReadCmdEventData readCmdEventData) throws Exception {
                        List<Long> messagekids = readCmdEventData.getMessageKids();
                        List<IMMessage> messages = new ArrayList<>();
                        IMMessage message;
                        for (Long messageKid : messagekids) {
                            message = DbManager.get().getIMMessageDbSession().getIMMessageBykid(messageKid);
                            if (message != null) {
                                message.setState(MsgStateEnum.read);
                                DbManager.get().getIMMessageDbSession().insertOrReplace(message);
                                messages.add(message);
                            }
                        }
                        Map<String, List<IMMessage>> messagesMap = new HashMap<>();
                        List<IMMessage> sessionMessages;
                        String key;
                        for (IMMessage imMessage : messages) {
                            key = String.format("%s%s", imMessage.getSessionId(), imMessage.getSessionType());
                            sessionMessages = messagesMap.get(key);
                            if (sessionMessages == null) {
                                sessionMessages = new ArrayList<>();
                                messagesMap.put(key, sessionMessages);
                            }
                            sessionMessages.add(imMessage);
                        }
                        return messagesMap;

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imMessages -> {
                    String key;
                    List<IMMessage> list;
                    for (Map.Entry<String, List<IMMessage>> entry : imMessages.entrySet()) {
                        key = entry.getKey();
                        list = entry.getValue();
                        ObserverCache.dispatchMessageRed(key, list);
                        dispatchRecentContact(list);
                    }
                }, throwable -> LogUtil.e("处理消息已读失败" + throwable.getMessage()));
    }

    /**
     * Each payload is parsed independently. A payload that yields no command is skipped, and every
     * other command is also dispatched to the generic MQTT observers on the main thread.
     */
    @Override
    public void onEvent(List<String> payloads) {

        if (payloads == null || payloads.isEmpty()) return;
        for (String payload : payloads) {
            MQTTCmd cmd = TopicProcessorFactory.processor(payload);
            if (cmd == null) continue;
            Object event = cmd.getEvent();
            if (event instanceof CmdEventData) {
                CmdEnum cmdEnum = CmdEnum.ofValue(cmd.getCmd());
                if (cmdEnum == CmdEnum.PULL_MESSAGE) {
                    Long msgKid = ((CmdEventData) cmd.getEvent()).getMessageKid();
                    // A repeated pull kid skips the whole iteration, including the generic
                    // dispatch at the end.
                    if (pullMessageKidList.contains(msgKid)) continue;
                    pullMessageKidList.add(msgKid);
                }
                // If the queue does not take the command, it is processed immediately on the
                // calling thread.
                boolean pushBuffer = mBufferQueue.pushBuffer(cmd);
                if (!pushBuffer)
                    processorBufferCmdEvent(cmd);
            } else if (event instanceof ReadCmdEventData) {
                readMessageNotie((ReadCmdEventData) event);
            } else if (event instanceof SessionStatusCmdEventData) {
                tocIMNoticeSession(cmd);
            }
            try {
                mHandler.post(() -> ObserverCache.dispatchMQTTCmdObserve(cmd));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the session-status change through ProtocolStack on an io thread. The recent-contact
     * list is refreshed whether that succeeds or fails.
     */
    private void tocIMNoticeSession(MQTTCmd<SessionStatusCmdEventData> cmd) {
        Observable.just(cmd)
                .map(new Function<MQTTCmd<SessionStatusCmdEventData>, IMChat>() {
                    @Override
                    public IMChat apply(MQTTCmd<SessionStatusCmdEventData> sessionStatusCmdEventDataMQTTCmd) throws Exception {
                        return ProtocolStack.proceessSessionStatusByCmd(sessionStatusCmdEventDataMQTTCmd);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imChat -> dispatchRecentContact(), throwable -> {
                    dispatchRecentContact();
                    LogUtil.e("tocIMNoticeSession throwable " + (throwable != null ? throwable.getMessage() : ""));
                });
    }


    /**
     * Only PULL_MESSAGE and REVOKE_MESSAGE have handlers; any other command is ignored here.
     */
    private void processorBufferCmdEvent(MQTTCmd<CmdEventData> cmd) {
        if (cmd == null) return;
        CmdEventData cmdEventData = cmd.getEvent();
        CmdEnum cmdEnum = CmdEnum.ofValue(cmd.getCmd());
        switch (cmdEnum) {
            case PULL_MESSAGE:
                processorPullMessage(cmdEventData);
                break;
            case REVOKE_MESSAGE:
                processorRevokeMessage(cmdEventData);
                break;
        }
    }

    /**
     * Publishes the pull command back on "tos/Customer" before any filtering, so even unsupported
     * session types are published. For supported types, ProtocolStack updates the chat. The open
     * session then pulls its messages, which releases the key when done, while other sessions
     * release the key at once.
     */
    private void processorPullMessage(CmdEventData cmdEventData) {
        try {
            MQTTCmd payloadMessage = new MQTTCmd();
            payloadMessage.setCmd(CmdEnum.PULL_MESSAGE.getValue());
            payloadMessage.setEvent(cmdEventData);
            MQTTManager.publish("tos/Customer", payloadMessage, null);
            String sessionType = cmdEventData.getSessionType();
            if (!SessionTypeList.contains(sessionType)) return;
            IMChat chat = ProtocolStack.processorPullCmdEvent(cmdEventData);
            if (chat != null) {
                dispatchRecentContact(chat);
                String key = String.format("%s%s", chat.getSessionId(), chat.getSessionType());
                // The current session id is compared using the same id-plus-type key format.
                if (key.equals(imMsgService.getCurrentSessionId())) {
                    pullLoadMsgs(cmdEventData);
                } else {
                    mBufferQueue.notifyQueue(key);
                }
            }
        } catch (Exception e) {
            // Any exception still releases the session key, built from the command because the
            // chat may not exist.
            mBufferQueue.notifyQueue(String.format("%s%s", cmdEventData.getSessionId(), cmdEventData.getSessionType()));
        }
    }

    /**
     * An authentication failure also marks the auth service as logged out. Every status is stored
     * and passed on to observers.
     */
    @Override
    public void onConnectStatusListener(ConnectionStatus connectionStatus) {
        if (connectionStatus == ConnectionStatus.AYUTHFAILED) {
            if (imAuthServiceImpl != null)
                imAuthServiceImpl.setLogin(false);
        }
        this.connectionStatus = connectionStatus;
        ObserverCache.dispatchOnlineStatus(connectionStatus);
    }
}
