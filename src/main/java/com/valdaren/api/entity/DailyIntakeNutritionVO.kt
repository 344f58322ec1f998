/*
 * Carries daily intake figures for calories, fat, carbohydrates and protein, each paired as a Min
 * value and an ExactValue.
 */
package com.valdaren.api.entity

/**
 * All eight fields default to null.
 */
data class DailyIntakeNutritionVO(

	/**
	 * 脂肪最终推荐值
	 */
	var fatExactValue :Double? = null,

	/**
	 * 热量优化值
	 */
	var caloriesMin :Double? = null,

	/**
	 * 脂肪优化值
	 */
	var fatMin :Double? = null,

	/**
	 * 碳水化合物优化值
	 */
	var carbohydratesMin :Double? = null,

	/**
	 * 蛋白质最终值
	 */
	var proteinExactValue :Double? = null,

	/**
	 * 热量最终推荐值
	 */
	var caloriesExactValue :Double? = null,

	/**
	 * 碳水化合物最终推荐值
	 */
	var carbohydratesExactValue :Double? = null,

	/**
	 * 蛋白质优化值
	 */
	var proteinMin :Double? = null

)
