/*
 * Declares the Retrofit service interfaces for the CMS backend. Each nested interface covers one
 * resource and is created as its own service: spider sources, help content, nutrition library,
 * community circles, topics and posts, groups with their members and dynamics, merchant dynamics,
 * special zones, health check and advisories. Every method returns an RxJava Observable of
 * BaseModel around the payload. No request goes out until something subscribes, and each new
 * subscription sends the request again. POST and PUT methods send a @Body object through the
 * configured converter, except the spreadsheet upload, which sends a multipart part. The
 * interfaces share no state, and any order between calls is up to the callers.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.Advisory
import com.valdaren.api.entity.BatchRequest
import com.valdaren.api.entity.BehaviorTask
import com.valdaren.api.entity.CircleUser
import com.valdaren.api.entity.CircleUserFollowVO
import com.valdaren.api.entity.CircleUserOwnFollowVO
import com.valdaren.api.entity.ClassifyInfo
import com.valdaren.api.entity.CommunityCircleDetailVO
import com.valdaren.api.entity.CommunityCircleHotVO
import com.valdaren.api.entity.CommunityCircleVO
import com.valdaren.api.entity.CommunityPost
import com.valdaren.api.entity.CommunityPostVO
import com.valdaren.api.entity.CommunityTopicDTO
import com.valdaren.api.entity.CommunityTopicUser
import com.valdaren.api.entity.CommunityTopicVO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.Group
import com.valdaren.api.entity.GroupAppAddDTO
import com.valdaren.api.entity.GroupAppBaseVO
import com.valdaren.api.entity.GroupAppDetialVO
import com.valdaren.api.entity.GroupAppHomeVO
import com.valdaren.api.entity.GroupAppJoinAllListVO
import com.valdaren.api.entity.GroupAppJoinListVO
import com.valdaren.api.entity.GroupAppPopVO
import com.valdaren.api.entity.GroupAppUpdateDTO
import com.valdaren.api.entity.GroupDynamic
import com.valdaren.api.entity.GroupDynamicAddVO
import com.valdaren.api.entity.GroupDynamicEditDTO
import com.valdaren.api.entity.GroupDynamicPageVO
import com.valdaren.api.entity.GroupDynamicVO
import com.valdaren.api.entity.GroupUser
import com.valdaren.api.entity.GroupUserVO
import com.valdaren.api.entity.HelpDetails
import com.valdaren.api.entity.HelpDetailsVO
import com.valdaren.api.entity.HelpType
import com.valdaren.api.entity.MerchantDynamic
import com.valdaren.api.entity.MerchantDynamicManageVO
import com.valdaren.api.entity.MerchantDynamicVO
import com.valdaren.api.entity.NewsInfoVO
import com.valdaren.api.entity.NutritionLibrary
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PageRequest
import com.valdaren.api.entity.SpecialZoneItemVO
import com.valdaren.api.entity.SpecialZoneSelectVO
import com.valdaren.api.entity.SpecialZoneVO
import com.valdaren.api.entity.SpiderSource
import com.valdaren.api.entity.UserDynamic
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Kotlin would otherwise emit wildcard types such as Map<String, ? extends Object> in Java
 * signatures, and Retrofit rejects parameter types that contain wildcards. The outer interface
 * declares no endpoints of its own; callers pass a nested interface such as
 * CmsApiServer.GroupsServer to Retrofit.create.
 */
@JvmSuppressWildcards
interface CmsApiServer {


    /**
     * 爬虫源
     */

    interface SpiderSourceSServer {

        /**
         * Retrofit writes each entry in params as a key=value query parameter, using the value's
         * string form. An empty map sends the bare path. The response holds one page of results
         * wrapped in PageList.
         */
        @GET("cms/[api_version]/pt/spider-sources/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<SpiderSource>>>

    }

    /**
     * 帮助详情
     */
    interface HelpDetailssServer {

        /**
         * Returns pages of the plain HelpDetails entity, while selectById below returns the
         * HelpDetailsVO view of a single entry.
         */
        @GET("cms/[api_version]/pb/help-detailss/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<HelpDetails>>>

        /**
         * The record is chosen by whatever key the caller puts in params, sent in the query string
         * rather than as a path segment as in ArticlesServer.get.
         */
        @GET("cms/[api_version]/pb/help-detailss/action/selectById")
        fun selectById(@QueryMap params: Map<String, Any>): Observable<BaseModel<HelpDetailsVO>>

    }

    interface ExcelImportsServer {
        /**
         * The spreadsheet is sent as a multipart part.
         */
        @Multipart
        @POST("cms/[api_version]/pt/excel-imports/action/import")
        fun import(@Part file: MultipartBody.Part): Observable<BaseModel<Boolean>>

    }

    /**
     * 索引主文章表
     */
    interface ArticlesServer {
        /**
         * Retrofit substitutes kid into {kid} and URL-encodes it, so characters such as slashes or
         * spaces are escaped rather than splitting the path.
         */
        @GET("cms/[api_version]/pb/articles/{kid}")
        fun get(@Path("kid") kid: String): Observable<BaseModel<NewsInfoVO>>
    }


    /**
     * The circle queries differ in their response types. circleClassify yields pages of
     * CommunityCircleVO, circleDetail a single CommunityCircleDetailVO, and followList and
     * listPage both yield pages of CommunityCircleHotVO, so those last two can share one parser.
     */
    interface CommunityCirClesServer {
        @GET("cms/[api_version]/pb/community-circles/action/circle-classify")
        fun circleClassify(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityCircleVO>>>

        @GET("cms/[api_version]/pb/community-circles/action/circle-detail")
        fun circleDetail(@QueryMap params: Map<String, Any>): Observable<BaseModel<CommunityCircleDetailVO>>

        @GET("cms/[api_version]/pb/community-circles/action/follow-list")
        fun followList(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityCircleHotVO>>>

        @GET("cms/[api_version]/pb/community-circles/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityCircleHotVO>>>

    }


    /**
     * 养生库文档表
     */
    interface NutritionLibrarysServer {
        /**
         * Sends no query at all, so the client cannot choose a page or filter here; homeMore below
         * takes params for that.
         */
        @GET("cms/[api_version]/pb/nutrition-librarys/action/listPage")
        fun listPage(): Observable<BaseModel<PageList<NutritionLibrary>>>

        @GET("cms/[api_version]/pb/nutrition-librarys/action/home-more")
        fun homeMore(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<NutritionLibrary>>>

        @GET("cms/[api_version]/pb/nutrition-librarys/action/selectById")
        fun selectById(@QueryMap params: Map<String, Any>): Observable<BaseModel<NutritionLibrary>>

        /**
         * Returns a plain List instead of a PageList, so there is no paging data for loading more.
         * searchHome below also returns a List and sends no parameters.
         */
        @GET("cms/[api_version]/pb/nutrition-librarys/action/keyWord")
        fun keyWord(@QueryMap params: Map<String, Any>): Observable<BaseModel<List<NutritionLibrary>>>

        @GET("cms/[api_version]/pb/nutrition-librarys/action/search-home")
        fun searchHome(): Observable<BaseModel<List<NutritionLibrary>>>

    }

    /**
     * 动态待办任务表（租户库）
     */
    interface BehaviorTasksServer {

        /**
         * Same params-in, PageList-out pattern as the other list-page calls, here over
         * BehaviorTask rows.
         */
        @GET("cms/[api_version]/pt/behavior-tasks/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<BehaviorTask>>>

    }


    //////////////////////////// 部落圈接口 //////////////////////////

    /**
     * APP选题表
     */

    interface CommunityTopicsServer {


        /**
         * hotList and hotSelectList take the same params and return the same
         * PageList<CommunityTopicVO>. Only the route differs, so a caller can swap one for the
         * other without changing how the result is parsed.
         */
        @GET("cms/[api_version]/pb/community-topics/action/hot-list")
        fun hotList(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityTopicVO>>>



        @GET("cms/[api_version]/pb/community-topics/action/hot-select-list")
        fun hotSelectList(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityTopicVO>>>

        /**
         * Unlike the list calls around it, this one returns a single CommunityTopicVO rather than
         * a page.
         */
        @GET("cms/[api_version]/pb/community-topics/action/home")
        fun home(@QueryMap params: Map<String, Any>): Observable<BaseModel<CommunityTopicVO>>


        @GET("cms/[api_version]/pb/community-topics/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityTopicVO>>>


        /**
         * Returns pages of the same CommunityTopicVO type as listPage above, so both feeds can
         * share one list renderer.
         */
        @GET("cms/[api_version]/pt/community-topics/action/my-list")
        fun myList(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityTopicVO>>>



        /**
         * The create calls in this file disagree on their result type. Topics, posts, groups,
         * batch dynamics and advisories resolve to a Long, while group dynamics create and
         * merchant dynamics create resolve to a Boolean. Check which one a given create returns
         * before reading it.
         */
        @POST("cms/[api_version]/pt/community-topics/action/create-app")
        fun createApp(@Body communityTopicDTO: CommunityTopicDTO): Observable<BaseModel<Long>>



    }


    /**
     * APP话题活跃用户表
     */

    interface CommunityTopicUsersServer {
        /**
         * Returns pages of the CommunityTopicUser entity itself, not a VO; the caller's params
         * pick the rows.
         */
        @GET("cms/[api_version]/pt/community-topic-users/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityTopicUser>>>
    }


    /**
     * APP+web端部落圈表
     */
    interface CommunityPostsServer {

        /**
         * listIndex, myfavorites, listCirCle, listTopic, listAll and listUser all return pages of
         * CommunityPostVO. They differ only in route and in the params the caller supplies, so one
         * list adapter can render any of them.
         */
        @GET("cms/[api_version]/pb/community-posts/action/list-index")
        fun listIndex(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityPostVO>>>

        @GET("cms/[api_version]/pt/community-posts/action/myfavorites")
        fun myfavorites(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityPostVO>>>

        @GET("cms/[api_version]/pb/community-posts/action/list-circle")
        fun listCirCle(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityPostVO>>>

        /**
         * Returns one CommunityPostVO, the same type as the list items, so a list row and a detail
         * screen can use one model.
         */
        @GET("cms/[api_version]/pb/community-posts/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<CommunityPostVO>>


        @GET("cms/[api_version]/pb/community-posts/action/list-topic")
        fun listTopic(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityPostVO>>>


        @GET("cms/[api_version]/pb/community-posts/action/list-all")
        fun listAll(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityPostVO>>>


        @GET("cms/[api_version]/pb/community-posts/action/list-user")
        fun listUser(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityPostVO>>>


        /**
         * The CommunityPost is serialized as the request body by the converter set on the Retrofit
         * instance, and the call resolves to a Long.
         */
        @POST("cms/[api_version]/pt/community-posts/action/create")
        fun create(@Body post: CommunityPost): Observable<BaseModel<Long>>


        /**
         * Deletion is a POST with a whole CommunityPost body rather than an id in the URL. The
         * caller fills the post object and reads success from the Boolean.
         */
        @POST("cms/[api_version]/pt/community-posts/action/delete")
        fun delete(@Body post: CommunityPost): Observable<BaseModel<Boolean>>

    }


    /**
     * App+用户管理表(租户库)
     */
    interface CircleUsersServer {

        /**
         * Besides paging CircleUser rows, this service handles membership with two request shapes.
         * followCirCle sends the circle keys in a BatchRequest<Long> body, while exitCirCle sends
         * only query params over GET.
         */
        @GET("cms/[api_version]/pt/circle-users/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CircleUser>>>

        /**
         * 服务关注用户
         */
        @GET("cms/[api_version]/pb/circle-users/action/follow-user")
        fun followUser(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CircleUserFollowVO>>>

        /**
         * 服务关注部落
         */
        @GET("cms/[api_version]/pt/circle-users/action/own-follow-circle")
        fun ownFollowCirCle(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CircleUserOwnFollowVO>>>

        /**
         * 关注圈子
         */

        @POST("cms/[api_version]/pt/circle-users/action/follow-circle")
        fun followCirCle(@Body circleKid: BatchRequest<Long>): Observable<BaseModel<Boolean>>

        /**
         * 退出圈子
         */
        @GET("cms/[api_version]/pt/circle-users/action/exit-circle")
        fun exitCirCle(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>

        /**
         * 用户日常群组通讯录
         */
        @GET("cms/[api_version]/pb/circle-users/action/daily-user")
        fun dailyUser(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupUserVO>>>
    }

    /**
     * App+分类信息标签表（租户库）
     */
    interface ClassifyInfosServer {
        /**
         * listPage and morePage take params, while homePage sends none. All three return
         * PageList<ClassifyInfo>, so their results can share one parser.
         */
        @GET("cms/[api_version]/pt/classify-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ClassifyInfo>>>

        /**
         * 发布选择话题分类信息
         */
        @GET("cms/[api_version]/pb/classify-infos/action/more-page")
        fun morePage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ClassifyInfo>>>

        /**
         * 圈子分类单挑信息
         */
        @GET("cms/[api_version]/pb/classify-infos/action/home-page")
        fun homePage(): Observable<BaseModel<PageList<ClassifyInfo>>>

    }


    /**
     * APP+群组表
     */

    interface GroupsServer {

        /**
         * appHome and htmlHome take the same params and both return GroupAppHomeVO; only the route
         * differs.
         */
        @GET("cms/[api_version]/pb/groups/action/app-home")
        fun appHome(@QueryMap params: Map<String, Any>): Observable<BaseModel<GroupAppHomeVO>>

        @GET("cms/[api_version]/pb/groups/action/html-home")
        fun htmlHome(@QueryMap params: Map<String, Any>): Observable<BaseModel<GroupAppHomeVO>>

        /**
         * Sends no params and returns GroupAppJoinListVO.
         */
        @GET("cms/[api_version]/pt/groups/action/app-myjoingroup")
        fun appMyjoingroup(): Observable<BaseModel<GroupAppJoinListVO>>

        /**
         * This variant takes params and returns GroupAppJoinAllListVO, a different type from
         * appMyjoingroup above, so the two responses cannot share a parser.
         */
        @GET("cms/[api_version]/pt/groups/action/app-myjoingroup-all")
        fun appMyjoingroupAll(@QueryMap params: Map<String, Any>): Observable<BaseModel<GroupAppJoinAllListVO>>

        /**
         * 群组信息列表（前端）
         */

        @GET("cms/[api_version]/pb/groups/action/list-type")
        fun listType(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupAppBaseVO>>>

        /**
         * APP推荐群组List
         */

        @GET("cms/[api_version]/pt/groups/action/app-nojoin")
        fun appNojoiN(@QueryMap params: Map<String, Any>): Observable<BaseModel<List<GroupAppBaseVO>>>

        /**
         * 轮播图
         */

        @GET("cms/[api_version]/pb/groups/action/app-pop")
        fun appPoP(): Observable<BaseModel<List<GroupAppPopVO>>>


        /**
         * App群组详情
         */

        @GET("cms/[api_version]/pt/groups/action/app-detail")
        fun appDetail(@QueryMap params: Map<String, Any>): Observable<BaseModel<GroupAppDetialVO>>


        /**
         * 创建群组
         */
        @POST("cms/[api_version]/pt/groups/action/create")
        fun create(@Body groupAppAddDTO: GroupAppAddDTO): Observable<BaseModel<Long>>


        /**
         * 修改群组
         */

        @PUT("cms/[api_version]/pt/groups/action/update")
        fun update(@Body groupAppUpdateDTO: GroupAppUpdateDTO): Observable<BaseModel<Boolean>>


        /**
         * 群组信息列表（后台）
         */
        @GET("cms/[api_version]/pt/groups/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<Group>>>




    }


    /**
     * APP+群组成员表
     */


    interface GroupUsersServer {
        /**
         * groupMembers and searchMembers both return pages of GroupUserVO, the same type that
         * CircleUsersServer.dailyUser and dailyUser below return.
         */
        @GET("cms/[api_version]/pb/group-users/action/group-Members")
        fun groupMembers(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupUserVO>>>


        /**
         * Same response type as groupMembers; the search terms go in params as query entries.
         */
        @GET("cms/[api_version]/pt/group-users/action/search-Members")
        fun searchMembers(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupUserVO>>>

        /**
         * APP用户是否已经加入当前群组
         */
        @GET("cms/[api_version]/pt/group-users/action/app-wasjoin")
        fun appWasjoin(): Observable<BaseModel<Boolean>>

        /**
         * 用户加入群组
         */

        @GET("cms/[api_version]/pt/group-users/action/app-join")
        fun appJoin(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>


        /**
         * 日常群组添加活跃成员
         */

        @GET("cms/[api_version]/pb/group-users/action/daily-user")
        fun dailyUser(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupUserVO>>>


        /**
         * 退出群组
         */

        @PUT("cms/[api_version]/pt/group-users/action/exit-group")
        fun exitGroup(@Body groupUser: GroupUser): Observable<BaseModel<Boolean>>

        /**
         * 移除群组（管理员权限）
         */

        @PUT("cms/[api_version]/pt/group-users/action/remove-user")
        fun removeUser(@Body groupUser: GroupUser): Observable<BaseModel<Boolean>>


        /**
         * 转移群组（管理员权限）
         */

        @PUT("cms/[api_version]/pt/group-users/action/transfer-user")
        fun transferUser(@Body groupUser: GroupUser): Observable<BaseModel<Boolean>>


        /**
         * 设置群组
         */

        @PUT("cms/[api_version]/pt/group-users/action/admin-update")
        fun adminUpdate(@Body groupUser: GroupUser): Observable<BaseModel<Boolean>>


        /**
         * Returns pages of the GroupUser entity, the same type that exitGroup, removeUser,
         * transferUser and adminUpdate send as their PUT body. A row from this list therefore
         * type-checks as input to those calls.
         */
        @GET("cms/[api_version]/pt/group-users/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupUser>>>


    }

    interface ExcelExportsServer {

        /**
         * The body is an ExcelExportRecord, and the response carries only a Boolean, with no file
         * content.
         */
        @POST("cms/[api_version]/pt/excel-exports/action/export")
        fun export(@Body excelExportRecord: ExcelExportRecord): Observable<BaseModel<Boolean>>

    }

    /**
     * App+群组动态表
     */

    interface GroupDynamicsServer {

        /**
         * Takes a single GroupDynamic and resolves to a Boolean. batchCreate below takes a
         * GroupDynamicAddVO and resolves to a Long instead.
         */
        @POST("cms/[api_version]/pt/group-dynamics/action/create")
        fun create(@Body groupDynamic: GroupDynamic): Observable<BaseModel<Boolean>>


        // 热门推荐

        @GET("cms/[api_version]/pb/group-dynamics/action/hot")
        fun hot(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupDynamicPageVO>>>

        // 日常推荐

        @GET("cms/[api_version]/pb/group-dynamics/action/list-hot")
        fun listHot(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupDynamicPageVO>>>

        /**
         * hot, listHot, listNew, listFollow, listGroup, listPersonal and myfavorites all take
         * query params and return pages of GroupDynamicPageVO, so one list adapter can back every
         * feed.
         */
        @GET("cms/[api_version]/pb/group-dynamics/action/list-new")
        fun listNew(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupDynamicPageVO>>>

        /**
         * Same contract as listNew; only the route differs.
         */
        @GET("cms/[api_version]/pt/group-dynamics/action/list-follow")
        fun listFollow(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupDynamicPageVO>>>

        /**
         * Same params-in, page-out contract, under the list-group route.
         */
        @GET("cms/[api_version]/pb/group-dynamics/action/list-group")
        fun listGroup(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupDynamicPageVO>>>

        /**
         * Same contract again, under the list-personal route.
         */
        @GET("cms/[api_version]/pb/group-dynamics/action/list-personal")
        fun listPersonal(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupDynamicPageVO>>>

        /**
         * Returns GroupDynamicVO, a different type from the GroupDynamicPageVO list items, so a
         * list row must be fetched here before it can be shown as a detail.
         */
        @GET("cms/[api_version]/pb/group-dynamics/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<GroupDynamicVO>>

        /**
         * Returns the same page type as the other feeds in this service, so it can reuse their
         * adapter.
         */
        @GET("cms/[api_version]/pt/group-dynamics/action/myfavorites")
        fun myfavorites(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<GroupDynamicPageVO>>>

        /**
         * 多人多图发布
         */

        @POST("cms/[api_version]/pt/group-dynamics/action/batch-create")
        fun batchCreate(@Body groupDynamic: GroupDynamicAddVO): Observable<BaseModel<Long>>


        /**
         * Deletes by sending the target in query params over GET, while update below sends a PUT
         * body.
         */
        @GET("cms/[api_version]/pt/group-dynamics/action/delete")
        fun delete(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>


        /**
         * The body type is GroupDynamicEditDTO, not the GroupDynamic used by create, so an edit
         * must be copied into this DTO before sending.
         */
        @PUT("cms/[api_version]/pt/group-dynamics/action/update")
        fun update(@Body editDTO: GroupDynamicEditDTO): Observable<BaseModel<Boolean>>

    }

    /**
     * 商家动态 merchant_dynamics
     */

    interface MerchantDynamicsServer {

        //List

        @GET("cms/[api_version]/pb/merchant-dynamics/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<MerchantDynamicVO>>>

        //Detail
        @GET("cms/[api_version]/pt/merchant-dynamics/action/detail-merchant")
        fun detailMerchant(@QueryMap params: Map<String, Any>): Observable<BaseModel<MerchantDynamic>>


        /**
         * Returns MerchantDynamicVO, while detailMerchant above returns the plain MerchantDynamic
         * entity for the same resource.
         */
        @GET("cms/[api_version]/pb/merchant-dynamics/action/detail-search")
        fun detailSearch(@QueryMap params: Map<String, Any>): Observable<BaseModel<MerchantDynamicVO>>


        //Insert
        @POST("cms/[api_version]/pt/merchant-dynamics/action/create")
        fun create(@Body merchantDynamic: MerchantDynamic): Observable<BaseModel<Boolean>>

        //Update
        @PUT("cms/[api_version]/pt/merchant-dynamics/action/update-merchant")
        fun updateMerchant(@Body merchantDynamic: MerchantDynamic): Observable<BaseModel<Boolean>>


        /**
         * Sends several MerchantDynamic objects in one BatchRequest body and reports a single
         * Boolean for the whole batch.
         */
        @PUT("cms/[api_version]/pt/merchant-dynamics/action/batch-update-merchant")
        fun batchUpdateMerchant(@Body batchRequest: BatchRequest<MerchantDynamic>): Observable<BaseModel<Boolean>>

        /**
         * Unlike the other list calls, paging and filters travel in a PageRequest<MerchantDynamic>
         * POST body rather than query params, and results come back as MerchantDynamicManageVO.
         */
        @POST("cms/[api_version]/pt/merchant-dynamics/action/list-page-merchant")
        fun listPageMerchant(@Body pageRequest: PageRequest<MerchantDynamic>): Observable<BaseModel<PageList<MerchantDynamicManageVO>>>

    }

    /**
     * 推送副表 user_dynamics
     */
    interface UserDynamicsServer {
        /**
         * Returns pages of the plain UserDynamic entity; params select the rows.
         */
        @GET("cms/[api_version]/pt/user-dynamics/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<UserDynamic>>>
    }

    /**
     * Returns pages of CommunityPostVO, the same type as the CommunityPostsServer feeds, so those
     * renderers apply here too.
     */
    interface CommunityUserPostsServer {
        @GET("cms/[api_version]/pt/community-user-posts/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommunityPostVO>>>
    }

    //////////////////////////// 部落圈接口结束 //////////////////////////

    //////////////////////////// 专区活动接口 //////////////////////////

    /**
     * 专区活动接口
     */
    interface SpecialZonesServer {

        /**
         * Returns one SpecialZoneVO chosen by the caller's params.
         */
        @GET("cms/[api_version]/pb/special-zones/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<SpecialZoneVO>>

        /**
         * Sends no params and returns a plain List of SpecialZoneItemVO, with no paging data.
         */
        @GET("cms/[api_version]/pb/special-zones/action/list-index")
        fun listIndex(): Observable<BaseModel<List<SpecialZoneItemVO>>>

    }


    /**
     * 专区活动选择游戏接口
     */
    interface SpecialZoneSelectSServer {
        /**
         * Returns one SpecialZoneSelectVO chosen by the caller's params.
         */
        @GET("cms/[api_version]/pb/special-zone-selects/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<SpecialZoneSelectVO>>

    }

    /**
     * 服务健康检查
     */
    interface HealthsServer {
        /**
         * Network failures and non-2xx statuses reach subscribers through onError rather than as a
         * false value. A caller checking availability must therefore handle the error path as well
         * as the Boolean.
         */
        @GET("cms/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }

    /**
     * 健康随访
     */
    interface AdvisoryServer {
        /**
         * The Advisory is sent as the POST body, and the call resolves to a Long.
         */
        @POST("cms/[api_version]/pt/advisory/action/create")
        fun create(@Body advisory: Advisory): Observable<BaseModel<Long>>

        /**
         * Removal sends its target in query params over GET and reports a Boolean.
         */
        @GET("cms/[api_version]/pt/advisory/action/delete")
        fun delete(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>
    }

    /**
     * findAll sends no params and returns every HelpType as a plain List, while listPage takes
     * params and returns one PageList page.
     */
    interface HelpTypesServer {
        /**
         * 根据条件查询帮助分类数据
         */
        @GET("cms/[api_version]/pb/help-types/action/findAll")
        fun findAll(): Observable<BaseModel<List<HelpType>>>

        /**
         * 分页接口
         */
        @GET("cms/[api_version]/pb/help-types/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<HelpType>>>

    }


}
