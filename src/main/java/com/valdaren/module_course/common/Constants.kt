/*
 * Integer constants for the course module, grouped by hex range: 0x100s, 0x200s, 0x1010s, 0x3000s,
 * 0x4000s and 0x5000s. It also holds the small values 0 to 5, which name home section types.
 */
package com.valdaren.module_course.common

/**
 * 256 is 0x100, so this starts the run 0x100 to 0x109 continued by the hex codes below.
 */
const val COURSE_BANNER_CODE = 256
const val COURSE_HOME_LIVE_CODE = 0x101
const val COURSE_HOME_TOP_CODE = 0x102
const val COURSE_HOME_COURSE_INFOS_CODE = 0x103
const val COURSE_PAY_BUY_CODE = 0x104
const val COURSE_PAY_CODE = 0x105
const val COURSE_DETAIL_INFO_CODE = 0x106
/**
 * Kotlin also accepts the upper-case 0X prefix, so this is 0x107.
 */
const val COURSE_DETAIL_FAVORITE_STATUS_CODE = 0X107
const val COURSE_LEARN_STATISTIC_CODE = 0X108
const val COURSE_PLAYER_SUBMIT_COMMENT_CODE = 0X109
/**
 * The 0x200 range runs 0x200 to 0x207, with 0x205 and 0x206 listed out of numeric order.
 */
const val PUT_QUESTION = 0x200
const val PUT_ANSWER = 0x201
const val GET_LIVE_DETAIL_INFO = 0x202
const val MUTE_CHAT_ROOM = 0x203
const val CLOSE_CHAT_ROOM = 0x204
const val JUMP_TO_LIVE = 0x206
const val UPLOAD_LECTURER_CHAT_DATA = 0x205
const val LIVE_END_FLAG = 0x207

//我的界面部分提交成功事件
const val ANSWER_QUESTION_SUCCESS = 0x4001
const val CUSTOMER_SERVICE = 0X4004
const val COMMENT_PLAYER_TYPE = 0x5001
const val COMMENT_PLAYER_SUCCESS = 0x5002
const val COURSE_PAY_RESULT_TYPE = 0x5003
const val COURSE_PAY_RESULT_SUCCESS = 0x5004
const val COURSE_PLAYER_TYPE = 0x5005
const val COURSE_PLAYER_PROGRESS_SUCCESS = 0x5006
const val GET_BALANCE = 0x5007
const val COURSE_DETAIL_REFRESH_SUCCESS = 0x5008
const val CHAT_ROOM_FRAGMENT = 0x3001
const val GET_CUSTOMER_SERVICE_INFO = 0X5009

/**
 * banner
 */
const val BANNER = 0
/**
 * 大分类
 */
const val CLASSIFY = 1
/**
 * 直播
 */
const val LIVESTATUS = 2
/**
 * top
 */
const val TOPTHREE = 3
/**
 * 推荐
 */
const val RECOMMOND = 4
/**
 * 课程
 */
const val COURSE = 5
/**
 * 课程、直播分类
 */
const val COURSE_HOME_CLASSIFY_CODE = 0x1010
/**
 * 直播推荐讲师
 */
const val COURSE_HOME_LECTURER_INFOS_CODE = 0x1011
