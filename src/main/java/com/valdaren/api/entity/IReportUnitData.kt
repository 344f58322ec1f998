package com.valdaren.api.entity

/**
 * 功能描述：举报内容
 */
class IReportUnitData constructor()
