package com.valdaren.api.entity

//贝壳明细
data class ShellAccountLogAppQueryDTO(var timeEnd: String? = null, var timeStart: String? = null, var pageNo: Int? = null, var pageSize: Int? = null)
