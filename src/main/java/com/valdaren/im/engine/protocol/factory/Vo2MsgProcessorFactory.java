/*
 * Converts pushed MessageWrapper objects into IMMessage objects without touching the database. The
 * list method runs each wrapper through proceessSing, which picks a processor by payload type, and
 * keeps every non-null result in input order. The single-item override throws, so callers must
 * pass a list.
 */
package com.valdaren.im.engine.protocol.factory;

import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.MsgStateEnum;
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
 * describe： 推送消息的处理
 */

public class Vo2MsgProcessorFactory extends ProcessorFactory<String, MessageWrapper, IMMessage> {


    @Override
    public IMMessage proceess(MessageWrapper messageWrapper) {
        throw new IllegalStateException("Vo2MsgProcessorFactory bu 允许 调用该方法");
    }

    private IMMessage proceessSing(MessageWrapper messageWrapper) {
        if (messageWrapper == null) return null;

        //有可能出现不存在Payload的情况，这种情况都当作是Tip
        MessagePayload payload = messageWrapper.getPayload();
        // A revoked message without a payload is given a TIP payload and still converted; any
        // other wrapper without a payload yields null.
        if (payload == null && messageWrapper.getState() == MsgStateEnum.Revoke) {
            payload = new MessagePayload();
            payload.setMessageType("TIP");
            messageWrapper.setPayload(payload);
        }

        if (payload == null) return null;
        Processor<MessageWrapper, IMMessage> processor = getProcessor(payload.getMessageType());
        if (processor == null) {
            LogUtil.e(String.format("Vo2MsgProcessorFactory 消息处理器不存在 消息 type = %s", payload.getMessageType()));
            return null;
        }
        return processor.process(messageWrapper);
    }

    @Override
    public List<IMMessage> proceess(List<MessageWrapper> messageWrapperList) {
        // Returns an empty list, never null, for null or empty input. Unlike the history factory,
        // it neither deduplicates nor checks stored kids, so repeated messages all appear in the
        // result.
        List<IMMessage> list = new ArrayList<>();
        if (messageWrapperList == null || messageWrapperList.isEmpty()) return list;

        for (MessageWrapper messageWrapper : messageWrapperList) {
            IMMessage message = proceessSing(messageWrapper);
            if (message == null) continue;

            list.add(message);
        }
        return list;
    }

    @Override
    protected void initProcessorMap(Map<String, Processor<MessageWrapper, IMMessage>> processorMap) {
        // One Vo2MsgBothwayProcessor serves all listed types. SYSTEM is added only when
        // isCustomerApp() is true, as in the history factory; when it is false, a SYSTEM payload
        // is logged and skipped.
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
        if (NIMClient.isCustomerApp()){//如果是运营商 同样需要解析系统消息
            processorMap.put("SYSTEM", processor);
        }

    }
}
