package com.valdaren.braneria.modulemqtt;

public enum ConnectionStatus {

    /**
     * Indicates that the client is connecting to the server
     */
    CONNECTING,
    /**
     * Indicates that the client is connected to the server
     */
    CONNECTED,
    /**
     * Indicates that the client is in the disconnecting state
     */
    DISCONNECTING,
    /**
     * Indicates that the client is disconnected from the server
     */
    DISCONNECTED,
    /**
     * An Error has occurred
     */
    ERROR,

    /**
     * Status is not known
     */
    NONE
}
