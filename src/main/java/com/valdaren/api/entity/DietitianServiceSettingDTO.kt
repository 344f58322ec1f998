/*
 * Pairs a single consultation setting with a list of service settings.
 */
package com.valdaren.api.entity

data class DietitianServiceSettingDTO(var consultation:DietitianServiceSetting?=null,var services:List<DietitianServiceSetting>?=null)
