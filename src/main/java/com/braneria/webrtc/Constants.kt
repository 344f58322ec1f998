package com.braneria.webrtc

/**
 * Each receipt code is its notice code plus one.
 */
const val NEED_ORDER_MSG_NOTICE = 501 //需求下单
const val NEED_ORDER_MSG_NOTICE_RECEIPT = 502 //需求下单-接单
const val SERVICE_ORDER_MSG_NOTICE = 511 //服务下单
const val SERVICE_ORDER_MSG_NOTICE_RECEIPT = 512 //服务下单-接单

const val TYPE_JOIN_ROOM_FAIL = 1
const val TYPE_EXIT_LIVE = 2

const val MQTT_LIVE_CMD_TYPE =30110 //直播的互动类型 包括 断开连接等
