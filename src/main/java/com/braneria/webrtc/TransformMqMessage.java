/*
 * Parses a JSON push string whose "event" object holds a PayloadMessage and routes it by command
 * id. The two order-notice ids take one path: the message content is forwarded to the React Native
 * side as a "CustomMessageEvent" map, then each signal observer is notified, and the untyped parse
 * is returned. Any other id is parsed again with TMessage as its type argument. Errors are
 * printed, not thrown, so callers get the last message assigned or null.
 */
package com.braneria.webrtc;

import android.text.TextUtils;

import cn.jiguang.plugins.push.ChatMessageSignalObservable;
import cn.jiguang.plugins.push.common.JLogger;
import cn.jiguang.plugins.push.helper.JPushHelper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braneria.webrtc.model.PayloadMessage;
import com.braneria.webrtc.model.TMessage;
import com.valdaren.im.NIMClient;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import static com.braneria.webrtc.ConstantsKt.NEED_ORDER_MSG_NOTICE;
import static com.braneria.webrtc.ConstantsKt.NEED_ORDER_MSG_NOTICE_RECEIPT;
import static com.braneria.webrtc.ConstantsKt.SERVICE_ORDER_MSG_NOTICE;
import static com.braneria.webrtc.ConstantsKt.SERVICE_ORDER_MSG_NOTICE_RECEIPT;

/**
 * 转换mq推送来的数据
 */

public class TransformMqMessage {
    /**
     * Returns null when content isn't JSON or has no "event" object, because optJSONObject then
     * yields null and toString throws inside the try.
     */
    static PayloadMessage messageArrived(String content) {
        PayloadMessage message = null;
        try {
            Gson gson = new Gson();
            String json = new JSONObject(content).optJSONObject("event").toString();
            message = gson.fromJson(json, PayloadMessage.class);
            if (message.getCmdId() == NEED_ORDER_MSG_NOTICE || message.getCmdId() == SERVICE_ORDER_MSG_NOTICE) {
                List<ChatMessageSignalObservable.MessageSignalObserver> observers = ChatMessageSignalObservable.getInstance().getObservers(false);
                PayloadMessage payloadMessage = new PayloadMessage();
                if (message.getCmdId() == NEED_ORDER_MSG_NOTICE) {
                    payloadMessage.setCmdId(NEED_ORDER_MSG_NOTICE_RECEIPT);
                } else if (message.getCmdId() == SERVICE_ORDER_MSG_NOTICE) {
                    payloadMessage.setCmdId(SERVICE_ORDER_MSG_NOTICE_RECEIPT);
                }
                payloadMessage.setSendUserId(NIMClient.getUid());
                // If the conversion or sendEvent throws, the observer loop is skipped and the
                // catch path returns the untyped message parsed above.
                JPushHelper.sendEvent("CustomMessageEvent", convertCustomMessage(message));
                for (ChatMessageSignalObservable.MessageSignalObserver observer : observers) {
                    observer.onReceiveMessage();
                }
                return message;
            } else {
                // The TypeToken lets Gson bind PayloadMessage's type parameter to TMessage rather
                // than to its untyped default.
                message = gson.fromJson(json, new TypeToken<PayloadMessage<TMessage>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }


    /**
     * Builds the map sent to JS: an empty title plus the data's "content" value as text when that
     * key exists.
     */
    private static WritableMap convertCustomMessage(PayloadMessage payloadMessage) {
        WritableMap map = Arguments.createMap();
        map.putString("title", "");
        // The data is turned back into text and reparsed as a string-keyed map so its "content"
        // key can be read whatever type data holds.
        String json = String.valueOf(payloadMessage.getData());
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map data = gson.fromJson(json, type);
        if (data.containsKey("content"))
            map.putString("content", String.valueOf(data.get("content")));
        convertExtras("", map);
        return map;
    }

    /**
     * Copies each top-level key of a JSON object string into an "extras" submap, reading each
     * value with getString. Empty input or "{}" leaves the map unchanged, and a parse error only
     * logs a warning so the fields already set survive.
     */
    private static void convertExtras(String extras, WritableMap map) {
        if (!TextUtils.isEmpty(extras) && !extras.equals("{}")) {
            try {
                WritableMap extraMap = Arguments.createMap();
                JSONObject extraJson = new JSONObject(extras);
                for (Iterator iter = extraJson.keys(); iter.hasNext(); ) {
                    String key = (String) iter.next();
                    extraMap.putString(key, extraJson.getString(key));
                }
                map.putMap("extras", extraMap);
            } catch (Throwable e) {
                JLogger.w("convertExtras error:" + e.getMessage());
            }
        }
    }
}
