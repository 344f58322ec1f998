/*
 * Compile-time constants for the group module: integer request codes, string keys and type
 * numbers, with no logic, only values that other code compares against.
 */
package com.valdaren.module_group.commom

const val COMMUNITY_TOPIC_CODE = 0X1001

const val COMMUNITY_POPULAR_PEOPLE_CODE = 0X1002

const val COMMUNITY_GET_MY_FOCUS_CIRCLE_CODE = 0X1003

const val COMMUNITY_GET_MY_JOINED_TOPICS_CODE = 0X1004

const val COMMUNITY_FOLLOW_SOMEBODY_CODE = 0X1005
const val COMMUNITY_UNFOLLOW_SOMEBODY_CODE = 0X1006
const val COMMUNITY_CIRCLE_CATEGORY_CODE = 0X1007

const val COMMUNITY_CAREFULLY_CHOSEN_TOPIC_CODE = 0X1008

/**
 * Same value as GROUP_HOME_BANNER_CODE; the COMMUNITY codes and the GROUP_HOME codes reuse 0x1000
 * to 0x1004, so each set is distinct only within itself.
 */
const val COMMUNITY_BANNER_CODE = 0X1000

/*小组首页代码*/
const val GROUP_HOME_BANNER = "group_home_banner"
const val GROUP_HOME_HOT_GROUP = "group_home_hot_group"
const val GROUP_HOME_TRENDS = "group_home_trends"
const val GROUP_HOME_POPULAR = "group_home_popular"
const val GROUP_HOME_NEWEST = "group_home_newest"

const val GROUP_HOME_BANNER_CODE = 0X1000
const val GROUP_HOME_HOT_GROUP_CODE = 0X1001
const val GROUP_HOME_TRENDS_CODE = 0X1002

const val GROUP_HOME_POPULAR_CODE = 0X1003

const val GROUP_HOME_MY_JOIN_CODE = 0X1004

/**
 * The type numbers run from 0 to 7 without gaps, and each one is distinct.
 */
const val HEADER_TYPE = 0x000

const val HOT_GROUP_TYPE = 0x001

const val HOT_TRENDS_TYPE = 0x002

const val POPULAR_TYPE = 0x003

const val NEWEST_TYPE = 0x004

const val HOME_RECOMMOND_TYPE = 0x005

const val HOME_FOCUS_JOIN_TYPE = 0x006

const val HOME_FOCUS_NOTJOIN_TYPE = 0x007

 /**
  * PUBLISH_TRENDS and GET_CLOCK_IN_RECORD sit at 0x0201 and 0x0202, below the 0x1000 range.
  */
 const val PUBLISH_TRENDS = 0X0201

const val GROUP_JOIN_STATUS_TYPE = 0X5001

const val GROUP_JOIN_STATUS_SUCCESS = 0X5003

const val GET_CLOCK_IN_RECORD = 0X0202
