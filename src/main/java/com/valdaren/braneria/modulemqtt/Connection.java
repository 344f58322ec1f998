/*
 * Wraps one Paho Android MQTT client together with its handle, broker URI, connect options,
 * tracked status and a topic-keyed set of subscriptions, and turns raw inbound payloads into
 * listener callbacks. createConnection builds the client, and MQTTManager then stores the options,
 * registers the object in Connections and starts the connect. After that, MqttCallbackHandler
 * looks the object up by handle and forwards each message to messageArrived. Status is tracked
 * here through changeConnectionStatus rather than read from the client, and subscriptions are
 * remembered so they can be replayed after an automatic reconnect. Order-notice messages also
 * raise a React Native event, wake chat observers and publish a receipt.
 */
package com.valdaren.braneria.modulemqtt;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.plugins.push.ChatMessageSignalObservable;
import cn.jiguang.plugins.push.common.JLogger;
import cn.jiguang.plugins.push.helper.JPushHelper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valdaren.braneria.modulemqtt.listenter.ConnectionStatusListener;
import com.valdaren.braneria.modulemqtt.listenter.PublishMessageListener;
import com.valdaren.braneria.modulemqtt.listenter.ReceivedMessageListener;
import com.valdaren.braneria.modulemqtt.listenter.SubscribeListener;
import com.valdaren.braneria.modulemqtt.model.PayloadMessage;
import com.valdaren.braneria.modulemqtt.model.Subscription;
import com.valdaren.braneria.modulemqtt.model.TMessage;
import com.valdaren.braneria.modulemqtt.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

/**
 * 描 述 ： Connection代表这一个客户端
 */
public class Connection {

    /**
     * Replaced wholesale by updateConnection; a caller still holding the instance returned earlier
     * by getClient keeps the old one.
     */
    private MqttAndroidClient client;

    private String clientId;


    private String serviceUri;


    /**
     * The current status of the connection
     */
    private ConnectionStatus status = ConnectionStatus.NONE;

    /**
     * Keyed by topic, so a second subscription to the same topic is ignored and unsubscribe
     * matches on the topic alone, whatever the QoS or handle.
     */
    private final Map<String, Subscription> subscriptions = new HashMap<>();


    /**
     * Every listener in this list is offered each parsed message in messageArrived; the same
     * listener added twice is called twice.
     */
    private final ArrayList<ReceivedMessageListener>
            receivedMessageListeners = new ArrayList<>();

    /**
     * The client handle is the handle for the client which created
     * the connection.
     */
    private String clientHandle;

    /**
     * The context for the connection.
     */
    private Context context;

    /**
     * Set by MQTTManager before connecting; null until addConnectionOptions is called.
     */
    private MqttConnectOptions mqttConnectOptions;

    /**
     * 描 述：创建连接
     */
    public static Connection createConnection(String clientHandle, String serviceUri, String clientId, Context context) {

        MqttAndroidClient mqttAndroidClient = new MqttAndroidClient(context, serviceUri, clientId);

        return new Connection(clientHandle, clientId, serviceUri, context, mqttAndroidClient);
    }

    private Connection(String clientHandle, String clientId, String serverURI,
                       Context ctx, MqttAndroidClient client) {
        this.clientHandle = clientHandle;
        this.clientId = clientId;
        this.serviceUri = serverURI;
        this.context = ctx;
        this.client = client;
    }

    /**
     * 描 述：更新连接
     */
    public void updateConnection(String clientId, String serverURI) {
        this.clientId = clientId;
        this.serviceUri = serverURI;
        // Builds a fresh client for the new URI and ID; the previous client is not disconnected or
        // closed here, and no callback or options are attached to the new one, so those have to be
        // set again before connecting.
        client = new MqttAndroidClient(context, serverURI, clientId);
    }


    public String handle() {
        return clientHandle;

    }

    public boolean isConnected() {
        // Reflects the status last set through changeConnectionStatus, not the client's own socket
        // state; MQTTManager.publish relies on this check.
        return status == ConnectionStatus.CONNECTED;
    }

    /*
     * Get the connection serverURI
     */
    public String getServiceUri() {
        return serviceUri;
    }

    //更新连接状态
    public void changeConnectionStatus(ConnectionStatus status) {
        // The field is stored before notifying, so a listener that calls isConnected sees the new
        // value; with no listener registered only the field changes.
        this.status = status;
        if (mConnectionStatusListener == null)
            return;
        mConnectionStatusListener.onConnectStatusListener(status);
    }


    /**
     * The listener which will be notified if the connection status has changed.
     */
    private ConnectionStatusListener mConnectionStatusListener;

    public void setConnectionStatusListener(
            ConnectionStatusListener connectionStatusListener) {
        this.mConnectionStatusListener = connectionStatusListener;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Connection)) {
            return false;
        }
        Connection obj = (Connection) o;
        // Equality is by handle only, matching how Connections keys its map.
        return clientHandle.equals(obj.clientHandle);
    }

    public String getId() {
        return clientId;
    }

    public MqttAndroidClient getClient() {
        return client;
    }

    public void addConnectionOptions(MqttConnectOptions mqttConnectOptions) {
        this.mqttConnectOptions = mqttConnectOptions;
    }

    public MqttConnectOptions getConnectionOptions() {
        return mqttConnectOptions;
    }

    public void subscription(Subscription subscription, SubscribeListener listener) throws MqttException {
        // A topic already in the map returns at once without calling the listener, even if the
        // earlier subscribe was never sent.
        if (subscriptions.containsKey(subscription.getTopic())) {
            return;
        }
        ActionListener callback = new ActionListener(Action.SUBSCRIBE, this);
        callback.setSubscribeListener(listener);

        // Uses the client's live isConnected, not this object's status; when the client is offline
        // nothing is sent now.
        if (getClient().isConnected())
            getClient().subscribe(subscription.getTopic(), subscription.getQos(), null, callback);

        // Recorded even when nothing was sent, so connectComplete in MqttCallbackHandler
        // subscribes to it after an automatic reconnect.
        subscriptions.put(subscription.getTopic(), subscription);

    }

    public void unsubscribe(Subscription subscription) throws MqttException {
        if (!subscriptions.containsKey(subscription.getTopic())) {
            return;
        }

        // Only a connected client unsubscribes and drops the entry; when offline the topic stays
        // in the map and is subscribed again on the next reconnect.
        if (getClient().isConnected()) {
            getClient().unsubscribe(subscription.getTopic());
            subscriptions.remove(subscription.getTopic());
        }
    }

    /**
     * Merges into the existing map; a saved topic that is already present overwrites the stored
     * Subscription.
     */
    public void setSubscriptions(ArrayList<Subscription> savedSubscriptions) {
        for (Subscription sub : savedSubscriptions) {
            this.subscriptions.put(sub.getTopic(), sub);
        }
    }

    /*
     * Get a ArrayList of subscription currently associated with this connection.
     */
    public ArrayList<Subscription> getSubscriptions() {
        // Returns a new list, so callers can iterate or modify it without touching the map.
        final ArrayList<Subscription> subsList = new ArrayList<>();
        subsList.addAll(subscriptions.values());
        return subsList;
    }


    public void cleanSubscriptions() {
        subscriptions.clear();
    }


    public void addReceivedMessageListener(ReceivedMessageListener listener) {
        receivedMessageListeners.add(listener);
    }

    public void removeReceivedMessageListener(ReceivedMessageListener listener) {
        receivedMessageListeners.remove(listener);
    }


    /**
     * Method which indicates that the Service has received a message
     *
     * @param topic   The topic the message arrived on
     * @param message The message which arrived.
     */
    public void messageArrived(String topic, MqttMessage message) {
        final byte[] payload = message.getPayload();
        LogUtil.d("messageArrived-->" + new String(payload));
        Gson gson = new Gson();
        PayloadMessage pMessage = null;
        try {
            // The first pass parses without a type argument so the command ID can be read;
            // malformed JSON throws JsonSyntaxException, which is caught below, leaving pMessage
            // null so the method ends at the second null check.
            pMessage = gson.fromJson(new String(payload), PayloadMessage.class);
            // Gson returns null for an empty payload.
            if (pMessage == null) {
                return;
            }
            // Each order notice gets a matching receipt: cmdId 501 (NEED_ORDER_MSG_NOTICE) is
            // answered with 502, and 511 (SERVICE_ORDER_MSG_NOTICE) with 512.
            if (pMessage.getCmdId() == MQTTConstant.NEED_ORDER_MSG_NOTICE || pMessage.getCmdId() == MQTTConstant.SERVICE_ORDER_MSG_NOTICE) {//通知订单 - 业务
                List<ChatMessageSignalObservable.MessageSignalObserver> msgObservers = ChatMessageSignalObservable.getInstance().getObservers(false);
                PayloadMessage replyMessage = new PayloadMessage<>();
                if (pMessage.getCmdId() == MQTTConstant.NEED_ORDER_MSG_NOTICE)
                    replyMessage.setCmdId(MQTTConstant.NEED_ORDER_MSG_NOTICE_RECEIPT);
                else if (pMessage.getCmdId() == MQTTConstant.SERVICE_ORDER_MSG_NOTICE)
                    replyMessage.setCmdId(MQTTConstant.SERVICE_ORDER_MSG_NOTICE_RECEIPT);
                // mUserId is set by MQTTManager.connect; before that it is null and the sender
                // becomes the text "null".
                replyMessage.setSendUserId(String.valueOf(MQTTManager.mUserId));
                // Raises a CustomMessageEvent for the JavaScript side, built from the notice's
                // data by convertCustomMessage, before the observers are woken.
                JPushHelper.sendEvent("CustomMessageEvent", convertCustomMessage(pMessage));
                for (ChatMessageSignalObservable.MessageSignalObserver observer : msgObservers) {
                    observer.onReceiveMessage();
                }
                // The receipt goes to the per-user topic, e.g. user 42 publishes to
                // /server/p2p/42, over the default connection; MQTTManager.publish drops it with
                // only a log line if that connection's status is not CONNECTED.
                MQTTManager.publish("/server/p2p/" + MQTTManager.mUserId, replyMessage, new PublishMessageListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        LogUtil.d("messageArrived--> onSuccess" + iMqttToken.toString());
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        LogUtil.d("messageArrived--> onFailure" + throwable);
                    }
                });
            } else {
                // Other commands are parsed again with TMessage as the data type so listeners
                // receive typed content; if this second parse throws, pMessage keeps the untyped
                // result from the first pass and still reaches the listeners.
                pMessage = gson.fromJson(new String(payload),
                        new TypeToken<PayloadMessage<TMessage>>() {
                        }.getType());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (pMessage == null) {
            return;
        }
        pMessage.getCmdId();

        // Order notices fall through to here too, so their listeners are also dispatched by
        // msgType; types other than text and emoji reach no callback.
        for (ReceivedMessageListener receivedMessageListener : receivedMessageListeners) {
            int msgType = pMessage.getMsgType();
            if (msgType == PayloadMessage.MSG_TYPE_TEXT)
                receivedMessageListener.onTextReceivedMessage(pMessage);

            if (msgType == PayloadMessage.MSG_TYPE_EMOJI)
                receivedMessageListener.onEmojiReceivedMessage(pMessage);
        }


    }

    /**
     * Reads the notice's data through its string form as a map and copies only a content entry,
     * with title fixed empty; a data string that is not valid JSON makes Gson throw
     * JsonSyntaxException, which messageArrived catches.
     */
    public static WritableMap convertCustomMessage(PayloadMessage message) {
        WritableMap result = Arguments.createMap();
        result.putString("title", "");

        Gson gson = new Gson();
        Map<String, Object> map = gson.fromJson(String.valueOf(message.getData()), new TypeToken<Map<String, Object>>() {
        }.getType());

        if (map.containsKey("content"))
            result.putString("content", String.valueOf(map.get("content")));
        String extrasJson = "";
        convertExtras(extrasJson, result);
        return result;
    }

    public static void convertExtras(String extrasJson, WritableMap map) {
        // Skips empty input and an empty JSON object; otherwise every top-level key becomes a
        // string entry under extras, with each value converted to text by getString.
        if (!TextUtils.isEmpty(extrasJson) && !extrasJson.equals("{}")) {
            try {
                WritableMap extras = Arguments.createMap();
                JSONObject jsonObject = new JSONObject(extrasJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    extras.putString(key, jsonObject.getString(key));
                }
                map.putMap("extras", extras);
            } catch (Throwable t) {
                JLogger.w("convertExtras error:" + t.getMessage());
            }
        }
    }


}
