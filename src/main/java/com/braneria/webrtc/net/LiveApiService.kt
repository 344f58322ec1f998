/*
 * Declares the app's Retrofit HTTP endpoints as RxJava Observables, so nothing is sent until a
 * caller subscribes. Relative paths resolve against the Retrofit instance's base URL, while
 * aliRtcTest carries an absolute URL that replaces that base for its one call. Every call except
 * aliRtcTest returns its payload wrapped in BaseModel; aliRtcTest returns RtcTestModel directly.
 * Room calls take the activity id as a query parameter, and reconnection is passed as the Int
 * isReconnect. The three invite calls POST a PayloadMessage<TMessage> as the request body, which
 * the configured converter serializes. The query map of aliRtcTest takes Any values, which
 * Retrofit turns into strings when it builds the query.
 */
package com.braneria.webrtc.net

import com.braneria.webrtc.model.AppUserGetModel
import com.braneria.webrtc.model.ExprotReservationModel
import com.braneria.webrtc.model.LLRoomModel
import com.braneria.webrtc.model.LLTokenModel
import com.braneria.webrtc.model.PayloadMessage
import com.braneria.webrtc.model.RtcTestModel
import com.braneria.webrtc.model.TMessage
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from emitting Java wildcard types, such as Map<String, ? extends Object> for the
 * QueryMap parameter, which Retrofit rejects when it parses a service method's parameter types.
 */
@JvmSuppressWildcards
interface LiveApiService {

    /**
     * 获取用户信息
     */
    @GET("platform-user/v3.0/pb/user-sit-nutritionist-infos/action/appUserGet")
    fun appUserGet(@Query("userId") userId: Long): Observable<BaseModel<AppUserGetModel?>>

    /**
     * 创建普通用户token
     */
    @GET("platform-im/v3.0/pt/forlove-activitys/action/createNormalToken")
    fun createNormalToken(@Query("hostUserId") hostUserId: Long): Observable<BaseModel<LLRoomModel>>

    /**
     * 创建房主token
     */
    @GET("platform-im/v3.0/pt/forlove-activitys/action/createHosterToken")
    fun createHostToken(
            @Query("issueId") issueId: Int,
            @Query("roomName") roomName: String
    ): Observable<BaseModel<LLTokenModel>>

    /**
     * 房间详情
     */
    @GET("platform-im/v3.0/pt/forlove-activitys/action/query-room-detail")
    fun queryRoomDetail(
            @Query("activityId") activityId: String
    ): Observable<BaseModel<LLRoomModel>>

    /**
     * 嘉宾入场
     */
    @GET("platform-im/v3.0/pt/forlove-activitys/action/user_to_seat")
    fun userToSeat(
            @Query("activityId") activityId: Long,
            @Query("bespeakId") bespeakId: Long,
            @Query("isReconnect") isReconnect: Int
    ): Observable<BaseModel<LLRoomModel>>

    /**
     * 离开房间
     */
    @GET("platform-im/v3.0/pt/forlove-activitys/action/exit-room")
    fun exitRoom(
            @Query("activityId") activityId: Long
    ): Observable<BaseModel<Boolean>>

    /**
     * 开启任务
     */
    @GET("platform-im/v3.0/pt/forlove-activitys/action/start-task")
    fun startTask(
            @Query("activityId") activityId: Long
    ): Observable<BaseModel<Boolean>>

    /**
     * 房主身份开启房间
     */
    @GET("platform-im/v3.0/pt/forlove-activitys/action/openRoom")
    fun openRoom(
            @Query("isReconnect") isReconnect: Int
    ): Observable<BaseModel<LLRoomModel>>

    /**
     * 重启任务
     */
    @GET("platform-im/v3.0/pt/forlove-activitys/action/restart-task")
    fun restartTask(
            @Query("activityId") activityId: Long
            ,@Query("channelId") channelId: String
    ): Observable<BaseModel<Boolean>>

    /**
     * 邀请
     */
    @POST("platform-im/v3.0/pt/forlove-invite-activitys/action/invite-to")
    fun inviteTo(@Body params: PayloadMessage<TMessage>): Observable<BaseModel<Boolean>>

    /**
     * 取消邀请
     */
    @POST("platform-im/v3.0/pt/forlove-invite-activitys/action/cancel-invite")
    fun cancelInvite(@Body params: PayloadMessage<TMessage>): Observable<BaseModel<Boolean>>

    /**
     *  关闭邀请
     */
    @POST("platform-im/v3.0/pt/forlove-invite-activitys/action/off-invite")
    fun offInvite(@Body params: PayloadMessage<TMessage>): Observable<BaseModel<Boolean>>

    /**
     *  获取预约生成数据
     */
    @GET("evaluate/v3.0/pt/diagnosis-reservations/action/getExportReservation")
    fun getExportReservationByDay(): Observable<BaseModel<ExprotReservationModel>>

    /**
     * 主动推送消息接口
     */
    @GET("evaluate/v3.0/pt/diagnosis-reservations/action/exportInviteNotice")
    fun exportInviteNotice(@Query("reservationId") reservationId:Long,/*预约ID*/
                           @Query("userId") userId:Long):Observable<BaseModel<Boolean>>

    /**
     * 阿里 rtc
     */
    @GET("http://203.0.113.10:8088/app/v1/login")
    fun aliRtcTest(@QueryMap param: Map<String, Any>): Observable<RtcTestModel>
}
