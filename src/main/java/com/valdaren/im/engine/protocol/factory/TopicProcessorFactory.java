/*
 * Parses an MQTT topic payload into an MQTTCmd whose event type depends on the payload's numeric
 * cmd field. The public method reads cmd with a JSON parser. The private overload then picks the
 * matching Gson generic type and deserializes the whole payload again. Unknown commands, filtered
 * system messages and any parse failure all end in null.
 */
package com.valdaren.im.engine.protocol.factory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdaren.im.NIMClient;
import com.valdaren.im.constant.CmdEnum;
import com.valdaren.im.model.CmdEventData;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.model.ReadCmdEventData;
import com.valdaren.im.model.SessionStatusCmdEventData;
import com.valdaren.im.model.TipData;

import org.json.JSONObject;

/**
 * describe： MQTT Topic 分析
 */

public class TopicProcessorFactory {
    private static Gson gson =new Gson();
    public static MQTTCmd processor(String topicPayload){
        MQTTCmd result =null;
        try {
            JSONObject jsonObject = new JSONObject(topicPayload);
            // A missing cmd becomes 0, which then goes through CmdEnum.ofValue like any other
            // value.
            int cmdValue = jsonObject.optInt("cmd",0);
            result = processor(cmdValue,topicPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static MQTTCmd<Object> processor(int cmdValue, String topicPayload){
        MQTTCmd<Object> mqttCmd =null;
        CmdEnum cmdEnum = CmdEnum.ofValue(cmdValue);
        if(cmdEnum== CmdEnum.PULL_MESSAGE || cmdEnum ==CmdEnum.REVOKE_MESSAGE){//收消息 收撤销消息
            MQTTCmd<CmdEventData> result = gson.fromJson(topicPayload, new TypeToken<MQTTCmd<CmdEventData>>() {}.getType());
            //运营版要处理系统消息 ,客户版要过滤系统消息
            if(!NIMClient.isCustomerApp()) {//客户版
                if (result != null) {
                    CmdEventData event = result.getEvent();
                    if (event instanceof CmdEventData) {
                        TipData tip = event.getTip();
                        if (tip != null && "SYSTEM".equalsIgnoreCase(tip.getMessageType())) {//过滤系统消息
                            return null;
                        }
                    }
                }
            }
            mqttCmd = (MQTTCmd) result;
        }else if(cmdEnum== CmdEnum.READ_MESSAGE_NOTICE){//推送已读消息
            MQTTCmd<ReadCmdEventData> result = gson.fromJson(topicPayload, new TypeToken<MQTTCmd<ReadCmdEventData>>() {}.getType());
            mqttCmd = (MQTTCmd) result;
        }else if(cmdEnum ==CmdEnum.TOC_IM_NOTICE_SESSION_CREATE ||cmdEnum ==CmdEnum.TOC_IM_NOTICE_SESSION_CHANGE || cmdEnum ==CmdEnum.TOC_IM_NOTICE_SESSION_CLOSE){//会话消息
            MQTTCmd<SessionStatusCmdEventData> result = gson.fromJson(topicPayload, new TypeToken<MQTTCmd<SessionStatusCmdEventData>>() {}.getType());
            mqttCmd = (MQTTCmd) result;
        }
        else{
            return null;
        }
        return mqttCmd;
    }

}
