/*
 * Receives Paho client callbacks for one handle and forwards them to the Connection registered
 * under that handle in Connections, looking it up again on each call. A connection loss marks the
 * connection DISCONNECTED, messages go to Connection.messageArrived, and an automatic reconnect
 * marks it CONNECTED and resubscribes every remembered topic.
 */
package com.valdaren.braneria.modulemqtt;

import android.content.Context;

import com.valdaren.braneria.modulemqtt.model.Subscription;
import com.valdaren.braneria.modulemqtt.utils.LogUtil;

import java.util.ArrayList;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 描 述 ：This is the primary callback which can be used for notifying clients of when the connection
 * is lost.
 */
public class MqttCallbackHandler implements MqttCallbackExtended {


    private final Context context;
    private final String clientHandle;


    public MqttCallbackHandler(Context context, String clientHandle) {
        this.context = context;
        this.clientHandle = clientHandle;
    }

    /**
     * This is invoked if/when the client loses connectivity to the
     * server.
     *
     * @param cause the reason behind the loss of connection.
     */
    @Override
    public void connectionLost(Throwable cause) {
        // A loss with a null cause changes nothing here.
        if (cause != null) {
            LogUtil.d("MqttCallbackHandler Connection Lost: " + cause.getMessage());
            // If no connection is registered under the handle, as after Connections.release, the
            // lookup returns null and the following call throws NullPointerException; the same
            // holds in messageArrived and connectComplete.
            Connection connection = Connections.getInstance().getConnection(clientHandle);
            connection.changeConnectionStatus(ConnectionStatus.DISCONNECTED);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        //获取Connection客户端
        Connection connection = Connections.getInstance().getConnection(clientHandle);
        connection.messageArrived(topic, message);
    }


    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        LogUtil.d("connectComplete connected " + reconnect);
        // The first connect, with reconnect false, only logs here; status and subscriptions are
        // left as they are.
        if (reconnect) {
            Connection connection = Connections.getInstance().getConnection(clientHandle);
            connection.changeConnectionStatus(ConnectionStatus.CONNECTED);
            LogUtil.d("ActionListener connected ");
            try {
                // Replays topics recorded by Connection.subscription, including ones added while
                // offline; a subscribe that throws ends the loop, so the later topics are not
                // resubscribed.
                ArrayList<Subscription> subs = connection.getSubscriptions();
                for (Subscription sub : subs) {
                    LogUtil.d("Auto-subscribing to: " + sub.getTopic() + "@ QoS: " + sub.getQos());
                    connection.getClient().subscribe(sub.getTopic(), sub.getQos());
                }
            } catch (MqttException e) {
                LogUtil.e("Failed to Auto-Subscribe: " + e.getMessage());
            }
        }
    }
}
