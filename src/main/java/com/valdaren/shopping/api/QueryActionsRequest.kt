package com.valdaren.shopping.api

/**
 * 分类商品列表
 * @param pageNo 页数
 * @param pageSize  每页条数
 * @param cityCode 省tag 查询直接拼接
 * @param certTypeList 品牌限购tag 跨境，韩国，自营，欧洲，美国，大洋洲  后台已经定义好 省tag = "#广东"  品牌限购tag = "#韩国"
 *
 * @param kol 0:专家甄选 1:大V推荐
 *
 * @param destType 目的地
 *
 * @param orderByType 1：按照上架时间倒序/2：按照销量倒序  accordTimeDes  accordnum
orderbyTimeType(按时间)-按照上架时间升序 orderbyTimeDes
orderbynumType（按销量）-按照销售量升序   orderbynumDes
 *
 * @param priceLimitStart 价格区间
 *
 * @param priceLimitEnd 价格区间
 *
 * @param productCategoryParentIds 一级分类id
 *
 * @param productCategoryId 二级分类id
 *
 * @param productName 搜索名称
 *
 * @param subjectId 专题id
 *
 */
data class QueryActionsRequest(
        val pageNo: Int,
        val pageSize: Int,
        var certTypeList: List<Int>?,
        var cityCode: String?,
        var kol: Int?,
        var priceLimitStart: Long?,
        var priceLimitEnd: Long?,
        var productCategoryId: List<Long>?,
        var productCategoryParentIds: List<Long>?,
        var destType: Int?,
        var orderByType: Int?,
        var productName: String?,
        var subjectId: Long?)
