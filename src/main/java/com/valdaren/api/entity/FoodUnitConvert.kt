package com.valdaren.api.entity

/**
 * 食物单位转换表 ( food_unit_convert) 实体类
 */
data class FoodUnitConvert(
        var convertValue: Int? = null,      //转换成标准单位的值
        var convertUnit: String? = null,    //被转换的单位
        var defaultFlag: Int? = null,       //是否默认
        var lastUpdateDate: String? = null, //最后修改时间
        var kid: Long? = null,              //主键ID
        var foodKid: Long? = null,          //food主键
        var delFlag: Int? = null,           //逻辑删除标识(0启用||1删除)
        var foodUnit: String? = null,       //标准的单位,直接取food中下面的标准单位
        var createDate: String? = null      //创建时间
)
