/*
 * Converts a page of history MessageWrapper objects into IMMessage rows and stores them. Each
 * wrapper goes through proceessSingle, which picks a processor by payload type. The batch method
 * then checks the database by kid, merges duplicates within the page, attaches all new messages to
 * one chat and writes them in a transaction. Only the list method is usable; the single-item
 * override throws.
 */
package com.valdaren.im.engine.protocol.factory;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.Vo2MsgBothwayProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.MessagePayload;
import com.valdaren.im.http.MessageWrapper;
import com.valdaren.im.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe： 历史消息的处理
 */

public class Vo2HisMsgProcessorFactory extends ProcessorFactory<String, MessageWrapper, IMMessage> {

    @Override
    public IMMessage proceess(MessageWrapper messageWrapper) {
        // Callers must use the list form, which adds the database checks and storage that a lone
        // conversion would skip.
        throw new IllegalStateException("Vo2HisMsgProcessorFactory proceess 不允许调用");
    }

    private IMMessage proceessSingle(MessageWrapper messageWrapper) {
        if (messageWrapper == null) return null;

        //有可能出现不存在Payload的情况，这种情况都当作是Tip
        MessagePayload payload = messageWrapper.getPayload();
        // A revoked message with no payload gets a synthetic TIP payload so it is still converted;
        // any other wrapper without a payload is dropped.
        if (payload == null && messageWrapper.getState() == MsgStateEnum.Revoke) {
            payload = new MessagePayload();
            payload.setMessageType("TIP");
            messageWrapper.setPayload(payload);
        }

        if (payload == null) return null;
        Processor<MessageWrapper, IMMessage> processor = getProcessor(payload.getMessageType());
        if (processor == null) {
            LogUtil.e(String.format("Vo2HisMsgProcessorFactory 消息处理器不存在 消息 type = %s", payload.getMessageType()));
            return null;
        }
        return processor.process(messageWrapper);
    }

    @Override
    public List<IMMessage> proceess(List<MessageWrapper> messageWrapperList) {
        // Null or empty input returns a new empty list, and nothing is written to the database.
        if (messageWrapperList == null || messageWrapperList.isEmpty()) return new ArrayList<>();

        List<IMMessage> list = new ArrayList<>();
        for (MessageWrapper messageWrapper : messageWrapperList) {
            IMMessage message = proceessSingle(messageWrapper);
            if (message == null) continue;

            //需要检测是否已经存在，如果存在，检测发送状态
            IMMessage oldMsg = DbManager.get().getIMMessageDbSession().getIMMessageBykid(message.getKid());
            // A kid already in the database never reaches the returned list; at most its stored
            // state is updated. For example, stored 0 with incoming 1 becomes 1, while stored 1
            // stays 1.
            if (oldMsg != null) {
                //只有仍处于发送中(0)的旧消息才用新消息的状态
                if (oldMsg.getState() == 2 || oldMsg.getState() != 0) {
                    continue;
                } else {
                    oldMsg.setState(message.getState());
                    DbManager.get().getIMMessageDbSession().insertOrReplace(oldMsg);
                    continue;
                }
            }
            // Duplicates inside the same page rely on IMMessage equality. The first copy is kept,
            // and it takes the later copy's state only while its own state is still 0.
            if (!list.contains(message)) {
                list.add(message);
            } else {
                IMMessage oldMessage = list.get(list.indexOf(message));
                if (oldMessage.getState() == 0) {
                    oldMessage.setState(message.getState());
                }
            }
        }
        addOrUpdateIMChat(list);
        return list;
    }

    /**
     * 保存会话 首先查询会话要填写数据 对消息进行存储、
     */
    private void addOrUpdateIMChat(List<IMMessage> list){

        // Every message is filed under the chat of the last message's session, and each gets that
        // chat's uuid as its cId. If that session id or type is empty, nothing is stored at all.
        if(list==null || list.isEmpty()) return;

        IMMessage iMMessage = list.get(list.size()-1);
        String sessionId = iMMessage.getSessionId();
        String sessionType = iMMessage.getSessionType();
        if(TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(sessionType)){
            return;
        }

        IMChat imChatBySessionId = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(sessionId, sessionType);
        for (IMMessage message : list) {
            message.setCId(imChatBySessionId.getUuid());
        }

        DbManager.get().getIMMessageDbSession().insertOrReplaceInTx(list);


    }

    @Override
    protected void initProcessorMap(Map<String, Processor<MessageWrapper, IMMessage>> processorMap) {
        Processor processor = new Vo2MsgBothwayProcessor();

        processorMap.put("TEXT", processor);
        processorMap.put("PICTURE", processor);
        processorMap.put("AUDIO", processor);
        processorMap.put("VIDEO", processor);
        processorMap.put("LOCATION", processor);
        processorMap.put("FILE", processor);
        processorMap.put("NOTIFICATION", processor);
        processorMap.put("TIP", processor);
        processorMap.put("CUSTOM", processor);
        // SYSTEM gets a processor only when isCustomerApp() is true; otherwise a SYSTEM payload
        // finds no processor in proceessSingle and is logged and dropped.
        if (NIMClient.isCustomerApp()){//如果是运营商 同样需要解析系统消息
            processorMap.put("SYSTEM", processor);
        }

    }
}
