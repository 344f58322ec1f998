package com.valdaren.api.entity

/**
 *
 * @description 训练信息 周/月
 */
data class DayCapacitysBean (
		var dateStr: String? = null,
		var periodCapacitys: List<PeriodCapacitysBean>? = null// 周数据对象集合
) {

}
