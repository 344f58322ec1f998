/*
 * Holds a topic, its QoS and the client handle of the owning connection, all fixed at
 * construction; only the topic and QoS can be read back.
 */
package com.valdaren.braneria.modulemqtt.model;

/**
 * A topic a connection (its client handle) subscribes to.
 */
public class Subscription {

    private final String topic;

    private final int qos;

    private final String clientHandle;

    public Subscription(String topic, int qos, String clientHandle) {
        this.topic = topic;
        this.qos = qos;
        this.clientHandle = clientHandle;
    }

    public String getTopic() {
        return topic;
    }

    public int getQos() {
        return qos;
    }
}
