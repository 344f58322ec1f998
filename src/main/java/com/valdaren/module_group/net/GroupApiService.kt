/*
 * Declares the HTTP endpoints that the group and community screens call, under several service
 * prefixes such as cms, platform-user and evaluate. Retrofit builds the implementation from these
 * annotations. Each method returns an RxJava Observable, and no request is sent until something
 * subscribes to it. Every response is read as a BaseModel wrapping the declared payload type.
 * Query-style calls take a HashMap whose entries Retrofit turns into URL query parameters, so
 * paging and filter keys are chosen entirely by the caller. Action-style calls send a model object
 * as the request body.
 */
package com.valdaren.module_group.net

import com.valdaren.module_group.model.CircleCategoryModel
import com.valdaren.module_group.model.ClockInRecordModel
import com.valdaren.module_group.model.CommunityPopularPeopleModel
import com.valdaren.module_group.model.CommunityTopicModel
import com.valdaren.module_group.model.ExitGroupBody
import com.valdaren.module_group.model.FollowBody
import com.valdaren.module_group.model.GroupDynamicBody
import com.valdaren.module_group.model.GroupModel
import com.valdaren.module_group.model.HomeHotGroupInfo
import com.valdaren.module_group.model.HomeMyJoinInfo
import com.valdaren.module_group.model.HomeTopicInfo
import com.valdaren.module_group.model.MultipleGroupsDynamicBody
import com.valdaren.module_group.model.MyFollowedCircleModel
import com.valdaren.module_group.model.MyJoinedTopicModel
import com.valdaren.module_group.model.NewestTopicInfo
import com.valdaren.module_group.model.PopularGroupEntitiy
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/**
 * Some actions come in pairs that differ by verb or path: submitThumbUp POSTs to the user-behavior
 * resource and cancelThumbUp sends a DELETE to the same path, while followSomebody and
 * unFollowSomebody use the star and unStar paths. Methods without parameters, such as
 * getHomeHotGroupInfos and getJoinStatus, send an identical request every time, so any difference
 * in results comes from the session. requestJoinGroup is declared as a GET, so its params travel
 * in the URL, not in a body.
 */
interface GroupApiService {

    /**
     * 首页话题数据请求
     */
    @GET("cms/[api_version]/pb/group-dynamics/action/list-hot")
    fun getHomeTopicInfos(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<HomeTopicInfo>>

    /**
     * 首页热门圈及圈子分类查询
     */
    @GET("cms/[api_version]/pb/classify-infos/action/home-page")
    fun getHomeHotGroupInfos(): Observable<BaseModel<HomeHotGroupInfo>>

    /**
     * 首页本人参与过动态话题的圈子
     */
    @GET("cms/[api_version]/pt/groups/action/app-myjoingroup")
    fun getMyJoinGroupInfos(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<HomeMyJoinInfo>>

    /**
     * 首页最新动态
     */
    @GET("cms/[api_version]/pb/group-dynamics/action/list-new")
    fun getHomeNewestTopicInfos(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<NewestTopicInfo>>


    /**
     * 首页个人关注数据请求
     */
    @GET("cms/[api_version]/pt/group-dynamics/action/list-follow")
    fun getHomePersonalTopicInfos(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<NewestTopicInfo>>


    /**
     * 获取当前登录用户的已经加入的群列表
     */
    @GET("cms/[api_version]/pt/groups/action/app-myjoingroup-all")
    fun getAllJoinedGroups(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<GroupModel>>

    /**
     * 当前用户是否参与过任意圈子
     */
    @GET("cms/[api_version]/pt/group-users/action/app-wasjoin")
    fun getJoinStatus(): Observable<BaseModel<Boolean>>

    /**
     * 退出某个群
     */
    @PUT("cms/[api_version]/pt/group-users/action/exit-group")
    fun exitGroup(@Body body: ExitGroupBody): Observable<BaseModel<Boolean>>


    /**
     * 圈子点赞
     */
    @POST("platform-behavior/[api_version]/pt/user-behavior")
    fun submitThumbUp(@Body body: ThmubUpBody): Observable<BaseModel<Long>>

    /**
     * 圈子取消点赞
     */
    @HTTP(method = "DELETE", path = "platform-behavior/[api_version]/pt/user-behavior", hasBody = true)
    fun cancelThumbUp(@Body body: ThmubUpBody): Observable<BaseModel<Long>>

    /**
     * 发布动态到多个圈子
     */
    @POST("cms/[api_version]/pt/group-dynamics/action/batch-create")
    fun publishTrendsToMultipleGroup(@Body body: MultipleGroupsDynamicBody): Observable<BaseModel<Long>>

    /**
     * 发布文章
     */
    @POST("cms/[api_version]/pt/community-posts/action/create")
    fun publishTrends(@Body body: GroupDynamicBody): Observable<BaseModel<Long>>

    /**
     * 未加入的圈子
     */
    @GET("cms/[api_version]/pt/groups/action/app-nojoin")
    fun getHomeFocusNotJoinGroups(): Observable<BaseModel<ArrayList<PopularGroupEntitiy>>>

    /**
     * 热门圈子
     */
    @GET("cms/[api_version]/pb/groups/action/app-pop")
    fun getHomePopularGroups(): Observable<BaseModel<ArrayList<PopularGroupEntitiy>>>


    /**
     * 提交参加圈子申请
     */
    @GET("cms/[api_version]/pt/group-users/action/app-join")
    fun requestJoinGroup(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<Boolean>>

    /**
     * 关注用户 | 取关
     */
    @POST("platform-user/[api_version]/pt/user-relation-follows/action/star")
    fun followSomebody(@Body user: FollowBody): Observable<BaseModel<Boolean>>

    @HTTP(method = "DELETE", path = "platform-user/[api_version]/pt/user-relation-follows/action/unStar", hasBody = true)
    fun unFollowSomebody(@Body user: FollowBody): Observable<BaseModel<Boolean>>


    /**
     * 圈子banner接口
     */
    @GET("nutrition/[api_version]/pb/banner-infos/action/getbyposition")
    fun getBannerInfos(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<ArrayList<CommonBannerInfo>>>

    /**
     * 我参与的话题
     */
    @GET("cms/[api_version]/pt/community-topics/action/my-list")
    fun getMyJoinedTopics(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<MyJoinedTopicModel>>

    /**
     * 热门话题
     */
    @GET("cms/[api_version]/pb/community-posts/action/list-index")
    fun getCommunityRecommendTopics(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<CommunityTopicModel>>


    /**
     *  精选话题列表
     */
    @GET("cms/[api_version]/pb/community-topics/action/hot-select-list")
    fun getCarefullyChosenTopics(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<MyJoinedTopicModel>>

    /**
     * 打卡列表
     */
    @GET("evaluate/[api_version]/pt/daily/action/get-record")
    fun getClockInRecord(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<List<ClockInRecordModel>>>


    /**
     * 圈子tab 关注列表
     */
    @GET("cms/[api_version]/pt/community-user-posts/action/list-page")
    fun getCommunityFocusTopics(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<CommunityTopicModel>>

    /**
     * 所有话题列表
     */
    @GET("cms/[api_version]/pb/community-posts/action/list-all")
    fun getCommunityAllTopics(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<CommunityTopicModel>>



    /**
     * 圈子名人
     */
    @GET("cms/[api_version]/pb/circle-users/action/follow-user")
    fun getCommunityPopularPeople(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<CommunityPopularPeopleModel>>

    /**
     * 我的关注圈
     */
    @GET("cms/[api_version]/pt/circle-users/action/own-follow-circle")
    fun getMyFollowedCircle(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<MyFollowedCircleModel>>


    /**
     * 查询圈子分类
     */
    @GET("cms/[api_version]/pb/community-circles/action/circle-classify")
    fun getCircleCategory(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<CircleCategoryModel>>

}
