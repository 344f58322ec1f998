package com.valdaren.braneria.modulemqtt;

/**
 * 描 述 ：常量配置类
 */
public class MQTTConstant {

    //控制连接丢失时是否应该自动恢复连接
    public static final boolean AUTOMATIC_RECONNECT = true;

    //默认客户端唯一标识
    public static final String CLIENT_HANDLE_WAEL = "CLIENT_HANDLE_WAEL";

    //qos=至少一次,至多一次,恰好一次
    public static final int QOS = 2;


    public static final int NEED_ORDER_MSG_NOTICE =501;//通知订单消息

    public static final int SERVICE_ORDER_MSG_NOTICE =511;//通知订单消息 - 业务

    public static final int NEED_ORDER_MSG_NOTICE_RECEIPT =502;//通知订单消息 - 回执

    public static final int SERVICE_ORDER_MSG_NOTICE_RECEIPT =512;//通知订单消息 - 业务 - 回执


    public static final String MQTT_PASS_WORD = "1";

}
