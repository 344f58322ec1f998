/*
 * Groups total calories, nested daily intake nutrition, two flags and a date title; every field
 * may be null.
 */
package com.valdaren.api.entity

data class SmartNutritionVO(

		var kcal :Double?=null,//总热量

		var dailyIntakeNutrition :DailyIntakeNutritionVO?=null,

		var weightManagement :Boolean?=null,//是否称重记录

		var evaluate :Boolean?=null,//是否评价

		var defaultNutritionTitle :String?=null//饮食日期

)
