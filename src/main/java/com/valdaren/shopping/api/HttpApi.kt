/*
 * Builds the shop's HTTP requests on the shared HttpClient and returns typed Observables. Each
 * method assembles a path. It either appends arguments to the query string for GET, or serializes
 * a map or request object to JSON with one lazily created Gson for POST and DELETE. The response
 * is mapped by asList or asObject into a BaseModel of the expected type and passed through
 * composeMain before the caller subscribes. Apart from that Gson instance the methods share no
 * state, so they can be called in any order.
 */
package com.valdaren.shopping.api

import com.google.gson.Gson
import com.valdaren.database.entity.CategoryInfo
import com.valdaren.module_core.model.CustomerServiceInfo
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.asList
import com.valdaren.network.http.transform.asObject
import com.valdaren.network.http.transform.composeMain
import io.reactivex.Observable
import java.net.URLEncoder

object HttpApi {

    /**
     * Created on first use and reused by every method here that sends a JSON body.
     */
    val gson by lazy { Gson() }


    //获取推荐根据位置
    fun fetchRecommendBanner(position: Int): Observable<BaseModel<List<CommonBannerInfo>>> {
        // The position is interpolated without encoding, so 3 yields position=3.
        return HttpClient.client.get("/nutrition/[api_version]/pb/banner-infos/action/getbyposition?position=$position")
                .asList<CommonBannerInfo>()
                .composeMain()
    }

    /**
     * 品牌故事
     */
    fun fetchBrandStorys() = HttpClient.client.get("/mall/[api_version]/pb/product-brands/action/list-page")
            .asObject<StoryList>()
            .composeMain()

    /**
     * 获取热点专题
     */
    fun fetchSerialInfo(): Observable<BaseModel<List<SerialInfo>>> {
        return HttpClient.client.get("/mall/[api_version]/pb/product-subjects/action/hot")
                .asList<SerialInfo>()
                .composeMain()
    }

    /**
     * 获取所有专题
     */
    fun fetchMarkableSerial(): Observable<BaseModel<MarkableSerialInfo>> {
        return HttpClient.client.get("/mall/[api_version]/pb/product-subjects/action/all")
                .asObject<MarkableSerialInfo>()
                .composeMain()
    }

    fun fetchRecomendGoods(pageNum: String): Observable<BaseModel<List<GoodsItem>>> {
        // Both values are sent as strings, and the page size is fixed at 20 whatever the caller
        // wants.
        val requestBody = mapOf("pageNo" to pageNum, "pageSize" to "20")
        return HttpClient.client.post("/search/[api_version]/pb/products/action/searchForAppHome",
                gson.toJson(requestBody))
                .asList<GoodsItem>()
                .composeMain()
    }

    /**
     * 店铺信息
     */
    fun fetchStoreInfo(storeId: Long): Observable<BaseModel<StoreInfo>> {
        // The store id is passed as the kid query parameter.
        val uri = "/cooperation/[api_version]/pb/merchants/action/shopBaseInfo?kid=$storeId"
        return HttpClient.client.get(uri)
                .asObject<StoreInfo>()
                .composeMain()
    }

    fun toggleStoreFavourite(favourite: Boolean, shopKid: String): Observable<BaseModel<Long>> {
        val action = BehaviorAction("favorite", shopKid, "shop")
        // When favourite is false the shop favourite is removed with DELETE, otherwise it is added
        // with POST. Both send the same BehaviorAction body to the same path and expect a Long
        // back.
        if (!favourite) {
            return HttpClient.client
                    .delete("/platform-behavior/[api_version]/pt/user-behavior",
                            gson.toJson(action))
                    .asObject<Long>()
                    .composeMain()

        } else {
            return HttpClient.client
                    .post("/platform-behavior/[api_version]/pt/user-behavior", gson.toJson(action))
                    .asObject<Long>()
                    .composeMain()
        }
    }

    /**
     * 店铺商品列表
     */
    fun fetchStoreGoods(storeId: Long, keyword: String, pageNum: Int, soreType: Int, sortRaise: Int) = "/mall/[api_version]/pb/products/action/getShopDetailInfo?merchantId=$storeId&pageNo=$pageNum&pageSize=20&sortRise=$sortRaise&sortType=$soreType".let { url ->
        if ("" != keyword) {
            "$url&keyWord=${URLEncoder.encode(keyword, "UTF-8")}"
        } else {
            // Reached only when keyword is empty, so keyWord is left off the query. Any other
            // keyword is URL-encoded as UTF-8 and appended, so "green tea" becomes
            // keyWord=green+tea.
            url
        }
    }.let { url ->
        HttpClient.client.get(url)
                .asObject<GoodsList>()
                .composeMain()
    }

    /**
     * 分类商品列表 所有都为空为全部列表
     *
     * @param kol 0:专家甄选 1:大V推荐
     *
     * @param pageNO 页数

     * @param cityCode 省tag 查询直接拼接
     *
     * @param certType 品牌限购tag 跨境，韩国，自营，欧洲，美国，大洋洲  后台已经定义好 省tag = "#广东"  品牌限购tag = "#韩国"

     * @param destType 目的地
     *
     * @param orderByType 1：按照上架时间倒序/2：按照销量倒序  accordTimeDes  accordnum
    orderbyTimeType(按时间)-按照上架时间升序 orderbyTimeDes
    orderbynumType（按销量）-按照销售量升序   orderbynumDes
     *
     * @param priceLimitStart 价格区间
     *
     * @param priceLimitEnd 价格区间

     * @param categoryParentId 一级分类id

     * @param categoryId 二级分类id

     * @param searchKey 搜索名称
     *
     * @param subjectId 专题id
     */
    @JvmOverloads
    fun fetchCategoryGoods(pageNO: Int, cityCode: String?, certType: List<Int>?,
                           kol: Int?,
                           priceLimitStart: Long?, priceLimitEnd: Long?, categoryId: List<Long>?,
                           destType: Int?,
                           orderByType: Int?, searchKey: String?,
                           categoryParentId: List<Long>? = null,
                           subjectId: Long? = null): Observable<BaseModel<GoodsList>> {
        // Page size is fixed at 20. Gson leaves out null fields by default, so filters passed as
        // null are dropped from the JSON rather than sent as null.
        val request = QueryActionsRequest(
                pageNO, 20, certTypeList = certType, cityCode = cityCode, kol = kol,
                priceLimitStart = priceLimitStart, priceLimitEnd = priceLimitEnd,
                productCategoryId = categoryId, productCategoryParentIds = categoryParentId,
                destType = destType, orderByType = orderByType, productName = searchKey,
                subjectId = subjectId
        )
        // The whole filter set travels as one JSON body, so the URL carries no filter parameters.
        val response = HttpClient.client.post(
                "/search/[api_version]/pb/products/action/search", gson.toJson(request)).asObject<GoodsList>()
        return response.composeMain()
    }

    /**
     * Fetches every category in one call, unlike fetchCatClass and fetchSubCatClass, which request
     * one level at a time by parentKid.
     */
    fun fetchCategorys() = HttpClient.client.get(
            "/mall/[api_version]/pb/product-categorys/action/list-client-all").asList<CategoryInfo>().composeMain()

    /**
     * 购物车数量的获取
     */
    fun fetchCartGoodsNum(): Observable<BaseModel<Int>> {
        // A POST with no body; the cart count comes back as a single Int.
        return HttpClient.client
                .post("/order/[api_version]/pt/cart/action/getNum")
                .asObject<Int>()
                .composeMain()
    }

    /**
     * 获取一级分类
     */
    fun fetchCatClass() = HttpClient.client.get(
            "/mall/[api_version]/pb/product-categorys/action/list-client?parentKid=0")
            .asList<CategoryClassInfo>().composeMain()

    /**
     * 获取二级分类
     */
    fun fetchSubCatClass(kid: Long) = HttpClient.client.get(
            "/mall/[api_version]/pb/product-categorys/action/list-client?parentKid=$kid")
            .asList<CategoryClassInfo>().composeMain()

    /**
     * The caller's params map is handed to get together with the path, and the result is parsed as
     * one CustomerServiceInfo.
     */
    fun fetchCustomerServiceInfo(params: Map<String, String>) = HttpClient.client
            .get("/nutrition/[api_version]/pt/customers/action/info",
                    params).asObject<CustomerServiceInfo>().composeMain()
}
