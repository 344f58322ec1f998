/*
 * Static entry point for the IM protocol layer that converts between network, MQTT and database
 * models by handing each input to one processor factory and returning its result. Send-message
 * conversion and attachment parsing reuse a factory held in a static field, created on first use.
 * Every other method builds a new factory per call, so any state a factory keeps lasts for that
 * one call only. syncProceessSessionStatusAdd is the one asynchronous path: it converts a session
 * status off the main thread and hands the resulting chat to the chat service on the main thread.
 */
package com.valdaren.im.engine.protocol;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.factory.Json2AttachmentProcessoreFactory;
import com.valdaren.im.engine.protocol.factory.Msg2VoProcessorFactory;
import com.valdaren.im.engine.protocol.factory.PullCmdEvent2IMChatProcessorFactory;
import com.valdaren.im.engine.protocol.factory.Vo2HisMsgProcessorFactory;
import com.valdaren.im.engine.protocol.factory.Vo2MsgBaseProcessorFactory;
import com.valdaren.im.engine.protocol.factory.session.SessionStatus2IMChatAddProcessorFactory;
import com.valdaren.im.engine.protocol.factory.session.SessionStatus2IMChatProcessorFactory;
import com.valdaren.im.engine.protocol.factory.session.TopSessionStatus2IMChatProcessorFactory;
import com.valdaren.im.engine.serve.IMChatService;
import com.valdaren.im.engine.serve.IMChatServiceImpl;
import com.valdaren.im.http.AppPullResp;
import com.valdaren.im.http.AppPushReq;
import com.valdaren.im.http.MessageWrapper;
import com.valdaren.im.http.SessionStatus;
import com.valdaren.im.model.CmdEventData;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.MsgAttachment;
import com.valdaren.im.model.SessionStatusCmdEventData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProtocolStack {

    /**
     * Created by proceessSendMessages on its first call and then shared by all later calls; it
     * stays null until a message is sent.
     */
    private static Msg2VoProcessorFactory mJMsg2VoProcessorFactory;
    private static Json2AttachmentProcessoreFactory mJson2AttachmentProcessoreFactory;

    /**
     * A fresh factory is built here, so its per-session caches start empty; the pulled messages
     * come back stored and sorted by timestamp.
     */
    public static  List<IMMessage> proceessReceiveMessages(AppPullResp appPullResp) {
        return new Vo2MsgBaseProcessorFactory().proceess(appPullResp);
    }

    public static List<IMMessage> proceessHistoryMessages(List<MessageWrapper> messageWrappers){
        return new Vo2HisMsgProcessorFactory().proceess(messageWrappers);
    }

    public static AppPushReq proceessSendMessages(IMMessage message){
        if (mJMsg2VoProcessorFactory == null){
            mJMsg2VoProcessorFactory = new Msg2VoProcessorFactory();
        }
        return mJMsg2VoProcessorFactory.proceess(message);
    }

    public static MsgAttachment json2attachment(String jsonAttachment, MsgTypeEnum msgTypeEnum){
        if (mJson2AttachmentProcessoreFactory == null){
            mJson2AttachmentProcessoreFactory = new Json2AttachmentProcessoreFactory();
        }
        return mJson2AttachmentProcessoreFactory.proceess(msgTypeEnum, jsonAttachment);
    }
    public static List<IMChat> proceessSessionStatus(List<SessionStatus> sessionStatusList){
        return new SessionStatus2IMChatProcessorFactory().proceess(sessionStatusList);
    }

    /**
     * The list and single-item overloads run the same conversion, each through a newly built
     * factory.
     */
    public static List<IMChat> proceessSessionStatusAdd(List<SessionStatus> sessionStatusList){
        return new SessionStatus2IMChatAddProcessorFactory().proceess(sessionStatusList);
    }

    public static  IMChat proceessSessionStatusAdd(SessionStatus sessionStatus){
        return new SessionStatus2IMChatAddProcessorFactory().proceess(sessionStatus);
    }

    /**
     * 处理会话
     * @param sessionStatus
     */
    public static void syncProceessSessionStatusAdd(SessionStatus sessionStatus){
        // Conversion runs on an RxJava IO thread and the chat is delivered on the Android main
        // thread, where dispatchRecentContact passes it on. Errors raised anywhere in the chain
        // reach the empty handler and are dropped, so the caller gets no failure signal.
        Observable.just(sessionStatus)
                .map(status -> ProtocolStack.proceessSessionStatusAdd(status))
                .subscribeOn(Schedulers.io())//订阅请求在子线程执行
                .observeOn(AndroidSchedulers.mainThread())//指定Subscriber的回调发生在主线程
                .subscribe(
                        result -> {
                            if(result!=null) {
                                IMChatService service = NIMClient.getService(IMChatService.class);
                                // The service instance is cast to its implementation class to
                                // reach dispatchRecentContact; an instance of another type would
                                // throw ClassCastException here, which the empty handler then
                                // swallows.
                                IMChatServiceImpl instance = (IMChatServiceImpl) service.getInstance();
                                instance.dispatchRecentContact(result);
                            }
                        },
                        throwable -> {}
                );
    }

    /**
     * 由命令处理会话
     * @param cmdCmdEventDataMQTTCmd
     */
    public static IMChat proceessSessionStatusByCmd(MQTTCmd<SessionStatusCmdEventData> cmdCmdEventDataMQTTCmd){

        return new TopSessionStatus2IMChatProcessorFactory().proceess(cmdCmdEventDataMQTTCmd);
    }

    /**
     * pull 获取event
     */
    public static IMChat processorPullCmdEvent(CmdEventData cmdEventData){
        return new PullCmdEvent2IMChatProcessorFactory().proceess(cmdEventData);
    }

}
