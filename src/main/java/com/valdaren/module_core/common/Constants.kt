/*
 * Shared compile-time keys and codes. Every string constant's value is its own name in lower case.
 * The Int constants are grouped by hex range: 0x0000_300x for fragment page loads, 0x0000_10xx for
 * pay, comment and favorite actions, and 0x0001_000x for home header tabs and nearby events. Every
 * Int value in the file is distinct, so comparing a received code by value picks out one constant.
 * Underscores in the hex literals only group digits.
 */
package com.valdaren.module_core.common

const val GET_GUIDE_QUESTIONNAIRE = "get_guide_questionnaire"
const val OPEN_GUIDE_QUESTIONNAIRE = "open_guide_questionnaire"
const val AD_PAGE_DATA_CATCH = "ad_page_data_catch"
const val AD_PAGE_DIALOG_TIMES = "ad_page_dialog_times"
const val AD_PAGE_IMAGE_INDEX = "ad_page_image_index"
const val AD_PAGE_OPEN_APP_TIME = "ad_page_open_app_time"
const val OPEN_QUESTIONNAIRE_DIALOG = "open_questionnaire_dialog"
const val AGREEMENT_DIALOG_SHOW = "agreement_dialog_show"

/***************页面加载通知*****************/
const val LIVE_ACTIVITY : Int = 0x0001_0008
/**
 * 0x0000_3001 is 12289; the three fragment codes run consecutively from it.
 */
const val COMMUNITY_FRAGMENT : Int = 0x0000_3001
const val SHOP_FRAGMENT : Int = 0x0000_3002
const val HOME_FRAGMENT_NEXT : Int = 0x0000_3003
const val HOME_VIP_STATUS_CODE = 0x0000_4000

const val LOING_OUT : Int = 0x0001_0009
const val TAB_CLICK  : Int = 0x0003_0001
const val UPDATE_DIALOG_NO_SHOW: Int = 0x0003_0002

const val STORE_HOME_BANNER : Int = 0x0000_4100
const val STORE_HOME_SORTS : Int = 0x0000_4101
const val STORE_HOME_PRODUCT : Int = 0x0000_4102
const val STORE_HOME_POP_SHOW_TIMES: String = "store_home_pop_show_times"

/**
 * These are plain 1, 2 and 3, below every hex code here, the smallest of which is 0x0000_0109.
 */
const val FIRST_LOAD = 1
const val LOAD_MORE = 2
const val REFRESH =3
// 切换首页tab
const val HOME_HEADER_TAB_NEWS_TYPE = 0x0001_0000 // 头条
const val HOME_HEADER_TAB_COURSE_TYPE = 0x0001_0001 // 课程
const val HOME_HEADER_TAB_INGREDIENT_TYPE = 0x0001_0002 //食材
const val HOME_HEADER_TAB_COOKING_TYPE = 0x0001_0003 // 烹饪
const val HOME_HEADER_TAB_SJSJ = 0x0001_0004
const val HOME_HEADER_TAB_QA = 0x0001_0005
const val HOME_HEADER_TAB_NONE_EXPLAIN = 0x0001_0006
const val HOME_HEADER_TAB_PLATFORM = 0x0001_0007
/**
 * 0x0010_0010 is 1048592, well outside the 0x0001_000x run used by the other header tabs.
 */
const val HOME_HEADER_TAB_SPZD = 0x0010_0010 //视频指导

/**
 * Each _TYPE constant and its _CODE partner sit on consecutive values, here 0x1020 and 0x1021.
 */
const val QN_PAY_SUCCESS_MODULE_TYPE = 0x0000_1020 // 支付信息
const val QN_PAY_SUCCESS_MODULE_CODE = 0x0000_1021

const val PAY_FOR_SUCCESS_MODULE_TYPE = 0x0000_1024 // 支付结果
const val PAY_FOR_SUCCESS_MODULE_CODE = 0x0000_1025

const val DATA_RE_CALL_MODULE_TYPE = 0x0000_1022 // 重新调用接口
const val DATA_RE_CALL_MODULE_CODE = 0x0000_1023

const val NP_QUESTION_GUIDE_QUITE_TYPE = 0x0000_1026 // 问卷调查
const val NP_QUESTION_GUIDE_QUITE_CODE = 0x0000_1027


const val COOKING_INFO_COMMENT_PUBLISH_CODE = 0x0000_1010  // 发布评论
const val COOKING_INFO_COMMENT_THUMP_UP_CODE = 0x0000_1011 // 评论点赞
const val COOKING_INFO_COMMENT_REPLY_CODE = 0x0000_0109 // 评论回复
const val COOKING_INFO_COMMENT_CANCEL_THUMP_UP_CODE = 0x0000_1017 // 评论取消点赞

const val COOKING_INFO_FAVORITE_CODE = 0x0000_1014  // 收藏
const val COOKING_INFO_CANCEL_FAVORITE_CODE = 0x0000_1015  // 取消收藏
const val COOKING_INFO_CANCEL_THUMP_UP_CODE = 0x0000_1016 // 取消点赞
const val COMMON_WRAP_KEY = "common_wrap_key"
