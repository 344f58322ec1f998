/*
 * Callback pair for a publish action: both methods get the Paho token, and onFailure also gets the
 * exception.
 */
package com.valdaren.braneria.modulemqtt.listenter;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface PublishMessageListener {
    void onSuccess(IMqttToken asyncActionToken);

    void onFailure(IMqttToken asyncActionToken, Throwable exception);
}
