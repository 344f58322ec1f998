/*
 * Wraps one Paho Android MQTT client as a connection that tracks its status, remembers which
 * topics it subscribes to, and passes incoming messages on to registered observers. Each arriving
 * message is pushed into a buffer container, which hands lists of messages back through onPull.
 * onPull posts them to a main-looper Handler, which decodes the payloads and notifies two groups
 * of observers: plain observers, which get every batch, and sign observers, which are chosen by
 * each payload's JSON cmd. The topic map is seeded with the default subscription at construction
 * and is replayed after each successful connect and each automatic reconnect. Status changes go
 * through changeConnectionStatus, so the single status listener hears every transition.
 */
package com.valdaren.im.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.valdaren.im.engine.SubjectDot;
import com.valdaren.im.engine.serve.Observer;
import com.valdaren.im.mqtt.listenter.ConnectionStatusListener;
import com.valdaren.im.mqtt.model.MqttInfo;
import com.valdaren.im.mqtt.model.Subscription;
import com.valdaren.im.utils.LogUtil;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 这是一个实体概念,标识一个connect
 */
public class Connection implements MqttCallbackExtended{

    /**
     * What code for Handler messages that carry a List<MqttInfo> batch; handleMessage ignores any
     * other code.
     */
    public static final int MQTT_ACTION_IM_MESSAGE_ARRIVED=1000;//IM类消息到达

    /**
     *服务器端URI，URI格式和协议标准，采用IP地址还是域名，这个取决于实际MQTT Server参数配置
     */
    private String serviceUri;
    /**
     * Assigned only inside changeConnectionStatus, so the listener hears every change; it stays
     * NONE until connect is called.
     */
    private ConnectionStatus status = ConnectionStatus.NONE; //当前状态
    /**
     * Topics to subscribe on every connect and reconnect, keyed by topic, so adding the same topic
     * twice keeps only the last Subscription and its QoS; entries survive disconnects until
     * unsubscribe or cleanSubscriptions removes them.
     */
    private final Map<String ,Subscription> subscriptions = new HashMap<>();

    /**
     * Only one listener is held; setting another replaces it.
     */
    private ConnectionStatusListener mConnectionStatusListener;

    /**
     * Stored by addConnectionOptions for later reading; connect uses the options passed to it, not
     * this field.
     */
    private MqttConnectOptions mqttConnectOptions;
    private MqttAndroidClient client;
    //ID
    private String clientId;

    /**
     * Created lazily by getBufferContainer and set to null by closeBuffer; a message arriving
     * after that builds a fresh one.
     */
    private BufferContainer mBufferContainer;//回调任务队列

    /**
     * Observers of every batch, keyed by subject tag; execute hands each notified observer the
     * whole list of decoded payload strings.
     */
    private SubjectDot<String,Observer<List<String>>, List<String>>  subjectDot = new SubjectDot<String, Observer<List<String>>, List<String>>() {
        @Override
        public void execute(Observer<List<String>> observer, List<String> contents) {
            observer.onEvent(contents);
        }
    };

    /**
     * Observers keyed by a cmd value; handleMessage notices only the key that matches a payload's
     * cmd, passing that single payload string.
     */
    private SubjectDot<String,Observer<String>,String > subjectDotSign = new SubjectDot<String, Observer<String>, String>() {
        @Override
        public void execute(Observer<String> observer, String content) {
            observer.onEvent(content);
        }
    };

    /**
     * Bound to the main looper, so observer callbacks run on the main thread whichever thread
     * onPull posts from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){

        // Decodes the payload as UTF-8; a missing message, a missing payload or a decode failure
        // yields the empty string, which both loops below skip.
        private String getPayloadStr(MqttInfo mqttInfo){
            MqttMessage mqttMessage = mqttInfo.getMqttMessage();
            String content = "";
            if(mqttMessage == null){
                return content;
            }
            byte[] bytes = mqttMessage.getPayload();
            if(bytes == null){
                return content;
            }

            try {
                content = new String(bytes,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return content;
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MQTT_ACTION_IM_MESSAGE_ARRIVED){
                // Only getBufferContainer's onPull posts this what code, and it always attaches a
                // non-empty List<MqttInfo>.
                List<MqttInfo> mqttInfos = (List<MqttInfo>) msg.obj;
                if(mqttInfos == null){
                    return;
                }
                List<String> contents = new ArrayList<>();
                String content;
                for(MqttInfo info : mqttInfos){
                    content = getPayloadStr(info);
                    if(TextUtils.isEmpty(content)){
                        continue;
                    }
                    contents.add(content);
                }
                // Plain observers are notified even when every payload was empty; in that case
                // they get an empty list.
                subjectDot.notice(contents);

                //针对sign去处理
                if(subjectDotSign.isEmpty()){
                    return;
                }

                // Second pass decodes each payload again and runs only when at least one sign
                // observer exists, so no JSON parsing happens otherwise.
                for(MqttInfo info : mqttInfos){
                    content = getPayloadStr(info);
                    if(TextUtils.isEmpty(content)){
                        continue;
                    }

                    // A payload that is not a JSON object throws here and is skipped for sign
                    // dispatch only; plain observers have already received it.
                    try {
                        //json格式  cmd字段
                        JSONObject jsonObject = new JSONObject(content);
                        // Example: {"cmd":301,"text":"hi"} gives key "301"; a payload with no cmd
                        // field gives "0", so an observer registered under "0" would receive it.
                        String cmd = String.valueOf(jsonObject.optInt("cmd",0));
                        if(!subjectDotSign.containsKey(cmd)){
                            continue;
                        }
                        subjectDotSign.notice(cmd,content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }
    };

    /**
     * Order: the buffer container exists before Paho can call messageArrived, and the default
     * topic (built from the uid current at this moment) is seeded so the first successful connect
     * subscribes to it.
     */
    private Connection(String clientId, String serviceUri, MqttAndroidClient client) {
        this.clientId = clientId;
        this.serviceUri = serviceUri;
        this.client = client;
        getBufferContainer();//初始化mBufferContainer
        setMqttCallback();
        //采用默认的订阅
        optionSubscriptions();
    }

    public void registMqttObserver(String subjectTag, Observer<List<String>> observer) {
        subjectDot.attach(subjectTag,observer);
    }

    public void unregistMqttObserver(String subjectTag) {
        subjectDot.dettach(subjectTag);
    }

    /**
     * The tag must be the cmd number written as a decimal string, such as "301", to match the key
     * handleMessage builds.
     */
    public void registSignMqttObserver(String tag, Observer<String> observer) {
        subjectDotSign.attach(tag,observer);
    }

    public void unregistSignMqttObserver(String tag) {
        subjectDotSign.dettach(tag);
    }

    /**
     * The only way to build a Connection; the client is created but not connected, so connect must
     * be called next.
     */
    public static Connection createConnection(String serverURI, String clientId, Context context) {
        MqttAndroidClient client = new MqttAndroidClient(context, serverURI, clientId);
        return new Connection(clientId, serverURI, client);
    }

    /**
     * 设置订阅主题
     */
    private void optionSubscriptions(){
        setSubscriptions(MQTTManager.getDefaultSubscription());
    }

    /**
     * 回调函数
     */
    private void setMqttCallback() {
        client.setCallback(this);
    }

    public boolean isConnected() {
        return status == ConnectionStatus.CONNECTED;
    }

    public ConnectionStatus getConnectionStatus(){
        return status;
    }

    public String getServiceUri(){
        return serviceUri;
    }

    /**
     * Status is stored before the listener runs, so a listener that calls getConnectionStatus sees
     * the new value.
     */
    private void changeConnectionStatus(ConnectionStatus connectionStatus) {
        this.status = connectionStatus;
        if(mConnectionStatusListener == null){
            return;
        }
        mConnectionStatusListener.onConnectStatusListener(connectionStatus);
    }

    /**
     * Replays the current status at once, so a listener attached after connect started still
     * learns the state; passing null just clears the listener.
     */
    public void setConnectionStatusListener(ConnectionStatusListener connectionStatusListener){
        this.mConnectionStatusListener = connectionStatusListener;
        if(this.mConnectionStatusListener != null){
            connectionStatusListener.onConnectStatusListener(status);
        }
    }

    /**
     * 获取clientID
     */
    public String getId(){
        return clientId;
    }

    private MqttAndroidClient getClient(){
        return client;
    }
    
    /**
     * Add ConnectionOptions
     * @param options
     */
     public void addConnectionOptions(MqttConnectOptions options){
        mqttConnectOptions=options;
    }

    public MqttConnectOptions getConnectionOptions(){
        return mqttConnectOptions;
    }

    /**
     * CONNECTING is set before the request is sent. On success the caller's callback runs before
     * the status becomes CONNECTED and before auto-subscription, so isConnected() is still false
     * inside it. On failure the status is already DISCONNECTED when the caller is told.
     */
    public void connect(MqttConnectOptions connectOptions, Object invocationContext, IMqttActionListener callback) throws Exception {
        final MqttAndroidClient client = getClient();
        changeConnectionStatus(ConnectionStatus.CONNECTING);
        client.connect(connectOptions, invocationContext, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtil.e("Client success to connect");
                if(callback != null){
                    callback.onSuccess(asyncActionToken);
                }
                changeConnectionStatus(ConnectionStatus.CONNECTED);
                // Subscribes every stored topic, including the default one seeded in the
                // constructor.
                autoSubscriptionAll();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                changeConnectionStatus(ConnectionStatus.DISCONNECTED);
                LogUtil.e("Client failed to connect" + (exception != null ? exception.getMessage() : "")
                        + " simpleName " + (exception != null ? exception.getClass().getSimpleName() : ""));
                if(callback != null){
                    callback.onFailure(asyncActionToken, exception);
                }
            }
        });
    }

    /**
     * Both outcomes close the buffer, mark DISCONNECTED and unregister the client's resources, so
     * the connection counts as torn down even when the broker disconnect fails.
     */
    public void disconnect(IMqttActionListener callback) throws Exception {
        final MqttAndroidClient client = getClient();
        client.disconnect(null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                closeBuffer();
                changeConnectionStatus(ConnectionStatus.DISCONNECTED);
                client.unregisterResources();
                LogUtil.d("Disconnect Success  ");
                if(callback != null){
                    callback.onSuccess(asyncActionToken);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                closeBuffer();
                changeConnectionStatus(ConnectionStatus.DISCONNECTED);
                client.unregisterResources();
                LogUtil.e("Disconnect Failed - an error occured " + exception.getMessage());
                if(callback != null){
                    callback.onFailure(asyncActionToken, exception);
                }
            }
        });
    }

    private void closeBuffer(){
        if(mBufferContainer != null){
            mBufferContainer.close();
        }
        mBufferContainer = null;
    }

    /**
     * Releases the client but leaves status and the buffer container as they are;
     * MQTTManager.close clears subscriptions and observers before calling this.
     */
    public void close(){
        MqttAndroidClient client = getClient();
        if(client != null){
            client.unregisterResources();
            client.close();
        }
    }

    /**
     * Only adds logging around the caller's callback; a synchronous client error propagates as the
     * declared exception.
     */
    public void publish(String topic, MqttMessage msg, Object invocationContext, IMqttActionListener callback) throws Exception{
        getClient().publish(topic, msg, invocationContext, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtil.d("success Published：");
                if(callback != null){
                    callback.onSuccess(asyncActionToken);
                }

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtil.e(" Publish failed: " + (exception != null ? exception.getMessage() : ""));
                if(callback != null){
                    callback.onFailure(asyncActionToken, exception);
                }
            }
        });
    }

    /**
     * Works on a copy of the topic map. A synchronous exception stops the loop for the remaining
     * topics and is only logged, and asynchronous failures are only logged because the callback is
     * null.
     */
    private void autoSubscriptionAll(){
        try {
            ArrayList<Subscription> subs = getSubscriptions();
            for(Subscription subscription : subs){
                LogUtil.d("Auto-subscribing to: " + subscription.getTopic()
                        + "@ QoS: " + subscription.getQos());
                privateSubscription(subscription, null);
            }
        } catch (Exception e) {
            LogUtil.e("Failed to Auto-Subscribe: " + e.getMessage());
        }
    }

    /**
     * Sends only when the client reports it is connected; otherwise the caller's callback, if any,
     * gets a ConnectException with a null token and nothing is sent.
     */
    private void privateSubscription(Subscription subscription, final IMqttActionListener callback) throws Exception{
        MqttAndroidClient client = getClient();
        if (client.isConnected()) {
            IMqttActionListener listener = new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtil.d(" success subscribe ");
                    if(callback != null){
                        callback.onSuccess(asyncActionToken);
                    }

                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtil.e("subscribe failed: " + (exception != null ? exception.getMessage() : ""));
                    if(callback != null){
                        callback.onFailure(asyncActionToken, exception);
                    }
                }
            };
            LogUtil.d("MQTT subscribe >>> " + subscription.getTopic());
            client.subscribe(subscription.getTopic(), subscription.getQos(), null, listener);
        } else {
            if(callback != null){
                callback.onFailure(null, new ConnectException("MQTT 没有连接"));
            }
        }
    }

    /**
     * The topic is stored before sending, so even when the client is offline now, it is subscribed
     * on the next connect or reconnect.
     */
    public void subscription(Subscription subscription,  IMqttActionListener callback) throws  Exception{
        subscriptions.put(subscription.getTopic(),subscription);
        privateSubscription(subscription,callback);
    }

    /**
     * The broker request is sent only while connected and its result is not observed; the map
     * entry is always removed, so the topic is not restored on reconnect.
     */
    public void unsubscribe(Subscription subscription) throws  Exception{
        MqttAndroidClient  client = getClient();
        if (client.isConnected()) {
            client.unsubscribe(subscription.getTopic());
        }
        subscriptions.remove(subscription.getTopic());
    }

    /**
     * Merges into the map without sending anything; entries with an existing topic replace the old
     * ones, and a null list is ignored.
     */
    public void setSubscriptions(List<Subscription> subscriptionList){

        if(subscriptionList == null){
            return;
        }

        for(Subscription subscription : subscriptionList){
            subscriptions.put(subscription.getTopic(),subscription);
        }

    }

    /**
     * Returns a copy, so callers can iterate while the map changes.
     */
    private ArrayList<Subscription>  getSubscriptions(){
        ArrayList<Subscription> list = new ArrayList<>();
        list.addAll(subscriptions.values());
        return list;
    }

    /**
     * Also drops every plain and sign observer, not just the topics.
     */
    public void cleanSubscriptions(){
        subscriptions.clear();
        subjectDot.clear();
        subjectDotSign.clear();
    }

    /**
     * First connects are handled by connect's onSuccess; only a reconnect (automatic reconnect is
     * enabled in MQTTManager's options) sets CONNECTED and restores subscriptions here.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        LogUtil.d("connectComplete connected " + reconnect);
        if (reconnect) {
            changeConnectionStatus(ConnectionStatus.CONNECTED);
            //重连成功，恢复订阅
            autoSubscriptionAll();
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        LogUtil.e("connectionLost Connection Lost: " + (cause != null ? cause.getMessage() : "")
                + "  simpleName  " + (cause != null ? cause.getClass().getSimpleName() : ""));
        // The listener first sees DISCONNECTED and, when the underlying cause is an EOFException,
        // then AYUTHFAILED.
        changeConnectionStatus(ConnectionStatus.DISCONNECTED);

        if (cause instanceof MqttException) {
            MqttException mqttException = (MqttException) cause;
            Throwable reason = mqttException.getCause();

            LogUtil.e("connectionLost Connection Lost:simpleName : "
                    + (reason != null ? reason.getClass().getSimpleName() : ""));
            LogUtil.e("connectionLost reasonCode : " + mqttException.getReasonCode());
            if (reason instanceof EOFException) { //EOF 视为认证失败
               changeConnectionStatus(ConnectionStatus.AYUTHFAILED);
            }
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        byte[] payloadBytes = message.getPayload();
        LogUtil.d("MQTT messageArrived-->" + new String(payloadBytes));
        getBufferContainer().pushTask(new MqttInfo(topic,message));
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    /**
     * onPull drops null or empty batches and posts the rest to mHandler; the adapter reports 500
     * as its cycle to the container.
     */
    private BufferContainer getBufferContainer() {
        if(mBufferContainer==null){
            mBufferContainer=new BufferContainer< >(new BufferContainer.BufferAdapter<MqttInfo>() {

                @Override
                public void onPull(List<MqttInfo> mqttInfos) {
                    if(mqttInfos == null||mqttInfos.isEmpty()){
                        return;
                    }
                    Message msg=mHandler.obtainMessage(MQTT_ACTION_IM_MESSAGE_ARRIVED,mqttInfos);
                    mHandler.sendMessage(msg); // 发送消息
                }

                @Override
                public long getCycle() {
                    return 500L;
                }
            });
        }
        return mBufferContainer;
    }
}
