/*
 * Same six meal slots as DailyDietForm, but each holds MealDiet items; every slot defaults to null
 * when not supplied.
 */
package com.valdaren.api.entity

data class DailyDietListForm(


	/**
	 * 午餐加餐
	 */
	var lunchPlus :List<MealDiet>? = null,

	/**
	 * 早餐加餐
	 */
	var breakfastPlus :List<MealDiet>? = null,

	/**
	 * 午餐
	 */
	var lunch :List<MealDiet>? = null,

	/**
	 * 晚餐加餐
	 */
	var dinnerPlus :List<MealDiet>? = null,

	/**
	 * 早餐
	 */
	var breakfast :List<MealDiet>? = null,

	/**
	 * 晚餐
	 */
	var dinner :List<MealDiet>? = null

)
