/*
 * Converts outgoing IMMessage objects into AppPushReq send requests, one at a time or as a batch,
 * by looking up a processor by the message's type string.
 */
package com.valdaren.im.engine.protocol.factory;

import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.Msg2VoProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.AppPushReq;
import com.valdaren.im.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe： 入参IMMessage返回 AppPushReq 的处理 可单个处理可批量处理
 */

public class Msg2VoProcessorFactory extends ProcessorFactory<String,IMMessage, AppPushReq> {

    @Override
    public AppPushReq proceess(IMMessage message) {
        if (message == null) return null;
        Processor<IMMessage, AppPushReq> processor = getProcessor(message.getMessageType());
        if (processor == null) {
            LogUtil.e(String.format("Msg2VoProcessorFactory 消息处理器不存在 消息 type = %s", message.getMessageType()));
            return null;
        }
        return processor.process(message);
    }

    @Override
    public List<AppPushReq> proceess(List<IMMessage> iMMessages) {
        if (iMMessages == null || iMMessages.isEmpty()) return null;
        List<AppPushReq> list = new ArrayList<>();
        for (IMMessage message : iMMessages) {
            AppPushReq appPushReq = proceess(message);
            if (appPushReq == null) continue;
            list.add(appPushReq);
        }
        return list;
    }


    /**
     *  按消息类型注册Processor
     *
     * @param processorMap
     */
    @Override
    protected void initProcessorMap(Map<String, Processor<IMMessage, AppPushReq>> processorMap) {
        // One Msg2VoProcessor instance serves all nine keys below; the keys are the upper-case
        // type strings that proceess passes in from getMessageType().
        Processor processor = new Msg2VoProcessor();

        processorMap.put("TEXT", processor);
        processorMap.put("PICTURE", processor);
        processorMap.put("AUDIO", processor);
        processorMap.put("VIDEO", processor);
        processorMap.put("LOCATION", processor);
        processorMap.put("FILE", processor);
        processorMap.put("NOTIFICATION", processor);
        processorMap.put("TIP", processor);
        processorMap.put("CUSTOM", processor);

    }
}
