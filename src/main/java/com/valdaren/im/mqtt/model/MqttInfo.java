/*
 * Immutable holder pairing a topic with the Paho MqttMessage that arrived on it; both are fixed at
 * construction and only read afterwards.
 */
package com.valdaren.im.mqtt.model;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 到达的一条 MQTT 消息及其主题
 */
public class MqttInfo {

    private String topic;

    private MqttMessage mqttMessage;

    public MqttInfo(String topic, MqttMessage mqttMessage) {
        this.topic = topic;
        this.mqttMessage = mqttMessage;
    }

    public String getTopic() {
        return topic;
    }

    public MqttMessage getMqttMessage() {
        return mqttMessage;
    }
}
