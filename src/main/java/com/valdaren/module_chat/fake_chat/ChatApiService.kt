/*
 * Retrofit endpoints for chat records tied to either a need order or a service order. Each order
 * kind has a page of new messages, a page of history and a create call, and the two kinds differ
 * only in path. Query parameters go in as a free-form map. Every response arrives wrapped in
 * BaseModel and is delivered as an RxJava Observable, so nothing runs until it is subscribed.
 */
package com.valdaren.module_chat.fake_chat

import com.caldezo.chat.model.ChatMessageModel
import com.caldezo.chat.model.ChatMessageWrap
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ChatApiService {
    /**
     * 从服务器获取最新消息
     */
    @GET("evaluate/[api_version]/pt/health-need-order-record-msgs/action/page-new")
    fun queryNeedOrderNewMessage(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<ChatMessageWrap>>

    /**
     * 从服务器获取历史消息
     */
    @GET("evaluate/[api_version]/pt/health-need-order-record-msgs/action/page-history")
    fun queryNeedOrderHistoryMessage(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<ChatMessageWrap>>

    /**
     * 从服务器获取最新消息
     */
    @GET("evaluate/[api_version]/pt/health-service-order-record-msgs/action/page-new")
    fun queryServiceOrderNewMessage(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<ChatMessageWrap>>

    /**
     * 从服务器获取历史消息
     */
    @GET("evaluate/[api_version]/pt/health-service-order-record-msgs/action/page-history")
    fun queryServiceOrderHistoryMessage(@QueryMap params: HashMap<String, Any>): Observable<BaseModel<ChatMessageWrap>>

    /**
     * Both create calls post one ChatMessageModel as the JSON request body and get back a
     * BaseModel holding a Long.
     */
    @POST("evaluate/[api_version]/pt/health-need-order-record-msgs/action/create")
    fun createNeedOrder(@Body model: ChatMessageModel): Observable<BaseModel<Long>>

    @POST("evaluate/[api_version]/pt/health-service-order-record-msgs/action/create")
    fun createServiceOrder(@Body model: ChatMessageModel): Observable<BaseModel<Long>>
}
