/*
 * Shared MQTT settings: the QoS level, the reconnect flag and the fallback password.
 */
package com.valdaren.im.mqtt;

public class MQTTConstant {

    /**
     * QoS 2 is exactly-once delivery; every Subscription and MQTTCmd publish built in MQTTManager
     * uses it.
     */
    public static final int QOS = 2;

    /**
     * 断开后，是否自动连接
     */
    public static final boolean AUTOMATIC_RECONNECT = true;

    /**
     * Used as the connection password only when the token passed to connect is null or empty.
     */
    public static final String MQTT_PASS_WORD = "1";

}
