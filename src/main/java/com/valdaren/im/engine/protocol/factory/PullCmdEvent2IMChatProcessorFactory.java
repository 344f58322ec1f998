/*
 * Converts a pulled command event into an IMChat through a single processor registered under a
 * fixed key.
 */
package com.valdaren.im.engine.protocol.factory;

import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.CmdEvent2IMChatProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.model.CmdEventData;

import java.util.List;
import java.util.Map;

public class PullCmdEvent2IMChatProcessorFactory extends ProcessorFactory<String, CmdEventData, IMChat>{

    private static final String KEY = "CmdEvent2IMChatProcessor";
    @Override
    public IMChat proceess(CmdEventData cmdEventData) {
        // There is no null check: initProcessorMap always registers a processor under KEY, and a
        // null cmdEventData is passed straight to it.
        Processor<CmdEventData, IMChat> processor = getProcessor(KEY);
        return processor.process(cmdEventData);
    }

    @Override
    public List<IMChat> proceess(List<CmdEventData> cmdEventDatas) {

        return null;
    }

    @Override
    protected void initProcessorMap(Map<String, Processor<CmdEventData, IMChat>> processorMap) {
        processorMap.put(KEY,new CmdEvent2IMChatProcessor());
    }
}
