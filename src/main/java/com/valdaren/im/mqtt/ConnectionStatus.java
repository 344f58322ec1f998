/*
 * States a Connection reports to its status listener through changeConnectionStatus.
 */
package com.valdaren.im.mqtt;

public enum ConnectionStatus {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR, NONE,AYUTHFAILED
}
