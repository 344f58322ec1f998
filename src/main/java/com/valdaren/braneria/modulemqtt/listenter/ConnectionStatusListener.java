/*
 * Single-method callback that receives a ConnectionStatus whenever an implementer is notified.
 */
package com.valdaren.braneria.modulemqtt.listenter;

import com.valdaren.braneria.modulemqtt.ConnectionStatus;

public interface ConnectionStatusListener {
    void onConnectStatusListener(ConnectionStatus status);
}
