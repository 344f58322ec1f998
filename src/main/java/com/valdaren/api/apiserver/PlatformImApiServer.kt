/*
 * Declares the Retrofit service types for the IM platform. They cover activity rooms and their
 * tokens and tasks, call invitations, customer-app messaging (send, receive, undo, hide, history,
 * session and receipt loading), emojis, merchant contacts, to-dos and session transfer,
 * quick-reply templates, device registration and binding, and health-need orders and services.
 * Each method returns an RxJava Observable of BaseModel around its payload. Paged queries come in
 * two forms: POST with a PageRequest<T> body, or GET with the filters and paging values flattened
 * into a @QueryMap. The types are independent declarations; no call here depends on another's
 * result within this code.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.ChatMessageWrapper
import com.valdaren.api.entity.ChatSessionWrapper
import com.valdaren.api.entity.CooperationManagerUser
import com.valdaren.api.entity.DeviceRegisterBindDto
import com.valdaren.api.entity.DeviceRegisterDto
import com.valdaren.api.entity.ForloveActivityUserInfo
import com.valdaren.api.entity.ForloveEmoji
import com.valdaren.api.entity.ForloveLiveToken
import com.valdaren.api.entity.ForloveReconnectInfo
import com.valdaren.api.entity.HealthBiuniqueService
import com.valdaren.api.entity.HealthBiuniqueServiceListDTO
import com.valdaren.api.entity.HealthBiuniqueServiceUpdateDTO
import com.valdaren.api.entity.HealthBiuniqueServiceVO
import com.valdaren.api.entity.HealthNeedOrderCountVO
import com.valdaren.api.entity.HealthUserNeed
import com.valdaren.api.entity.HealthUserNeedDTO
import com.valdaren.api.entity.HealthUserNeedOrderListDTO
import com.valdaren.api.entity.HealthUserNeedOrderListVO
import com.valdaren.api.entity.HealthUserNeedType
import com.valdaren.api.entity.HolidayNoWorkTip
import com.valdaren.api.entity.ImContactChat
import com.valdaren.api.entity.ImContactGroup
import com.valdaren.api.entity.ImContactItem
import com.valdaren.api.entity.ImMessageQuickReply
import com.valdaren.api.entity.ImSessionStatus
import com.valdaren.api.entity.ImSessionStatusLogVO
import com.valdaren.api.entity.ImSessionTodoVo
import com.valdaren.api.entity.KidRequest
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PageRequest
import com.valdaren.api.entity.PullMessageReq
import com.valdaren.api.entity.PullMessageResp
import com.valdaren.api.entity.PushMessageReq
import com.valdaren.api.entity.PushMessageResp
import com.valdaren.api.entity.SessionStatus
import com.valdaren.api.entity.SessionTransferDTO
import com.valdaren.api.entity.TodoConfirmDto
import com.valdaren.api.entity.UndoMessageReq
import com.valdaren.api.entity.UndoMessageResp
import com.valdaren.api.entity.VisibleMessageReq
import com.valdaren.api.entity.RequestMessage as 请求消息
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface PlatformImApiServer {
    /**
     * 模块：forlove-activitys名称：user_to_seat类型：GET路径：/forlove-activitys/action/user_to_seat
     */
    interface ForloveActivitysServer {
        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ForloveActivityUserInfo>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/user_to_seat")
        fun user_to_seat(@QueryMap params: Map<String, Any>): Observable<BaseModel<ForloveActivityUserInfo>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ForloveActivityUserInfo>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/query-room-detail")
        fun queryRoomDetail(@QueryMap params: Map<String, Any>): Observable<BaseModel<ForloveActivityUserInfo>>

        /**
         * 退出房间
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<Boolean>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/exit-room")
        fun exitRoom(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ForloveActivityUserInfo>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/openRoom")
        fun openRoom(@QueryMap params: Map<String, Any>): Observable<BaseModel<ForloveActivityUserInfo>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ForloveActivityUserInfo>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/test-group-msg")
        fun testGroupMsg(@QueryMap params: Map<String, Any>): Observable<BaseModel<ForloveActivityUserInfo>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ForloveLiveToken>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/createHosterToken")
        fun createHosterToken(@QueryMap params: Map<String, Any>): Observable<BaseModel<ForloveLiveToken>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ForloveActivityUserInfo>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/createNormalToken")
        fun createNormalToken(@QueryMap params: Map<String, Any>): Observable<BaseModel<ForloveActivityUserInfo>>


        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<Boolean>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/start-task")
        fun startTask(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<Boolean>
         */
        @GET("platform-im/[api_version]/pt/forlove-activitys/action/restart-task")
        fun restartTask(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>
        /**
         *
         *
         * @return BaseModel<ForloveReconnectInfo>
         */

        @GET("platform-im/[api_version]/pt/forlove-activitys/action/user-reconnect")
        fun userReconnect(): Observable<BaseModel<ForloveReconnectInfo>>
    }

    /**
     * All three calls post the same request type, RequestMessage, which this file imports under
     * the local alias 请求消息. The alias exists only in this source file, and the type that gets
     * serialized is still RequestMessage. Because the body type is identical for invite-to,
     * cancel-invite and off-invite, only the endpoint path tells the server which step of the call
     * is being reported. Each call returns just a Boolean in BaseModel.
     */
    interface ForloveInvIteActivitysServer {
        /**
         * 发起通话
         *
         * @param baseRequest 请求消息
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/forlove-invite-activitys/action/invite-to")
        fun inviteTo(@Body baseRequest: 请求消息): Observable<BaseModel<Boolean>>

        /**
         * 通话取消
         *
         * @param baseRequest 请求消息
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/forlove-invite-activitys/action/cancel-invite")
        fun cancelInvIte(@Body baseRequest: 请求消息): Observable<BaseModel<Boolean>>

        /**
         * 通话结束
         *
         * @param baseRequest 请求消息
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/forlove-invite-activitys/action/off-invite")
        fun offInvIte(@Body baseRequest: 请求消息): Observable<BaseModel<Boolean>>
    }


    interface CustomerAppServer {
        /**
         * 隐藏消息
         *
         * @param body VisibleMessageReq
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/sideRemoveMessage")
        fun sideRemoveMessage(@Body body: VisibleMessageReq): Observable<BaseModel<Boolean>>

        /**
         * 接收
         *
         * @param body PullMessageReq
         * @return BaseModel<PullMessageResp></PullMessageResp>>
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/pullMessage")
        fun pullMessage(@Body body: PullMessageReq): Observable<BaseModel<PullMessageResp>>

        /**
         * 撤回消息
         *
         * @param body UndoMessageReq
         * @return BaseModel<UndoMessageResp></UndoMessageResp>>
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/undoMessage")
        fun undoMessage(@Body body: UndoMessageReq): Observable<BaseModel<UndoMessageResp>>

        /**
         * 发送
         *
         * @param body PushMessageReq
         * @return BaseModel<PushMessageResp></PushMessageResp>>
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/pushMessage")
        fun pushMessage(@Body body: PushMessageReq): Observable<BaseModel<PushMessageResp>>

        /**
         * 消息回执全量
         *
         *
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/sessionReceiptAllLoad")
        fun sessionReceiptAllLoad(): Observable<BaseModel<Boolean>>

        /**
         * 会话回执增量
         *
         *
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/customerApp/action/sessionReceiptIncrLoad")
        fun sessionReceiptIncrLoad(): Observable<BaseModel<Boolean>>

        /**
         * sessionAllLoad
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ChatSessionWrapper></ChatSessionWrapper>>
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/sessionAllLoad")
        fun sessionAllLoad(@QueryMap params: Map<String, Any>): Observable<BaseModel<ChatSessionWrapper>>

        /**
         * sessionIncrLoad
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ChatSessionWrapper></ChatSessionWrapper>>
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/sessionIncrLoad")
        fun sessionIncrLoad(@QueryMap params: Map<String, Any>): Observable<BaseModel<ChatSessionWrapper>>

        /**
         * sessionQuery
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<SessionStatus></SessionStatus>>
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/sessionQuery")
        fun sessionQuery(@QueryMap params: Map<String, Any>): Observable<BaseModel<SessionStatus>>

        /**
         * 历史消息 行为:
        E 拉取左右E之间的数据，该条件下,对应T+N场景, 任意S或者D异步消息触发
        E 拉取E左边的数据，该条件查询E左边N条消息,对应收翻操作
        E 拉取C 右边的数据，该条件下,对应后台T+N操作, 借用零空间接口的场景
         *
         * @param params
         * @return BaseModel<List></List><ChatMessageWrapper>>
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/historyMessage")
        fun historyMessage(@QueryMap params:Map<String,Any>): Observable<BaseModel<List<ChatMessageWrapper>>>

        /**
         * This call takes no parameters, so the request is a bare GET to this path. Anything that
         * changes which HolidayNoWorkTip comes back is not set by this method. As with the other
         * methods here, the tip arrives inside BaseModel, which callers must unwrap.
         */
        @GET("platform-im/[api_version]/pt/customerApp/action/sessionHolidayNoWorkTip")
        fun sessionHolidayNoWorkTip():Observable<BaseModel<HolidayNoWorkTip>>
    }

    /**
     * 模块：forlove-emojis名称：list类型：GET路径：/forlove-emojis/action/list
     */
    interface ForloveEmojisServer {
        /**
         *
         *
         * @return BaseModel<List></List><ForloveEmoji>>
         */
        @GET("platform-im/[api_version]/pt/forlove-emojis/action/list")
        fun list(): Observable<BaseModel<List<ForloveEmoji>>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<ForloveEmoji>
         */
        @GET("platform-im/[api_version]/pt/forlove-emojis/action/find-by-code")
        fun findByCode(@QueryMap params: Map<String, Any>): Observable<BaseModel<ForloveEmoji>>

        /**
         * Sending an emoji is declared as a GET, so the emoji code and any target come from the
         * map as URL query parameters, not as a body. Retrofit writes each map entry using the
         * value's string form. A null key or null value fails the call when the request is built,
         * before anything is sent. The result is only a Boolean, so the sent emoji itself is not
         * echoed back.
         */
        @GET("platform-im/[api_version]/pt/forlove-emojis/action/send-emoji")
        fun sendEmoji(@QueryMap params: Map<String, Any>): Observable<BaseModel<Boolean>>
    }

    /**
     * 模块：merchantCustomer名称：set_contact类型：PUT路径：/merchant-customer/action/transfer
     */
    interface MerchantCustomerServer {

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<ImSessionTodoVo></ImSessionTodoVo>>
         */
        @GET("platform-im/[api_version]/pt/merchant-customer/action/get-message-todo")
        fun getMessageTodo(@QueryMap params:Map<String,Any>): Observable<BaseModel<PageList<ImSessionTodoVo>>>

        /**
         *
         *
         * @param body TodoConfirmDto
         * @return BaseModel<Long>
         */
        @POST("platform-im/[api_version]/pt/merchant-customer/action/confirm-message-todo")
        fun confirmMessageTodo(@Body body: TodoConfirmDto): Observable<BaseModel<Long>>

        /**
         *
         *
         * @return BaseModel<List></List><ImContactGroup>>
         */
        @GET("platform-im/[api_version]/pt/merchant-customer/action/get-contact")
        fun getContaCt(): Observable<BaseModel<List<ImContactGroup>>>



        /**
         * Posts an ImContactChat body and gets back an ImSessionStatus. This is a different type
         * from the SessionStatus that CustomerAppServer.sessionQuery returns, so the two results
         * cannot be handled as the same class.
         */
        @POST("platform-im/[api_version]/pt/merchant-customer/action/contactChat")
        fun contactChat(@Body body: ImContactChat):Observable<BaseModel<ImSessionStatus>>


        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<ImContactItem></ImContactItem>>
         */
        @GET("platform-im/[api_version]/pt/merchant-customer/action/get-contact-page")
        fun getContaCtPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ImContactItem>>>

        /**
         *
         *
         * @param sessionTransferDTO SessionTransferDTO
         * @return BaseModel<Boolean>
         */
        @PUT("platform-im/[api_version]/pt/merchant-customer/action/transfer")
        fun transfer(@Body sessionTransferDTO: SessionTransferDTO): Observable<BaseModel<Boolean>>

        @GET("platform-im/[api_version]/pt/merchant-customer/action/sessionLogPageQuery")
        fun sessionLogPageQuery(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ImSessionStatusLogVO>>>


    }

    /**
     * 模块：customer名称：create-quick-reply类型：POST路径：/customer/action/create-quick-reply
     */
    interface CustomerServer {
        /**
         * 添加快捷消息模板
         *
         * @param imMessageQuickReply ImMessageQuickReply
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/customer/action/create-quick-reply")
        fun createQuickReply(@Body imMessageQuickReply: ImMessageQuickReply): Observable<BaseModel<Boolean>>

        /**
         *分页
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<ImMessageQuickReply>>
         */
        @GET("platform-im/[api_version]/pt/customer/action/page-quick-reply")
        fun pageQuickReply(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<ImMessageQuickReply>>>

        /**
         *修改快捷消息
         *
         * @param imMessageQuickReply ImMessageQuickReply
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/customer/action/update-quick-reply")
        fun updateQuickReply(@Body imMessageQuickReply: ImMessageQuickReply): Observable<BaseModel<Boolean>>
    }

    /**
     * 模块：im-device-register名称：un_bind类型：POST路径：/im-device-register/action/unbind
     */
    interface ImDeviceRegisteRServer {
        /**
         *  注册
         *
         * @param registerDto DeviceRegisterDto
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pb/im-device-register/action/register")
        fun register(@Body registerDto: DeviceRegisterDto): Observable<BaseModel<Boolean>>

        /**
         *  绑定
         *
         * @param bindDto DeviceRegisterBindDto
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/im-device-register/action/bind")
        fun bind(@Body bindDto: DeviceRegisterBindDto): Observable<BaseModel<Boolean>>

        /**
         *  解绑
         *
         * @param bindDto DeviceRegisterDto
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/im-device-register/action/unbind")
        fun unbind(@Body bindDto: DeviceRegisterDto): Observable<BaseModel<Boolean>>
    }

    /**
     * 模块：healths名称：check类型：GET路径：/healths/action/check
     */
    interface HealthsServer {
        /**
         *
         *
         * @return BaseModel<Boolean>
         */
        @GET("platform-im/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }

    /**
     * 模块：healthUserNeedTypes名称：list-page类型：GET路径：/health-user-need-types/action/list-page
     */
    interface HealthUserNeedTypesServer {
        /**
         * 下拉选类型
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<HealthUserNeedType>>
         */
        @GET("platform-im/[api_version]/pb/health-user-need-types/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<HealthUserNeedType>>>
    }

    /**
     * 模块：healthUserNeeds名称：list-page类型：POST路径：/health-user-needs/action/list-page
     */
    interface HealthUserNeedsServer {
        /**
         *
         *
         * @param pageRequest PageRequest<HealthUserNeedOrderListDTO>
         * @return BaseModel<PageList<HealthUserNeedOrderListVO>>
         */
        @POST("platform-im/[api_version]/pt/health-user-needs/action/list-page")
        fun listPage(@Body pageRequest: PageRequest<HealthUserNeedOrderListDTO>): Observable<BaseModel<PageList<HealthUserNeedOrderListVO>>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<HealthUserNeed>
         */
        @GET("platform-im/[api_version]/pt/health-user-needs/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<HealthUserNeed>>

        /**
         *
         *
         * @param dto HealthUserNeedDTO
         * @return BaseModel<Boolean>
         */
        @POST("platform-im/[api_version]/pt/health-user-needs/action/create")
        fun create(@Body dto: HealthUserNeedDTO): Observable<BaseModel<Boolean>>
    }

    /**
     * 模块：healthShopNeedOrders名称：list-all-page类型：POST路径：/health-shop-need-orders/action/list-all-page
     */
    interface HealthShopNeedOrdersServer {
        /**
         * 全部（仅查询商家已服务的关系）
         *
         * @param pageRequest PageRequest<HealthUserNeedOrderListDTO></HealthUserNeedOrderListDTO>>
         * @return BaseModel<PageList<HealthUserNeedOrderListVO></HealthUserNeedOrderListVO>>
         */
        @POST("platform-im/[api_version]/pt/health-shop-need-orders/action/list-all-page")
        fun listAllPage(@Body pageRequest: PageRequest<HealthUserNeedOrderListDTO>): Observable<BaseModel<PageList<HealthUserNeedOrderListVO>>>

        /**
         *  全部、进行中、待抢单、排除关闭状态后的订单（过滤订单+关闭状态的关系返回）
         *
         * @param pageRequest PageRequest<HealthUserNeedOrderListDTO></HealthUserNeedOrderListDTO>>
         * @return BaseModel<PageList<HealthUserNeedOrderListVO></HealthUserNeedOrderListVO>>
         */
        @POST("platform-im/[api_version]/pt/health-shop-need-orders/action/list-page")
        fun listPage(@Body pageRequest: PageRequest<HealthUserNeedOrderListDTO>): Observable<BaseModel<PageList<HealthUserNeedOrderListVO>>>

        /**
         *
         *
         * @return BaseModel<HealthNeedOrderCountVO>
         */
        @GET("platform-im/[api_version]/pt/health-shop-need-orders/action/count-status")
        fun countStatuS(): Observable<BaseModel<HealthNeedOrderCountVO>>

        /**
         *
         *
         * @return BaseModel<HealthNeedOrderCountVO>
         */
        @GET("platform-im/[api_version]/pt/health-shop-need-orders/action/count-all-status")
        fun countAllStatuS(): Observable<BaseModel<HealthNeedOrderCountVO>>

        /**
         *  抢单
         *
         * @param userNeedId KidRequest<String>
         * @return BaseModel<Long>
         */
        @POST("platform-im/[api_version]/pt/health-shop-need-orders/action/grap")
        fun grap(@Body userNeedId: KidRequest<String>): Observable<BaseModel<Long>>
    }

    /**
     * 模块：healthbiuniqueService名称：list-page类型：GET路径：/health-biunique-services/action/list-page
     */
    interface HealthBiuniqueServiceSServer {
        /**
         *
         *
         * @param pageRequest PageRequest<HealthBiuniqueServiceListDTO></HealthBiuniqueServiceListDTO>>
         * @return BaseModel<PageList<HealthBiuniqueService>>
         */
        @POST("platform-im/[api_version]/pt/health-biunique-services/action/list-page-merchant")
        fun listPageMerchant(@Body pageRequest: PageRequest<HealthBiuniqueServiceListDTO>): Observable<BaseModel<PageList<HealthBiuniqueService>>>

        /**
         *
         *
         * @param pageRequest PageRequest<HealthBiuniqueServiceListDTO></HealthBiuniqueServiceListDTO>>
         * @return BaseModel<PageList<HealthBiuniqueService>>
         */
        @POST("platform-im/[api_version]/pt/health-biunique-services/action/list-page-nutritist")
        fun listPageNutritist(@Body pageRequest: PageRequest<HealthBiuniqueServiceListDTO>): Observable<BaseModel<PageList<HealthBiuniqueService>>>

        /**
         *
         *
         * @param kidRequest KidRequest<HealthBiuniqueServiceUpdateDTO></HealthBiuniqueServiceUpdateDTO>>
         * @return BaseModel<Boolean>
         */
        @PUT("platform-im/[api_version]/pt/health-biunique-services/action/save-servicetime")
        fun saveServicetime(@Body kidRequest: KidRequest<HealthBiuniqueServiceUpdateDTO>): Observable<BaseModel<Boolean>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<HealthBiuniqueServiceVO<CooperationManagerUser>>>
         */
        @GET("platform-im/[api_version]/pt/health-biunique-services/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<HealthBiuniqueServiceVO<CooperationManagerUser>>>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<HealthBiuniqueService>
         */
        @GET("platform-im/[api_version]/pt/health-biunique-services/action/detail")
        fun detail(@QueryMap params: Map<String, Any>): Observable<BaseModel<HealthBiuniqueService>>

        /**
         * 商家调用
         *  params 需求的kid
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<HealthBiuniqueService>
         */
        @GET("platform-im/[api_version]/pt/health-biunique-services/action/detail-merchant")
        fun detailMerchant(@QueryMap params: Map<String, Any>): Observable<BaseModel<HealthBiuniqueService>>

        /**
         *  关闭
         *
         * @param kidRequest KidRequest<String></String>>
         * @return BaseModel<Boolean>
         */
        @PUT("platform-im/[api_version]/pt/health-biunique-services/action/close")
        fun close(@Body kidRequest: KidRequest<String>): Observable<BaseModel<Boolean>>

        /**
         * 发送订单关闭消息
         *
         * @param kidReq KidRequest<String></String>>
         * @return BaseModel<Boolean>
         */
        @PUT("platform-im/[api_version]/pt/health-biunique-services/action/send-close-msg")
        fun sendCloseMsg(@Body kidReq: KidRequest<String>): Observable<BaseModel<Boolean>>

        /**
         * 全部、进行中、待抢单、排除关闭状态后的订单（过滤订单+关闭状态的关系返回）
         *
         * @return BaseModel<HealthNeedOrderCountVO>
         */
        @GET("platform-im/[api_version]/pt/health-biunique-services/action/count-status")
        fun countStatuS(): Observable<BaseModel<HealthNeedOrderCountVO>>

        /**
         * 服务订单：全部、进行中、待抢单、关闭
         *
         * @return BaseModel<HealthNeedOrderCountVO>
         */
        @GET("platform-im/[api_version]/pt/health-biunique-services/action/count-all-status")
        fun countAllStatuS(): Observable<BaseModel<HealthNeedOrderCountVO>>
    }
}
