/*
 * Process-wide registry mapping client handles to Connection objects, created lazily through a
 * synchronized getInstance. MQTTManager registers connections here and MqttCallbackHandler finds
 * them by handle; release disconnects each client and drops the singleton, so the next getInstance
 * starts with an empty map.
 */
package com.valdaren.braneria.modulemqtt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * 描 述 ：所有客户端的一个集合
 */
public class Connections {

    private static Connections instance = null;

    private HashMap<String, Connection> connections;

    public static synchronized Connections getInstance() {

        if (instance == null) {
            instance = new Connections();
        }
        return instance;
    }


    private Connections() {
        connections = new HashMap<>();
    }


    /**
     * 描 述：获取对应客户端
     */
    public Connection getConnection(String clientHandle) {
        return connections.get(clientHandle);
    }

    /**
     * 描 述：添加客户端
     */
    public void addConnection(Connection connection) {
        // A second connection with the same handle replaces the first without disconnecting it.
        connections.put(connection.handle(), connection);
    }

    /**
     * Returns the live map, so changes made through it affect the registry.
     */
    public Map<String, Connection> getConnections() {
        return connections;
    }

    /**
     * 描 述：移除客户端
     */
    public void removeConnection(Connection connection) {
        connections.remove(connection.handle());
    }

    /**
     * 描 述：更新客户端
     */
    public void updateConnection(Connection connection) {
        connections.put(connection.handle(), connection);
    }


    /**
     * 描 述:断开连接并销毁实例
     */
    public void release() {
        if (instance != null) {
            disconnectAllClient();
            // The disconnects are only started at this point; each completes asynchronously and
            // reports to its ActionListener.
            instance = null;
        }
    }

    private void disconnectAllClient() {
        for (Connection connection : connections.values()) {
            final ActionListener callback = new ActionListener(Action.DISCONNECT, connection);
            try {
                connection.getClient().disconnect(null, callback);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

}
