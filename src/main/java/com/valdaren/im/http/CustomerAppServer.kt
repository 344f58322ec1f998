/*
 * Retrofit interface for the IM endpoints under platform-im/[api_version]/pt/customerApp/action,
 * where each call yields an RxJava Observable of BaseModel around its result. The push, undo, pull
 * and side-remove calls post typed JSON bodies with @Body. The session and history reads are GETs
 * whose parameters come from a map the caller fills.
 */
package com.valdaren.im.http

import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CustomerAppServer {

    /**
     * 客户端推送消息
     */
    @POST("platform-im/[api_version]/pt/customerApp/action/pushMessage")
    fun pushMessage(@Body body: AppPushReq): Observable<BaseModel<AppPushResp>>

    /**
     * undo操作
     */
    @POST("platform-im/[api_version]/pt/customerApp/action/undoMessage")
    fun undoMessage(@Body body: AppUndoReq): Observable<BaseModel<AppUndoResp>>

    /**
     * 拉取消息
     */
    @POST("platform-im/[api_version]/pt/customerApp/action/pullMessage")
    fun pullMessage(@Body body: PullMessageReq): Observable<BaseModel<AppPullResp>>

    /**
     * Query keys come entirely from the caller's map, so parameter names and types are not checked
     * here.
     */
    @GET("platform-im/[api_version]/pt/customerApp/action/sessionAllLoad")
    fun sessionAllLoad(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<ChatSessionWrapper>>

    /**
     * Returns a single SessionStatus instead of a ChatSessionWrapper.
     */
    @GET("platform-im/[api_version]/pt/customerApp/action/sessionQuery")
    fun sessionQuery(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<SessionStatus>>

    /**
     * Shares ChatSessionWrapper with sessionAllLoad, so both replies can be parsed the same way.
     */
    @GET("platform-im/[api_version]/pt/customerApp/action/sessionIncrLoad")
    fun sessionIncrLoad(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<ChatSessionWrapper>>

    /**
     * The result is a bare MessageWrapper list inside BaseModel, with no total count or wrapper.
     */
    @GET("platform-im/[api_version]/pt/customerApp/action/historyMessage")
    fun historyMessage(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel<MutableList<MessageWrapper>>>

    /**
     * 单边清除房间消息
     */
    @POST("platform-im/[api_version]/pt/customerApp/action/sideRemoveMessage")
    fun sideRemoveMessage(@Body body: VisibleMessageReq): Observable<BaseModel<Boolean>>
}
