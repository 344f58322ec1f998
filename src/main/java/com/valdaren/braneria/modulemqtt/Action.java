package com.valdaren.braneria.modulemqtt;

/**
 * The MQTT actions an ActionListener reports on.
 */
enum Action {
    CONNECT,
    DISCONNECT,
    SUBSCRIBE,
    PUBLISH
}
