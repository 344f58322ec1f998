/*
 * Holds four string settings in one immutable value, each field tagged through the Ydk annotations
 * with its config key, including the dotted key mqtt.addr.
 */
package com.valdaren.braneria.modulemqtt

import ydk.annotations.YdkConfigNode
import ydk.annotations.YdkConfigValue

@YdkConfigNode
data class MqttConfigData(
    @YdkConfigValue(name = "appVersion") val appVersion:String,
    @YdkConfigValue(name = "name") val name:String,
    @YdkConfigValue(name = "apiVersion") val apiVersion:String,
    @YdkConfigValue(name = "mqtt.addr") val mqttAddr:String
)
