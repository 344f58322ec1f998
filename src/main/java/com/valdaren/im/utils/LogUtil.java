package com.valdaren.im.utils;

/**
 * IM 的日志，与 MQTT 模块共用同一个实现(e/d/i)
 */
public class LogUtil extends com.valdaren.braneria.modulemqtt.utils.LogUtil {
}
