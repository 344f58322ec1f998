/*
 * Single-method callback that receives a ConnectionStatus value.
 */
package com.valdaren.im.mqtt.listenter;

import com.valdaren.im.mqtt.ConnectionStatus;

public interface ConnectionStatusListener {
    void onConnectStatusListener(ConnectionStatus status);
}
