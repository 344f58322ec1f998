/*
 * Static entry points that build, connect, close and use a single default MQTT connection
 * registered under CLIENT_HANDLE_WAEL. connect creates the Connection, attaches
 * MqttCallbackHandler so inbound traffic is routed back through the registry, and stores the
 * options and registers the connection before starting the asynchronous connect. The subscribe,
 * unsubscribe and publish helpers then look the connection up by that handle. Publishing
 * serializes a PayloadMessage to JSON and sends it at QoS 2 only when the tracked status is
 * CONNECTED. disconnect ends the session and releases service resources, while close also clears
 * remembered topics and closes the client.
 */
package com.valdaren.braneria.modulemqtt;

import android.content.Context;

import com.google.gson.Gson;
import com.valdaren.braneria.modulemqtt.listenter.PublishMessageListener;
import com.valdaren.braneria.modulemqtt.listenter.SubscribeListener;
import com.valdaren.braneria.modulemqtt.model.PayloadMessage;
import com.valdaren.braneria.modulemqtt.model.Subscription;
import com.valdaren.braneria.modulemqtt.utils.LogUtil;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import ydk.core.YdkConfigManager;

/**
 * 描 述 ：客户端管理类
 */
public class MQTTManager {
    /**
     * Set on each connect and read by Connection when addressing order-notice receipts; null until
     * the first connect.
     */
    public static Long mUserId;


    /**
     * 描 述：连接
     */
    public static Connection connect(Context context, Long userId) {
        mUserId = userId;
        // The user ID serves both as the MQTT user name and, through mUserId, as the suffix of the
        // receipt topic.
        return connect(MQTTConstant.CLIENT_HANDLE_WAEL, formatDefServerUri(), String.valueOf(userId), context);
    }

    //默认mqtt地址
    private static String formatDefServerUri() {
        return String.format("%s%s", "tcp://", YdkConfigManager.getConfig(MqttConfigData.class).getMqttAddr());
    }


    private static Connection connect(String clientHandle, String serverURI, String userName, Context context) {

        // The client ID is passed as an empty string; the user value goes only into the connect
        // options, as the user name.
        final Connection connection = Connection.createConnection(clientHandle, serverURI, "", context);
        // The Connection was just created, so no status listener exists yet and this only sets the
        // field.
        connection.changeConnectionStatus(ConnectionStatus.CONNECTING);

        final ActionListener callback = new ActionListener(Action.CONNECT, connection);

        // Set before connect so that messages and later reconnect notices reach
        // MqttCallbackHandler, which resolves the Connection by this same handle.
        connection.getClient().setCallback(new MqttCallbackHandler(context, clientHandle));
        //Set the connection CONNECT configuration options
        MqttConnectOptions mqttConnectOptions = optionsFromModel(userName);
        connection.addConnectionOptions(mqttConnectOptions);
        // Registered before connecting because MqttCallbackHandler looks the connection up in
        // Connections on every callback; an earlier connection under the same handle is replaced.
        Connections.getInstance().addConnection(connection);

        try {
            // Returns immediately, and the outcome arrives through the anonymous listener, which
            // forwards to the CONNECT ActionListener; a synchronous MqttException is only logged,
            // and the connection is still returned with status CONNECTING.
            connection.getClient().connect(mqttConnectOptions,
                    null,
                    new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            callback.onSuccess(asyncActionToken);
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken,
                                              Throwable exception) {
                            callback.onFailure(asyncActionToken, exception);
                        }
                    });
        } catch (MqttException e) {
            LogUtil.e("MqttException occurred" + e);
        }

        return connection;
    }

    private static MqttConnectOptions optionsFromModel(String userName) {
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        // With automatic reconnect on, connectComplete later reports reconnect as true and replays
        // the stored subscriptions.
        mqttConnectOptions.setAutomaticReconnect(MQTTConstant.AUTOMATIC_RECONNECT);

        mqttConnectOptions.setUserName(userName);
        mqttConnectOptions.setPassword(MQTTConstant.MQTT_PASS_WORD.toCharArray());

        return mqttConnectOptions;
    }


    /**
     * 描 述：断开连接
     */
    public static void disconnect() {
        disconnect(getDefaultConnection());
    }


    private static void disconnect(Connection connection) {
        if (null == connection) return;

        MqttAndroidClient client = connection.getClient();
        if (null == client) {
            return;
        }

        try {
            final ActionListener callback = new ActionListener(Action.DISCONNECT, connection);
            // disconnect is asynchronous; unregisterResources follows at once without waiting for
            // it to complete.
            client.disconnect(null, callback);
            client.unregisterResources();
        } catch (MqttException e) {
            LogUtil.e("MqttException occurred during disconnect: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.e("IllegalArgumentException occurred during disconnect: " + e.getMessage());
        }
    }


    /**
     * 描 述：关闭
     */
    public static void close() {
        close(getDefaultConnection());
    }

    public static Connection getDefaultConnection() {
        return Connections.getInstance().getConnection(MQTTConstant.CLIENT_HANDLE_WAEL);
    }

    private static void close(Connection connection) {
        if (null == connection) return;
        MqttAndroidClient client = connection.getClient();
        // Cleared before the null check, so the remembered topics are dropped even when there is
        // no client.
        connection.cleanSubscriptions();
        if (null == client) {
            return;
        }
        client.unregisterResources();
        client.close();
    }


    /**
     * 描 述：订阅
     */
    public static void subscription(String topic) {
        subscription(topic, getDefaultConnection(), null);
    }

    public static void subscription(String topic, SubscribeListener listener) {
        subscription(topic, getDefaultConnection(), listener);
    }

    private static void subscription(String topic, Connection connection) {
        subscription(topic, connection, null);
    }

    /**
     * 描 述：订阅
     */
    public static void subscription(String topic, Connection connection, SubscribeListener listener) {
        // Every subscription uses the fixed QOS value of 2; a null connection, as when no default
        // connection is registered, throws NullPointerException here.
        Subscription subscription = new Subscription(topic, MQTTConstant.QOS, connection.handle());
        try {
            connection.subscription(subscription, listener);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 描 述：取消订阅
     */
    public static void unsubscribe(String topic) {
        unsubscribe(topic, getDefaultConnection());
    }

    public static void unsubscribe(String topic, Connection connection) {
        // Only the topic of this Subscription matters, since Connection.unsubscribe matches on the
        // topic.
        Subscription subscription = new Subscription(topic, MQTTConstant.QOS, connection.handle());
        try {
            connection.unsubscribe(subscription);
        } catch (MqttException e) {
            LogUtil.e("Exception unsubscribe: " + e.getMessage());
        }
    }

    /**
     * 描 述：推送
     */
    public static void publish(String topic, PayloadMessage message) {
        publish(getDefaultConnection(), topic, message, null);
    }

    public static void publish(String topic, PayloadMessage message, PublishMessageListener listener) {
        // A null message is dropped here, before the connection lookup.
        if (null == message)
            return;
        publish(Connections.getInstance().getConnection(MQTTConstant.CLIENT_HANDLE_WAEL), topic, message, listener);
    }


    public static void publish(Connection connection, String topic, PayloadMessage message) {
        publish(connection, topic, message, null);
    }

    public static void publish(Connection connection, String topic, PayloadMessage message, PublishMessageListener listener) {
        // Checks the tracked status, so a send is dropped with a log line while CONNECTING or
        // after a loss, and nothing is queued for later.
        if (null == connection || !connection.isConnected()) {
            LogUtil.d("未连接 无法发送消息");
            return;
        }
        try {
            MqttMessage payload = new MqttMessage();
            Gson gson = new Gson();
            String string = gson.toJson(message);

            LogUtil.d("publish---->" + string);
            // getBytes uses the platform default charset, the same one messageArrived uses when
            // decoding with new String.
            payload.setPayload(string.getBytes());
            payload.setQos(MQTTConstant.QOS);
            payload.setRetained(false);
            ActionListener callback = new ActionListener(Action.PUBLISH, connection);
            callback.setPublishMessageListener(listener);
            connection.getClient().publish(topic, payload, null, callback);
        } catch (MqttException e) {
            LogUtil.e("Exception occurred during publish: " + e.getMessage());

        }

    }


}
