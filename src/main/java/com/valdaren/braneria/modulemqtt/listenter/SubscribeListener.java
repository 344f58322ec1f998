/*
 * Subscribe callback pair taking a Paho token, plus the exception on failure.
 */
package com.valdaren.braneria.modulemqtt.listenter;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface SubscribeListener {
    void onSuccess(IMqttToken asyncActionToken);

    void onFailure(IMqttToken asyncActionToken, Throwable exception);
}
