/*
 * Declares the HTTP endpoints for the course module as a Retrofit interface, covering banners,
 * home lists, course search and details, comments, favorites, follows, payment, live Q&A and chat
 * rooms. Retrofit builds each call from the annotations: the verb and relative path, a @Body
 * serialized as the request payload, a @QueryMap spread into query parameters, or a @Path value
 * substituted into the URL. Every method returns an RxJava Observable of a BaseModel wrapper
 * around the payload type. So a caller subscribes, then unwraps BaseModel to reach lists, paged
 * results, ids or Boolean outcomes.
 */
package com.valdaren.module_course.net

import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.ProductSearchNewDTO
import com.valdaren.module_course.model.CloseChatRoomBody
import com.valdaren.module_course.model.CourseClassifyBody
import com.valdaren.module_course.model.CourseClassifyEntityInfo
import com.valdaren.module_course.model.CourseClassifyInfo
import com.valdaren.module_course.model.CourseFavoriteBody
import com.valdaren.module_course.model.CourseFavoriteEntity
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.model.CoursePayBody
import com.valdaren.module_course.model.CoursePayInfo
import com.valdaren.module_course.model.HomeLiveEntity
import com.valdaren.module_course.model.LecturerAnswerBody
import com.valdaren.module_course.model.LecturerChatBody
import com.valdaren.module_course.model.LecturerInfo
import com.valdaren.module_course.model.LecturerQuestionModel
import com.valdaren.module_course.model.LiveDetailModel
import com.valdaren.module_course.model.LiveHistoryModel
import com.valdaren.module_course.model.MuteBody
import com.valdaren.module_course.model.PayBody
import com.valdaren.module_course.model.ProductVo
import com.valdaren.module_course.model.PutQuestionBody
import com.valdaren.module_course.model.QuestionAndAnswerModel
import com.valdaren.module_course.model.RecordProgressBody
import com.valdaren.module_course.model.StatisticBody
import com.valdaren.module_course.model.TopCourseInfo
import com.valdaren.module_course.model.UserRelationDTOBody
import com.valdaren.module_ui.model.CommentInfo
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface CourseApiService {
    //获取轮播图
    @GET("nutrition/[api_version]/pb/banner-infos/action/getbyposition")
    fun getBannerInfos(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<ArrayList<CommonBannerInfo>>>

    //收藏
    @POST("platform-behavior/[api_version]/pt/user-behavior")
    fun submitThumbUp(@Body body: ThmubUpBody): Observable<BaseModel<Long>>

    //取消收藏
    @HTTP(method = "DELETE", path = "platform-behavior/[api_version]/pt/user-behavior", hasBody = true)
    fun cancelThumbUp(@Body body: ThmubUpBody): Observable<BaseModel<Long>>

    //请求收藏状态
    @POST("platform-behavior/[api_version]/pt/user-behavior/action/simple")
    fun getFavoriteStatus(@Body body: CourseFavoriteBody): Observable<BaseModel<ArrayList<CourseFavoriteEntity>>>

    //首页直播选择器
    @GET("nutrition/[api_version]/pb/lecture-lives/action/index")
    fun getHomeLiveInfo(): Observable<BaseModel<ArrayList<HomeLiveEntity>>>

    //首页排行榜
    @GET("nutrition/[api_version]/pb/courses/action/topthree")
    fun getHomeTopCourseInfo(): Observable<BaseModel<ArrayList<TopCourseInfo>>>

    //首页精选课程
    @GET("nutrition/[api_version]/pb/courses/action/wonderfulCourses")
    fun getHomeCourseInfos(): Observable<BaseModel<CourseClassifyInfo>>

    //课程分类标题
    @GET("nutrition/[api_version]/pb/course-categorys/action/list-app")
    fun getCourseClassifyInfos(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<CourseClassifyEntityInfo>>

    //课程分类
    @POST("search/[api_version]/pb/course-search/action/searchByConditionForApp")
    fun getCourseInfos(@Body body: CourseClassifyBody): Observable<BaseModel<CourseClassifyInfo>>

    //课程搜索
    @POST("search/[api_version]/pb/products/action/search")
    fun search(@Body productSearchNewDTO: ProductSearchNewDTO): Observable<BaseModel<PageList<ProductVo>>>

    //课程详情
    @GET("nutrition/[api_version]/pb/courses/{kid}")
    fun getCourseInfo(@Path("kid") kid: String): Observable<BaseModel<CourseInfo>>

    //课程详情老师信息
    @GET("platform-user/[api_version]/pb/lecturer-infos/action/list-recommend-follow")
    fun getLecturerInfos(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<LecturerInfo>>

    //课程评论列表
    @GET("platform-behavior/[api_version]/pb/comment-info/action/search-root")
    fun getCookingCommentList(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<CommentInfo>>

    //发表评论
    @POST("platform-behavior/[api_version]/pt/comment-info")
    fun submitComment(@Body body: MyCommentBody): Observable<BaseModel<Long>>

    //收听统计
    @POST("nutrition/[api_version]/pb/courses/action/learnStatistic")
    fun learnStatistic(@Body body: StatisticBody): Observable<BaseModel<Boolean>>

    //获取课程详情
    @GET("nutrition/[api_version]/pb/lecture-lives/action/info")
    fun getCourseDetailInfo(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<LiveDetailModel>>

    //关注主播
    @POST("platform-user/[api_version]/pt/user-relation-follows/action/star")
    fun requestFollowLecturer(@Body body: UserRelationDTOBody): Observable<BaseModel<Boolean>>

    //取消关注主播
    @HTTP(method = "DELETE", path = "platform-user/[api_version]/pt/user-relation-follows/action/unStar", hasBody = true)
    fun cancelFollowLecturer(@Body body: UserRelationDTOBody): Observable<BaseModel<Boolean>>

    //课程购买结果
    @POST("platform-pay/[api_version]/pt/pay-infos/action/pay")
    fun payCourse(@Body body: PayBody): Observable<BaseModel<Boolean>>

    //课程生成订单
    @POST("order/[api_version]/pt/virtual-commodity-orders/action/buyCourse")
    fun buyCourse(@Body body: CoursePayBody): Observable<BaseModel<CoursePayInfo>>

    //课程学习进度
    @POST("nutrition/[api_version]/pb/courses/action/recordProgress")
    fun submitProgress(@Body body: RecordProgressBody): Observable<BaseModel<Boolean>>


    //提问
    @POST("nutrition/[api_version]/pt/lecturer-questions")
    fun putQuestion(@Body body: PutQuestionBody): Observable<BaseModel<Boolean>>

    //回答
    @POST("nutrition/[api_version]/pt/lecturer-answers")
    fun putAnswer(@Body body: LecturerAnswerBody): Observable<BaseModel<Boolean>>

    //提问列表
    @GET("nutrition/[api_version]/pt/lecturer-questions/action/listbylecturer")
    fun getQuestionAndAnswerList(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<QuestionAndAnswerModel>>

    //关闭课程
    @PUT("nutrition/[api_version]/pt/lecture-live-chat-rooms/action/close")
    fun closeChatRoom(@Body body: CloseChatRoomBody): Observable<BaseModel<Boolean>>

    //问答上传用户下麦以及老师回答数据回去
    @POST("nutrition/[api_version]/pt/lecture-live-chat-datas")
    fun uploadLecturerChatData(@Body body: LecturerChatBody): Observable<BaseModel<Boolean>>

    //往期回顾：讲师上传的直播消息（pageNo, liveKid）
    @GET("nutrition/[api_version]/pt/lecture-live-chat-datas")
    fun getLiveHistoryData(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<LiveHistoryModel>>

    //获取余额
    @GET("platform-user/[api_version]/pt/shell-accounts/action/getAvaliableNum")
    fun getBalance(): Observable<BaseModel<Double>>

    //禁言
    @POST("nutrition/[api_version]/pt/im-chatrooms/action/mute")
    fun muteChatRoom(@Body body: MuteBody): Observable<BaseModel<Boolean>>

    //讲师问题列表
    @GET("nutrition/[api_version]/pt/lecturer-questions/action/list")
    fun getLecturerQuestionList(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<LecturerQuestionModel>>
}
