/*
 * Turns the asynchronous result of one MQTT client action into effects on this module's Connection
 * and listeners. Each instance is bound to one Action and one Connection when it is built, and the
 * client calls onSuccess or onFailure once that action completes. Connect and disconnect results
 * change the connection's status. Subscribe and publish results go to a listener set through the
 * setters, which must be set before the action completes to receive anything. Every outcome is
 * also logged with the action's name.
 */
package com.valdaren.braneria.modulemqtt;

import com.valdaren.braneria.modulemqtt.listenter.PublishMessageListener;
import com.valdaren.braneria.modulemqtt.listenter.SubscribeListener;
import com.valdaren.braneria.modulemqtt.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * Result of one MQTT action on a connection: connect and disconnect change the connection's status,
 * subscribe and publish results go to the listener set for them.
 */
class ActionListener implements IMqttActionListener {

    private final Action action;

    private final Connection connection;

    /**
     * Optional; while null, subscribe results are only logged. The same holds for the publish
     * listener below.
     */
    private SubscribeListener subscribeListener;

    private PublishMessageListener publishMessageListener;

    ActionListener(Action action, Connection connection) {
        this.action = action;
        this.connection = connection;
    }

    void setSubscribeListener(SubscribeListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    void setPublishMessageListener(PublishMessageListener publishMessageListener) {
        this.publishMessageListener = publishMessageListener;
    }

    /**
     * A successful connect marks the connection CONNECTED and a successful disconnect marks it
     * DISCONNECTED; for subscribe and publish the token is handed on unchanged.
     */
    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        LogUtil.d(action + " success");
        switch (action) {
            case CONNECT:
                connection.changeConnectionStatus(ConnectionStatus.CONNECTED);
                break;
            case DISCONNECT:
                connection.changeConnectionStatus(ConnectionStatus.DISCONNECTED);
                break;
            case SUBSCRIBE:
                if (subscribeListener != null) {
                    subscribeListener.onSuccess(asyncActionToken);
                }
                break;
            case PUBLISH:
                if (publishMessageListener != null) {
                    publishMessageListener.onSuccess(asyncActionToken);
                }
                break;
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // The exception may be null, in which case the log line ends with an empty reason.
        LogUtil.e(action + " failed: " + (exception != null ? exception.getMessage() : ""));
        switch (action) {
            case CONNECT:
                connection.changeConnectionStatus(ConnectionStatus.ERROR);
                break;
            // A failed disconnect still sets DISCONNECTED, so the status after a disconnect
            // attempt is the same either way; only a failed connect yields ERROR.
            case DISCONNECT:
                connection.changeConnectionStatus(ConnectionStatus.DISCONNECTED);
                break;
            case SUBSCRIBE:
                if (subscribeListener != null) {
                    subscribeListener.onFailure(asyncActionToken, exception);
                }
                break;
            case PUBLISH:
                if (publishMessageListener != null) {
                    publishMessageListener.onFailure(asyncActionToken, exception);
                }
                break;
        }
    }
}
