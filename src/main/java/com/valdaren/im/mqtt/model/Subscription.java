/*
 * Immutable pair of a topic and a QoS level; qos is stored as given, with no range check.
 */
package com.valdaren.im.mqtt.model;

/**
 * 一个订阅的主题
 */
public class Subscription {

    private String topic;

    private int qos;

    public Subscription(String topic, int qos) {
        this.topic = topic;
        this.qos = qos;
    }

    public String getTopic() {
        return topic;
    }

    public int getQos() {
        return qos;
    }
}
