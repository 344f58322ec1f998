/*
 * Describes, as Retrofit service interfaces, the platform-support calls a client can make: paged
 * listings of messages, words, queues and Excel records, SMS code checks, manager login,
 * sensitive-word checks, search hot words, upgrade checks, notices and multipart uploads. Each
 * nested interface stands alone and shares no state, and Retrofit supplies its implementation at
 * runtime. Paged GETs take a @QueryMap whose entries become query parameters, so a map of a to 1
 * and b to 2 yields ?a=1&b=2, and Retrofit throws while building the request if a key or value is
 * null. Upload methods send one MultipartBody.Part whose own name and headers define the form
 * part.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.ExcelImportRecord
import com.valdaren.api.entity.ExchangeInfo
import com.valdaren.api.entity.ExpressListVO
import com.valdaren.api.entity.HotStopwords
import com.valdaren.api.entity.HotWords
import com.valdaren.api.entity.IndexIconConfigVO
import com.valdaren.api.entity.ListRequest
import com.valdaren.api.entity.ManagerLoginAuthVO
import com.valdaren.api.entity.ManagerLoginVO
import com.valdaren.api.entity.MqInfo
import com.valdaren.api.entity.NoticeCenter
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PushMessage
import com.valdaren.api.entity.QueueInfo
import com.valdaren.api.entity.SearchFindVO
import com.valdaren.api.entity.SearchHotWord
import com.valdaren.api.entity.SensitiveWordVO
import com.valdaren.api.entity.UpgradeInfoVO
import com.valdaren.api.entity.UploadResult
import com.valdaren.api.entity.VerifyCode
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * =======================================================================================
 * ------------------------------- "PlatformSupportApiServer" 说明---------------------------------
 * -  说明： 平台信息接口
 * 1.平台消息
 * 2.平台交换信息
 * 3.平台队列信息
 * 4.平台MQ队列信息
 * 5.平台Excel导出
 * 6.平台Excel导出记录
 * 7.平台Excel导入记录
 * 8.平台短信验证码
 * 9.平台敏感词
 * 10 平台搜索热词
 * 11 平台App升级，热词，和索引页图标控制
 * 12 平台通知管理（搜索页轮播）
 * 13 平台健康
 * 14 平台文件上传接口
 * 15 获取快递信息
 * =======================================================================================
 */
@JvmSuppressWildcards
interface PlatformSupportApiServer {

    /**
     * 平台消息
     */
    interface PushMessagesServer {
        /**
         * 消息列表分页查询
         */
        @GET("platform-support/[api_version]/pt/push-messages/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<PushMessage>>>

        /**
         * 信息批量删除
         */
        @PUT("platform-support/[api_version]/pt/push-messages/action/batch-delete")
        fun batchDelete(@Body listRequest: ListRequest<String>): Observable<BaseModel<Double>>
    }

    /**
     * 平台热词
     */
    interface HotWordssServer {
        /**
         * 热词分页列表
         */
        @GET("platform-support/[api_version]/pt/hot-wordss/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<HotWords>>>
    }

    /**
     * 平台健康
     */
    interface HealthsServer {
        /**
         * Takes no input and always requests the same path, so it works as a simple liveness call;
         * with Retrofit's RxJava adapter a transport failure or non-2xx status reaches the
         * subscriber through onError rather than as a false Boolean. The bracketed [api_version]
         * segment is not a Retrofit {name} placeholder, so these declarations do not fill it in.
         */
        @GET("platform-support/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }

    /**
     * 平台短信验证码
     */
    interface VerifyServer {
        /**
         * 校验短信验证码
         */
        @POST("platform-support/[api_version]/pb/verify/action/check")
        fun check(@Body codeDTO: VerifyCode): Observable<BaseModel<Double>>

        /**
         * 获取短信验证码
         */
        @GET("platform-support/[api_version]/pb/verify/action/getCode")
        fun getCode(@QueryMap params: Map<String, Any?>): Observable<BaseModel<Double>>

    }

    /**
     * 平台管理员用户
     */
    interface ManagerUsersServer {
        /**
         * 后台运营系统用户登录
         */
        @POST("platform-support/[api_version]/pb/manager-users/action/login")
        fun login(@Body loginUser: ManagerLoginVO): Observable<BaseModel<ManagerLoginAuthVO>>

        /**
         * 根据用户ID集合查询用户昵称
         */
        @POST("platform-support/[api_version]/pt/manager-users/action/query-names")
        fun queryNames(@Body userIds: List<Long>): Observable<BaseModel<MutableMap<Long, String>>>
    }

    /**
     * 获取快递信息
     */
    interface SupportExprEssServer {
        /**
         * 管理后台查询所有快递信息
         */
        @GET("platform-support/[api_version]/pt/support-express/action/list-admin")
        fun listAdmin(): Observable<BaseModel<List<ExpressListVO>>>
    }

    /**
     * Excel导入
     */
    interface ExcelImportsServer {
        /**
         * 导入execl
         */
        @Multipart
        @POST("platform-support/[api_version]/pt/excel-imports/action/import")
        fun import_(@Part file: MultipartBody.Part): Observable<BaseModel<Boolean>>
    }

    /**
     * Excel 导入记录
     */
    interface ExcelImportRecoRdsServer {
        /**
         * excel导入记录 管理后台查询
         */
        @GET("platform-support/[api_version]/pt/excel-import-records/action/list-admin")
        fun listAdmin(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<ExcelImportRecord>>>
    }

    /**
     * Excel导出记录
     */
    interface ExcelExportRecoRdsServer {
        /**
         * 管理后台 Excel导出记录 查询
         */
        @GET("platform-support/[api_version]/pt/excel-export-records/action/list-admin")
        fun listAdmin(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<ExcelExportRecord>>>
    }

    /**
     * Excel导出
     */
    interface ExcelExportsServer {
        /**
         * Excel 导出
         */
        @POST("platform-support/[api_version]/pt/excel-exports/action/export")
        fun export(@Body excelExportRecord: ExcelExportRecord): Observable<BaseModel<Boolean>>
    }

    /**
     * 平台MQ队列信息
     */
    interface MqInfosServer {
        /**
         * MQ信息分页列表
         */
        @GET("platform-support/[api_version]/pt/mq-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<MqInfo>>>
    }

    /**
     * 平台队列信息
     */
    interface QueueInfosServer {
        /**
         * 平台队列信息分页列表
         */
        @GET("platform-support/[api_version]/pt/queue-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<QueueInfo>>>
    }

    /**
     * 平台交换信息
     */
    interface ExchangeInfosServer {
        /**
         * 获取平台交换信息分页列表
         */
        @GET("platform-support/[api_version]/pt/exchange-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<ExchangeInfo>>>
    }

    /**
     * 平台敏感词
     */
    interface SensitiveWordsServer {
        /**
         * 判断是否包含敏感词
         */
        @POST("platform-support/[api_version]/pt/sensitive-words/action/check")
        fun check(@Body sensitiveWordVO: SensitiveWordVO): Observable<BaseModel<Boolean>>


        /**
         * 判断是否包含敏感词并且返回敏感词
         */
        @POST("platform-support/[api_version]/pt/sensitive-words/action/match")
        fun match(@Body sensitiveWordVO: SensitiveWordVO): Observable<BaseModel<Set<String>>>


        /**
         * 替换敏感词
         */
        @POST("platform-support/[api_version]/pt/sensitive-words/action/replace")
        fun replace(@Body sensitiveWordVO: SensitiveWordVO): Observable<BaseModel<String>>

    }

    /**
     * 平台敏感热词
     */
    interface HotStopwordSSServer {
        /**
         * 查询热词分页列表
         */
        @GET("platform-support/[api_version]/pt/hot-stopwordss/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<HotStopwords>>>
    }

    /**
     * 平台搜索热词
     */
    interface SearchHotWordsServer {
        /**
         * 用户搜索热词 统计
         */
        @GET("platform-support/[api_version]/pb/search-hot-words/action/click")
        fun click(@QueryMap params: Map<String, Any?>): Observable<BaseModel<Boolean>>

        /**
         * 热词列表
         */
        @GET("platform-support/[api_version]/pb/search-hot-words/action/list")
        fun list(): Observable<BaseModel<List<SearchHotWord>>>
    }

    /**
     * 平台搜索发现
     */
    interface SearchFindsServer {
        /**
         * 搜索发现 搜索记录
         */
        @GET("platform-support/[api_version]/pb/search-finds/action/click")
        fun click(@QueryMap params: Map<String, Any?>): Observable<BaseModel<Boolean>>


        /**
         * 搜索发现 列表
         */
        @GET("platform-support/[api_version]/pb/search-finds/action/list")
        fun list(): Observable<BaseModel<List<SearchFindVO>>>
    }

    /**
     * 平台版本升级，热词，和索引页图标控制
     */
    interface UpgradesServer {

        /**
         * 升级
         */
        @GET("platform-support/[api_version]/pb/upgrades/action/check")
        fun check(@QueryMap params: Map<String, Any?>): Observable<BaseModel<UpgradeInfoVO>>

        /**
         * 配置索引页图标
         */
        @GET("platform-support/[api_version]/pb/upgrades/action/index-icon")
        fun indexIcon(): Observable<BaseModel<IndexIconConfigVO>>
    }

    /**
     * 平台通知管理
     */
    interface NoticeCentersServer {
        /**
         * 查询普通用户搜索通知
         */
        @GET("platform-support/[api_version]/pb/notice-centers/action/list")
        fun list(@QueryMap params: Map<String, Any?>): Observable<BaseModel<PageList<NoticeCenter>>>
    }

    /**
     * 平台文件上传接口
     */
    interface UploadsServer {
        /**
         * 上传图片
         */
        @Multipart
        @POST("platform-support/[api_version]/pt/uploads/action/upload-image")
        fun uploadImage(@Part file: MultipartBody.Part): Observable<BaseModel<UploadResult>>

        /**
         * 上传文件
         */
        @Multipart
        @POST("platform-support/[api_version]/pt/uploads/action/upload-file")
        fun uploadFile(@Part file: MultipartBody.Part): Observable<BaseModel<UploadResult>>

        /**
         * 上传视频
         */
        @Multipart
        @POST("platform-support/[api_version]/pt/uploads/action/upload-video")
        fun uploadVideo(@Part file: MultipartBody.Part): Observable<BaseModel<UploadResult>>

        /**
         * 上传音频
         */
        @Multipart
        @POST("platform-support/[api_version]/pt/uploads/action/upload-audio")
        fun uploadAudio(@Part file: MultipartBody.Part): Observable<BaseModel<UploadResult>>

        /**
         * 上传PDF
         */
        @Multipart
        @POST("platform-support/[api_version]/pt/uploads/action/upload-pdf")
        fun uploadPdf(@Part file: MultipartBody.Part): Observable<BaseModel<UploadResult>>
    }
}
