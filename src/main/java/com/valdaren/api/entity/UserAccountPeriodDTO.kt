package com.valdaren.api.entity

/**
 * @param userRole 用户身份  0 家长   1 孩子
 * @param kids 孩子账号id列表
 */
 data class UserAccountPeriodDTO(var userRole:Int?=null,var kids:List<Long>?=null){
}
