/*
 * Mirrors DietitianServiceSettingDTO's fields but is a distinct type needing explicit conversion.
 */
package com.valdaren.api.entity

data class DietitianServiceSettingVO(var consultation:DietitianServiceSetting?=null,var services:List<DietitianServiceSetting>?=null)
