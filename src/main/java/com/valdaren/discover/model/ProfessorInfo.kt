package com.valdaren.discover.model

/**
 * ProfessorInfo
 */
data class ProfessorInfo(
    var count: Int? = 0,
    var entities: List<ProfessorEntity>? = emptyList(),
    var excludeFields: Any? = Any(),
    var pageNo: Int? = 0,
    var pageSize: Int? = 0
)
