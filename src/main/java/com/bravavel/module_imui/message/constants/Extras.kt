/*
 * Keys for chat screen arguments and the string values they carry; BaseChatMsgFragment reads the
 * EXTRA_ keys and falls back to SESSION_TYPE_CUSTOMER and TO_TYPE_CUSTOMER.
 */
package com.bravavel.module_imui.message.constants

const val  EXTRA_ACCOUNT="sessionId"
const val  EXTRA_SESSION_NAME="sessionName"
const val  EXTRA_DETAIL_KID="detailKid"
/**会话类型*/
const val  EXTRA_TYPE="sessionType"
//副标题
const val  EXTRA_SUBTITLE="subTitle"

//from 类型
const val  EXTRA_FROM_TYPE="fromType"
//to 类型
const val  EXTRA_TO_TYPE="toType"

/**
 * 页面跳转类型
 */
const val TO_TYPE_NUTRITIONIST="Nutritionist"
const val TO_TYPE_CUSTOMER="Customer"
const val TO_TYPE_MERCHANT="Merchant"


/*****************IM 会话*****************************/
/**
 * 会话类型
 */
const val  SESSION_TYPE_MERCHANT_CUSTOMER="MerchantCustomer"
const val SESSION_TYPE_SERVICE_ORDER="ServiceOrder"
/**
 * Same text as TO_TYPE_CUSTOMER, but used as a session type value.
 */
const val  SESSION_TYPE_CUSTOMER ="Customer"
