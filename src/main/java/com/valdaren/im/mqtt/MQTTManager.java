/*
 * Holds one process-wide default Connection in a static field and exposes static wrappers to
 * connect, observe, subscribe, publish and close it. connect builds the broker URI from
 * AppConfig's MQTT address, creates a Connection with username and password options, starts
 * connecting and stores the result. Every other wrapper acts on the stored connection and returns
 * without acting when none is stored. The default topic, "toc/" plus the current uid, is both what
 * Connection subscribes to by default and where publish sends when no topic is given.
 */
package com.valdaren.im.mqtt;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdaren.im.NIMClient;
import com.valdaren.im.config.AppConfig;
import com.valdaren.im.engine.serve.Observer;
import com.valdaren.im.mqtt.listenter.ConnectionStatusListener;
import com.valdaren.im.model.MQTTCmd;
import com.valdaren.im.mqtt.model.Subscription;
import com.valdaren.im.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import ydk.core.YdkConfigManager;

//全局管理默认连接

public class MQTTManager {

    /**
     * Set by connect and cleared by close. While it is null, every wrapper returns at once, and
     * callbacks passed to disconnect, subscription or publish are never called.
     */
    private static Connection mConnection;

    private static Gson gson = new Gson();

    public static Connection getDefaultConnection(){
        return mConnection;
    }

    private static void setConnection(Connection connection){
        mConnection = connection;
    }

    /**
     * Replaces the stored connection with the new one, or with null when connect threw; this
     * method does not close any previously stored connection.
     */
    public static void connect(Context context, String clientId, String uid, String token,IMqttActionListener listener){
        Connection connection = connect(context,formatDefServerUri(),clientId,uid,token,listener);
        setConnection(connection);
    }

    private static String formatDefServerUri(){
        AppConfig appConfig = YdkConfigManager.getConfig(AppConfig.class);
        return String.format("%s%s","tcp://",appConfig.getMqttAddr());
    }


    /**
     * A synchronous exception is reported to the listener as onFailure with a null token, and null
     * is returned instead of the connection.
     */
    private static Connection connect(Context context,String serverURI, String clientId, String uid, String token,IMqttActionListener listener){
        Connection connection = Connection.createConnection(serverURI,clientId,context);
        MqttConnectOptions options = optionsFromModel(uid,token);
        connection.addConnectionOptions(options);
        try {
            connection.connect(options,null,listener);
        } catch (Exception e) {
            LogUtil.e("Exception connection"+ e);
            if(listener != null){
                listener.onFailure(null, e);
            }
            return null;
        }
        return connection;
    }

    /**
     * Has effect only after connect has stored a connection; before that the listener is dropped.
     */
    public static void setConnectionStatusListener(ConnectionStatusListener connectionStatusListener){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        connection.setConnectionStatusListener(connectionStatusListener);
    }

    public static void registMqttObserver(String subjectTag, Observer<List<String>> observer){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        connection.registMqttObserver(subjectTag, observer);
    }

    public static void unregistMqttObserver(String subjectTag){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        connection.unregistMqttObserver(subjectTag);
    }

    /**
     * 注册并订阅Mqtt的消息信息
     * 订阅的消息指令id,cmd->msg
     */
    public static void registSignMqttObserver(String tag,Observer<String> observer){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        connection.registSignMqttObserver(tag, observer);
    }

    public static void unregistSignMqttObserver(String tag){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        connection.unregistSignMqttObserver(tag);
    }

    public static ConnectionStatus getConnectionStatus(){
        Connection connection = getDefaultConnection();
        if(connection == null){
            // NONE also covers the time before connect and after close.
            return ConnectionStatus.NONE;
        }
        return connection.getConnectionStatus();
    }

    /**
     * Synchronous exceptions are only logged and the callback is not told; the connection stays
     * stored until close.
     */
    public static void disconnect(IMqttActionListener callback){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        try {
            connection.disconnect(callback);
        } catch (Exception e) {
            LogUtil.e("Exception occurred during disconnect: " + e.getMessage());
        }
    }

    public static void close(){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return ;
        }
        try {
            // Topics and observers are cleared before the client is released, and the static
            // reference is cleared even if either step throws.
            connection.cleanSubscriptions();
            connection.close();
        } catch (Exception e) {
            LogUtil.e("Exception close: " + e.getMessage());
        }
        setConnection(null);
    }

    public static void subscription(String topic){
        subscription(topic,null);
    }

    public static void subscription(String topic, IMqttActionListener callback){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        try {
            // The topic is remembered by Connection.subscription, so it is restored on reconnect
            // even if subscribing now fails.
            connection.subscription(new Subscription(topic,MQTTConstant.QOS),callback);
        } catch (Exception e) {
            LogUtil.e("Exception subscription: " + e.getMessage());
        }
    }

    public static void unsubscribe(String topic){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        // Connection.unsubscribe uses only the topic, so the QoS given here has no effect.
        Subscription subscription = new Subscription(topic,MQTTConstant.QOS);
        try {
            connection.unsubscribe(subscription);
        } catch (Exception e) {
            LogUtil.e("Exception unsubscribe: " + e.getMessage());
        }
    }

    public static <T> void publish(String topic, MQTTCmd<T> model){
        publish(topic,model,null);
    }

    public static <T> void publish(MQTTCmd<T> model, IMqttActionListener callback){
        // Sends to the default topic "toc/<uid>".
        publish(getDefToc(),model,callback);
    }

    public static <T> void publish(String topic, MQTTCmd<T> model, IMqttActionListener callback){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        try {
            MqttMessage msg = new MqttMessage();
            // The model is serialised with Gson and sent as UTF-8 bytes at QoS 2 and not retained;
            // a synchronous failure reaches the callback as onFailure with a null token.
            String content = gson.toJson(model);
            LogUtil.d("MQTT publish---->" + content);
            msg.setPayload(content.getBytes("utf-8"));
            msg.setQos(MQTTConstant.QOS);
            msg.setRetained(false);
            connection.publish(topic,msg,null,callback);
        } catch (Exception e) {
            LogUtil.e("Exception occurred during publish: " + e.getMessage());
            if(callback != null){
                callback.onFailure(null, e);
            }
        }
    }

    public static <T> void publish(String topic, MqttMessage msg, IMqttActionListener callback){
        Connection connection = getDefaultConnection();
        if(connection == null){
            return;
        }
        try {
            // Sends the caller's message unchanged; unlike the MQTTCmd overload, a synchronous
            // failure is only logged and the callback is not told.
            connection.publish(topic,msg,null,callback);
        } catch (Exception e) {
            LogUtil.e("Exception occurred during publish: " + e.getMessage());
        }
    }

    /**
     * 构建连接参数
     * @param uid
     * @param token
     */
    private static MqttConnectOptions optionsFromModel(String uid,String token) {
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        // Automatic reconnect is what leads Connection.connectComplete to receive reconnect=true
        // and restore subscriptions.
        mqttConnectOptions.setAutomaticReconnect(MQTTConstant.AUTOMATIC_RECONNECT);
        mqttConnectOptions.setUserName(uid);
        String password = MQTTConstant.MQTT_PASS_WORD;
        // A null or empty token falls back to the shared password constant; otherwise the token is
        // the password and the uid is the username.
        if(!TextUtils.isEmpty(token)){
            password = token;
        }
        mqttConnectOptions.setPassword(password.toCharArray());
        return mqttConnectOptions;
    }

    /**
     * 获取默认的订阅主题
     */
    public static List<Subscription> getDefaultSubscription(){
        // One subscription on the default topic, built from the uid current at call time.
        List<Subscription> subscriptions = new ArrayList<>();
        String topic = getDefToc();
        Subscription subscription = new Subscription(topic, MQTTConstant.QOS);
        subscriptions.add(subscription);
        return subscriptions;
    }

    private static String getDefToc(){
        // Example: uid "42" gives "toc/42".
        return String.format("%s%s", "toc/",NIMClient.getUid());
    }

}
