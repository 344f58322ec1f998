/*
 * Groups one day's Diet entries into six nullable meal slots; an unset slot stays null, unlike an
 * empty list.
 */
package com.valdaren.api.entity

data class DailyDietForm(

	/**
	 * 午餐加餐
	 */
	var lunchPlus :List<Diet>? = null,

	/**
	 * 早餐加餐
	 */
	var breakfastPlus :List<Diet>? = null,

	/**
	 * 午餐
	 */
	var lunch :List<Diet>? = null,

	/**
	 * 晚餐加餐
	 */
	var dinnerPlus :List<Diet>? = null,

	/**
	 * 早餐
	 */
	var breakfast :List<Diet>? = null,

	/**
	 * 晚餐
	 */
	var dinner :List<Diet>? = null

)
