/*
 * Declares the search backend's Retrofit services for products, news, community posts, courses,
 * topics, shops and examination centres, nutrition data, advisory items, groups and a health
 * check. Each nested interface is an independent service with no shared state, and every method
 * returns an Observable of the BaseModel envelope. Structured searches POST a DTO body that the
 * configured converter serialises, while simpler lookups GET with a @QueryMap whose entries become
 * query parameters. Most results arrive as PageList pages; searchForAppHome, searchWord,
 * searchHotData, searchByConditionForApp, advisory detail and the health check return a list, set,
 * single object or Boolean instead.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.AdvisoryDetailVO
import com.valdaren.api.entity.AdvisoryEsInfo
import com.valdaren.api.entity.CommunityPostSearchDTO
import com.valdaren.api.entity.CommunityPostSearchVO
import com.valdaren.api.entity.CookingEsInfo
import com.valdaren.api.entity.CourseAppPageVO
import com.valdaren.api.entity.CourseLiveEsInfoVO
import com.valdaren.api.entity.CourseSearchDTO
import com.valdaren.api.entity.Diet
import com.valdaren.api.entity.ExaminationCenterListItemVO
import com.valdaren.api.entity.ExaminationCenterSearchDTO
import com.valdaren.api.entity.FoodEsInfo
import com.valdaren.api.entity.GroupDynamicSearchDTO
import com.valdaren.api.entity.GroupDynamicSearchVO
import com.valdaren.api.entity.GroupSearchDTO
import com.valdaren.api.entity.GroupSearchVO
import com.valdaren.api.entity.GroupUserSearchDTO
import com.valdaren.api.entity.GroupUserSearchVO
import com.valdaren.api.entity.HotDataVO
import com.valdaren.api.entity.LecturerSearchVO
import com.valdaren.api.entity.NewsEsInfo
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.ProductSearchNewDTO
import com.valdaren.api.entity.ProductVO
import com.valdaren.api.entity.RecordRelationEsInfoVO
import com.valdaren.api.entity.ShopSearchDTO
import com.valdaren.api.entity.ShopSearchVO
import com.valdaren.api.entity.SpecialZoneSelectDTO
import com.valdaren.api.entity.SpecialZoneSelectEsInfo
import com.valdaren.api.entity.TopicSearchDTO
import com.valdaren.api.entity.TopicSearchVO
import com.valdaren.api.entity.UserNutritionistSearchEsInfo
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * =======================================================================================
 * ------------------------------- "SearchApiServer" 　接口总结---------------------------------
 * -  说明： 搜索模块相关接口
 * =======================================================================================
 */
@JvmSuppressWildcards
interface SearchApiServer {

    /**
     * Sends its query map as GET parameters and gets back one page of LecturerSearchVO entries;
     * Retrofit refuses a null value in the map when building the request, so absent filters must
     * be left out rather than mapped to null.
     */
    interface LecturerInfosServer {
        /**
         * 营养师搜索
         */
        @GET("search/[api_version]/pb/lecturer-infos/action/recommend-search")
        fun recommendSearch(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<LecturerSearchVO>>>
    }

    /**
     * 推荐商品搜索
     */
    interface ProductsServer {
        /**
         * 分页搜索
         */
        @POST("search/[api_version]/pb/products/action/search")
        fun search(@Body productSearchNewDTO: ProductSearchNewDTO): Observable<BaseModel<PageList<ProductVO>>>


        /**
         * Takes the same ProductSearchNewDTO body as search and search_for_app but yields a plain
         * List instead of a PageList, so the items arrive without the paging wrapper.
         */
        @POST("search/[api_version]/pb/products/action/searchForAppHome")
        fun searchForAppHome(@Body productSearchNewDTO: ProductSearchNewDTO): Observable<BaseModel<List<ProductVO>>>

        /**
         * 搜索关键词
         */
        @GET("search/[api_version]/pb/products/action/searchWord")
        fun searchWord(@QueryMap params: Map<String, Any?>): Observable<BaseModel<Set<String>>>

        /**
         * 购物商城
         */
        @POST("search/[api_version]/pb/products/action/search_for_app")
        fun search_for_app(@Body productSearchNewDTO: ProductSearchNewDTO): Observable<BaseModel<PageList<ProductVO>>>
    }

    /**
     * 资讯搜索
     */
    interface NewsInfosServer {
        /**
         *根据用户信息 获取推荐资讯
         */
        @GET("search/[api_version]/pt/news-infos/action/searchRecommendNews")
        fun searchRecommendNews(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NewsEsInfo>>>

        /**
         *根据用户信息 获取推荐资讯
         */
        @GET("search/[api_version]/pb/news-infos/action/searchRecommendNewsPublic")
        fun searchRecommendNewsPublic(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NewsEsInfo>>>
    }

    /**
     * 社区搜索
     */
    interface CommunityPostsServer {
        /**
         * 社区帖子搜索
         */
        @POST("search/[api_version]/pb/community-posts/action/search")
        fun search(@Body searchDTO: CommunityPostSearchDTO): Observable<BaseModel<PageList<CommunityPostSearchVO>>>
    }

    /**
     * 热门搜索
     */
    interface HotSearchServer {


        /**
         * 热门搜索
         */
        @GET("search/[api_version]/pb/hot-search/action/searchHotData")
        fun searchHotData(): Observable<BaseModel<HotDataVO>>
    }

    /**
     * Mixes both request styles: searchByConditionForApp POSTs a CourseSearchDTO body and returns
     * one CourseAppPageVO, while searchcourse GETs with a query map and returns a PageList of
     * CourseLiveEsInfoVO.
     */
    interface CourseSearchServer {
        /**
         * 课程搜索详情页
         */
        @POST("search/[api_version]/pb/course-search/action/searchByConditionForApp")
        fun searchByConditionForApp(@Body dto: CourseSearchDTO): Observable<BaseModel<CourseAppPageVO>>
        /**
         * 课程搜索
         */
        @GET("search/[api_version]/pb/course-search/action/searchcourse")
        fun searchcourse(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CourseLiveEsInfoVO>>>

    }

    /**
     * 专题
     */
    interface SpecilaZoneSelectSServer {

        /**
         * 专题搜索
         */
        @POST("search/[api_version]/pb/specila-zone-selects/action/search")
        fun search(@Body searchDTO: SpecialZoneSelectDTO): Observable<BaseModel<PageList<SpecialZoneSelectEsInfo>>>
    }

    /**
     * 直播回放搜索
     */
    interface RecordRelationSearchServer {
        /**
         * 申请查询分页查询
         */
        @GET("search/[api_version]/pb/record-relation-search/action/pagesearch")
        fun pagesearch(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<RecordRelationEsInfoVO>>>
    }

    /**
     * Both calls POST to the same shop-searchs resource but take different body types and return
     * different item types: list pairs ShopSearchDTO with ShopSearchVO pages, while
     * listExamination takes an ExaminationCenterSearchDTO and returns ExaminationCenterListItemVO
     * pages.
     */
    interface ShopSearchSServer {
        /**
         * 机构搜索接口
         */
        @POST("search/[api_version]/pb/shop-searchs/action/list")
        fun list(@Body shopSearchDTO: ShopSearchDTO): Observable<BaseModel<PageList<ShopSearchVO>>>

        /**
         * 机构搜索接口 专门给到检体检中心使用
         */
        @POST("search/[api_version]/pb/shop-searchs/action/listExamination")
        fun listExamination(@Body shopSearchDTO: ExaminationCenterSearchDTO): Observable<BaseModel<PageList<ExaminationCenterListItemVO>>>
    }

    /**
     * 营养中心搜索
     */
    interface NutritionSearchServer {

        /**
         * 菜肴搜索
         */
        @GET("search/[api_version]/pt/nutrition-search/action/searchdish")
        fun searchdish(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<Diet>>>

        /**
         * 供前端首页搜索
         */
        @GET("search/[api_version]/pb/nutrition-search/action/searchcooking")
        fun searchcooking(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<CookingEsInfo>>>

        /**
         * 饮食菜肴
         */
        @GET("search/[api_version]/pb/nutrition-search/action/searchDietCooking")
        fun searchDietCooking(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<Diet>>>

        /**
         * 饮食食物
         */
        @GET("search/[api_version]/pb/nutrition-search/action/searchDietFood")
        fun searchDietFood(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<Diet>>>

        /**
         * 查询食物
         */
        @GET("search/[api_version]/pb/nutrition-search/action/searchfood")
        fun searchfood(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<FoodEsInfo>>>

        /**
         * 查询饮食自然分类
         */
        @GET("search/[api_version]/pb/nutrition-search/action/searchDiet")
        fun searchDiet(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<Diet>>>

        /**
         * 查询营养讯资
         */
        @GET("search/[api_version]/pb/nutrition-search/action/searchnews")
        fun searchnews(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NewsEsInfo>>>
    }

    /**
     * Queries the user-nutritionist-infos resource, separate from
     * LecturerInfosServer.recommendSearch, sending its parameters as GET query entries and
     * returning pages of UserNutritionistSearchEsInfo.
     */
    interface UserNutritioNistInfosServer {
        /**
         * 营养师搜索
         */
        @GET("search/[api_version]/pb/user-nutritionist-infos/action/search")
        fun search(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<UserNutritionistSearchEsInfo>>>
    }


    /**
     * Groups six GET calls on the advisory resource, each driven only by a query map; favorites
     * sits under the pt path segment while the other five use pb, and recommend returns
     * AdvisoryEsInfo items whereas the rest return AdvisoryDetailVO.
     */
    interface AdvisoryServer {


        /**
         * Returns a single AdvisoryDetailVO rather than a page; the same type is what search,
         * favorites, page and user return as page entries.
         */
        @GET("search/[api_version]/pb/advisory/action/detail")
        fun detail(@QueryMap params: Map<String, Any?>): Observable<BaseModel<AdvisoryDetailVO>>

        /**
         * Gives one PageList of AdvisoryDetailVO; with Retrofit's built-in handling each
         * non-String map value is sent as its toString text, so an Int 10 goes out as 10.
         */
        @GET("search/[api_version]/pb/advisory/action/search")
        fun search(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<AdvisoryDetailVO>>>

        /**
         * The only advisory call whose pages hold AdvisoryEsInfo instead of AdvisoryDetailVO, so
         * code that shows its results needs to handle the other type.
         */
        @GET("search/[api_version]/pb/advisory/action/recommend")
        fun recommend(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<AdvisoryEsInfo>>>

        /**
         * The only advisory path under the pt segment rather than pb; its pages hold
         * AdvisoryDetailVO like search, page and user.
         */
        @GET("search/[api_version]/pt/advisory/action/favorites")
        fun favorites(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<AdvisoryDetailVO>>>

        /**
         * Has the same query-map input and AdvisoryDetailVO page output as search and user and
         * differs only in the action path, so any difference in results comes from the server.
         */
        @GET("search/[api_version]/pb/advisory/action/page")
        fun page(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<AdvisoryDetailVO>>>

        /**
         * Also returns AdvisoryDetailVO pages from a query map; an entry with a null value makes
         * Retrofit throw while building the request, so the call is never sent.
         */
        @GET("search/[api_version]/pb/advisory/action/user")
        fun user(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<AdvisoryDetailVO>>>

    }

    /**
     * 话题搜索
     */
    interface TopicSearchSServer {

        /**
         * 话题搜索
         */
        @POST("search/[api_version]/pb/topic-searchs/action/list")
        fun list(@Body topicSearchDTO: TopicSearchDTO): Observable<BaseModel<PageList<TopicSearchVO>>>
    }


    /**
     * Posts a GroupSearchDTO body to the group-searchs list action and yields pages of
     * GroupSearchVO; the body is serialised by the converter configured on the Retrofit instance.
     */
    interface GroupSearchSServer{

        /**
         * 圈子搜索
         */
        @POST("search/[api_version]/pb/group-searchs/action/list")
        fun  list(@Body groupSearchDTO:GroupSearchDTO): Observable<BaseModel<PageList<GroupSearchVO>>>
    }

    /**
     * 圈子用户搜索
     */
    interface GroupUseSearchSServer{
        /**
         *圈子用户搜索
         */
        @POST("search/[api_version]/pb/groupUse-searchs/action/list")
        fun list(@Body groupUserSearchDTO: GroupUserSearchDTO):Observable<BaseModel<PageList<GroupUserSearchVO>>>
    }


    /**
     * Posts a GroupDynamicSearchDTO to the group-dynamic search action and returns pages of
     * GroupDynamicSearchVO, using the same POST-body style as the group and group-user searches.
     */
    interface GroupDynamicServer{
        /**
         * 圈子用户动态
         */
        @POST("search/[api_version]/pb/group-dynamic/action/search")
        fun search(@Body searchDTO: GroupDynamicSearchDTO):Observable<BaseModel<PageList<GroupDynamicSearchVO>>>

    }


    /**
     * Takes no parameters and always requests the same health path of the search backend,
     * returning the Boolean inside BaseModel; network failures reach the subscriber through
     * onError.
     */
    interface HealthsServer {
        /**
         * 心跳
         */
        @GET("search/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }
}
