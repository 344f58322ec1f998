package com.valdaren.braneria.modulemqtt;

import com.valdaren.braneria.modulemqtt.utils.LogUtil;

import org.eclipse.paho.android.service.MqttTraceHandler;

public class MqttTraceCallback implements MqttTraceHandler {
    @Override
    public void traceDebug(String arg0, String arg1) {
        LogUtil.d("MqttTraceCallback traceDebug arg0：" + arg0 + "--arg1：" + arg1);
    }

    @Override
    public void traceError(String arg0, String arg1) {
        LogUtil.e("MqttTraceCallback traceError arg0：" + arg0 + "--arg1：" + arg1);
    }

    @Override
    public void traceException(String arg0, String arg1, Exception arg2) {
        LogUtil.e("MqttTraceCallback traceException arg0：" + arg0 + "--arg1：" + arg1 + "--arg2：" + arg2);
    }
}
