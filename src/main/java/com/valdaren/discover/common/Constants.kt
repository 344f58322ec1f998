package com.valdaren.discover.common

const val EXPERT_TYPE = 1
const val HEALTH_INFO_TYPE = 2
const val COURSE_TYPE = 3
const val INGREDIENT_TYPE = 4
const val COOKING_TYPE = 5
const val QUESTIONNAIRE_TYPE = 6




//Fragment loadType判断
const val HEADER_TYPE = 0
/**
 * These are the loadType values for a fragment. A new load type needs a value not already used
 * here.
 */
const val FIRST_LOAD = 1
const val LOAD_MORE = 2
const val REFRESH = 3


//==================================api
const val DISCOVER_BANNER = 0x4000 //发现页 轮播图广告配置
const val DISCOVER_TEST_BANNER = 0x4001 //发现页 轮播图广告配置
const val DISCOVER_CHANNEL = 0x4002 //发现页 资讯Tab栏配置
const val DISCOVER_VIP_STATUS = 0x4003 // 会员是否过期判断
const val QUERY_QUESTIONNAIRE_STATUS = 0x2000 // 查询问卷填写状态
const val NP_HOME_BANNER_EVALUATE = 0x1020 //专家轮播图/用户评测内容
const val NP_HOME_COURSE_CODE = 0x1010 //我的营养->营养课
const val NP_HOME_INGREDIENT_CODE = 0x1011 //我的营养->食材大全
const val NP_HOME_COOKING_CODE = 0x1012 //我的营养->食材做法
const val NP_HOME_NEWS_CODE = 0x1013 //我的营养->营养资讯
const val NP_HOME_QUESTIONNAIRE_CODE = 0x1014 //我的营养->问卷调查
const val NP_HOME_EXPERT_GROUP_CODE = 0x1015 //我的营养->专家交流群
const val NP_HOME_HOOT_GOODS = 0x1016 //我的营养->热门商品
const val NP_HOME_HOOT_CIRCLE = 0x1017 //我的营养->热门圈子
const val NP_HOME_HOOT_COURSE = 0x1018 //我的营养->热门学霸荐课
const val NP_HOME_BANNER_CODE = 0x109 //我的营养->轮播图
const val NP_HOME_USER_EVALUATE = 0x1019 //我的营养->用户评测

//首页文件存储
const val NP_HOME_SP_QUESTIONARE = "np_home_sp_questionare"        //首页问卷
const val NP_HOME_SP_EXPERT = "np_home_sp_expert"        //专家群
const val NP_HOME_SP_COURSE = "np_home_sp_course"        //营养课
const val NP_HOME_SP_INGREDIENT = "np_home_sp_ingredient"       //食材大全
const val NP_HOME_SP_COOKING = "np_home_sp_cooking"         //食材做法
const val NP_HOME_SP_NEWS = "np_home_sp_news"            //营养资讯
const val NP_HOME_SP_HOT_GOODS = "np_home_sp_hot_goods"     //热门商品
const val NP_HOME_SP_HOT_CIRCLE = "np_home_sp_hot_circle"    //热门圈子
/**
 * The stored key is the string value, which is spelled differently from the constant name.
 * Renaming the constant is harmless, but editing the string loses saved data.
 */
const val NP_HOME_SP_HOT_COURSE = "np_home_sp_hot_gourse"    //热门学霸荐课
const val NP_HOME_SP_BANNER = "np_home_sp_banner"         //轮播图



const val TABLE_NUTRITION_FOLLOW_ELEMENT_CODE = 0x2001 //营养档->今天特别关注营养
const val TABLE_NUTRITION_A_NUTRITIOUS_MEAL_CODE = 0x2002 //营养档->从前有顿饭
const val TABLE_NUTRITION_NEWEST_COMMIT_CODE = 0x2003 //营养档-> 最新点评
const val TABLE_NUTRITION_VIP_RECORD_CODE = 0x2004 //营养档-> VIP评语
const val CUSTOMER_SERVICE = 0x4104 //客服
const val DEMAND_STATUS = 0x4105 //需求是否发布
const val HOME_BANNER = 0x4100 //首页轮播接口
const val HOME_HRONIC_ILLNESS = 0x4101 //慢病专区
const val HOME_DEMAND_NAME = 0x4102 //根据名字搜索专家
const val HOME_MARQUEE = 0x4103 //跑马灯
const val HOME_DEMAND_STATUS_BY_USER = 0x4107 //用户需求是否发布
const val HOME_GUIDE_QUESTIONNAIRE = 0x4106 //需求引导问卷
const val HOME_SEARCH_HOT_WORDS = 0x4108 //搜索热词接口
const val HOME_WOMAN_INFO_DETAIL = 0x4109 //女性特殊信息详情接口
const val HOME_JUMP_STORE_TYPE = 0x4110 //跳转到用户门店的类型
const val HOME_SORTS_MERCHANT = 0x4111 //首页营养师搜索分类
const val HOME_SORTS_PRODUCT = 0x4112 //首页商品搜索分类
const val HOME_THIRD_LOGIN_WY_LOGIN = 0x4113 //第三方登录网易云信信息
const val SLOW_AREA_DEATAIL = 0x4200 //（慢病专区详情）
const val SLOW_AREA_BANNER = 0x4201 //（慢病专区Banner）
const val SAVE_NEWS_CHANNEL_T0_SERVER = 0x0200


//营养档表单存储文件Key
const val TABLE_NUTRIOUS_SP_DIALOG = "table_nutrious_sp_dialog" //营养档弹窗

const val FILE_JSON_PATH = "file_json_path"
const val REQUEST_DOWNLOAD_FILE_PATH = "request_download_file_path"

//营养-> 食材大全
const val INGREDIENT_OTHER_CODE = 0x101 //其他食材
const val INGREDIENT_BANNER_CODE = 0x100 //食材大全
const val INGREDIENT_INFO_INFO_CODE = 0x102 //食材详情-信息
const val INGREDIENT_INFO_NUTRITIONAL_CODE = 0x103 //食材详情-营养元素
const val INGREDIENT_INFO_RECIPES_CODE = 0x104 //食材详情-相关菜谱
const val INGREDIENT_INFO_SHOP_CODE = 0x105 //相关商品

//营养-> 食材做法
const val COOKING_BANNER_CODE = 0x106 //食材做法：轮播图
const val COOKING_OTHER_CODE = 0x107 //食材做法：其他推荐
const val COOKING_INFO_INFO_CODE = 0x108 //食材做法： 详情信息
/**
 * This has the same value as NP_HOME_COOKING_CODE, and COOKING_INFO_NUTRITION_CODE has the same
 * value as NP_HOME_NEWS_CODE. A handler that compares against both groups matches either one.
 */
const val COOKING_INFO_THUMP_UP_CODE = 0x1012 //食材做法： 详情详情点赞
const val COOKING_INFO_NUTRITION_CODE = 0x1013 //食材做法： 营养元素
const val NEWS_CHANNEL_DATA_SELECTED = "NEWS_CHANNEL_DATA_SELECTED"
const val NEWS_CHANNEL_DATA_UNSELECTED = "NEWS_CHANNEL_DATA_UNSELECTED"
/**
 * This key keeps the count used to limit how often the membership-expired prompt is shown.
 * Renaming it resets that count.
 */
const val DISCOVER_CHECK_PAY_SHOW_TIMES = "discover_check_pay_show_times" //用于保存资讯频道会员过期频率控制
