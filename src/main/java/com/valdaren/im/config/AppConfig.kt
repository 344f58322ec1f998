/*
 * Holds application settings, each field bound to the configuration key named in its annotation.
 */
package com.valdaren.im.config

import ydk.annotations.YdkConfigNode
import ydk.annotations.YdkConfigValue

/**
 * The MQTT address is read from the dotted key mqtt.addr.
 */
@YdkConfigNode
data class AppConfig(
    @YdkConfigValue(name = "appVersion")
    val appVersion: String,
    @YdkConfigValue(name = "name")
    val name: String,

    //api version
    @YdkConfigValue(name = "apiVersion")
    val apiVersion: String,

    @YdkConfigValue(name = "mqtt.addr")
    val mqttAddr: String
)
