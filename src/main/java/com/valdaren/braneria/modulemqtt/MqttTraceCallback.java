/*
 * Routes Paho Android service trace output to LogUtil, sending debug traces at debug level and
 * errors and exceptions at error level, each tagged with its source and message.
 */
package com.valdaren.braneria.modulemqtt;

import com.valdaren.braneria.modulemqtt.utils.LogUtil;

import org.eclipse.paho.android.service.MqttTraceHandler;

public class MqttTraceCallback implements MqttTraceHandler {
    @Override
    public void traceDebug(String source, String message) {
        LogUtil.d("MqttTraceCallback traceDebug source：" + source + "--message：" + message);
    }

    @Override
    public void traceError(String source, String message) {
        LogUtil.e("MqttTraceCallback traceError source：" + source + "--message：" + message);
    }

    @Override
    public void traceException(String source, String message, Exception e) {
        // The exception is appended through its toString, so no stack trace is logged.
        LogUtil.e("MqttTraceCallback traceException source：" + source + "--message：" + message + "--e：" + e);
    }
}
