/*
 * Declares the Retrofit service types for the behavior platform: health check, user-behavior
 * records, comments, user scores, statistics, inform records and Excel import and export. Each
 * nested interface groups the calls for one resource path. Every method returns an RxJava
 * Observable of BaseModel wrapping the typed payload, so callers unwrap BaseModel to reach the
 * result. Input reaches the server in one of three shapes: a body object (POST, or DELETE through
 * @HTTP), a Map bound with @QueryMap on GET, or a multipart part. Every URL is relative and
 * contains the literal token [api_version]; Retrofit itself only fills in {name} segments bound
 * with @Path, so that token is not filled in by Retrofit.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.BindCountDTO
import com.valdaren.api.entity.CommentContentDTO
import com.valdaren.api.entity.CommentInputDTO
import com.valdaren.api.entity.CommentQueryDTO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.GroupScoreDTO
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PageRequest
import com.valdaren.api.entity.PlatformInformInfo
import com.valdaren.api.entity.ReplayDTO
import com.valdaren.api.entity.ScoreInfoDTO
import com.valdaren.api.entity.StatisticResult
import com.valdaren.api.entity.UserBehaviorDto
import com.valdaren.api.entity.UserBehaviorInput
import com.valdaren.api.entity.UserBehaviorResult
import com.valdaren.api.entity.UserScore
import com.valdaren.api.entity.UserScoreDTO
import com.valdaren.api.entity.UserScoreFrom
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface PlatformBehaviorApiServer {
    /**
     * 模块：health名称：check类型：GET路径：/healths/action/check
     */
    interface HealthsServer {
        /**
         *
         *
         * @return BaseModel<Boolean>
         */
        @GET("platform-behavior/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }

    /**
     * 模块：userBehavior名称：user_post类型：POST路径：/user-behavior
     */
    interface UserBehaviorServer {
        /**
         *
         *
         * @param body UserBehaviorInput
         * @return BaseModel<Long>
         */
        @POST("platform-behavior/[api_version]/pt/user-behavior")
        fun post(@Body body: UserBehaviorInput): Observable<BaseModel<Long>>

        @HTTP(method = "DELETE",path = "platform-behavior/[api_version]/pt/user-behavior",hasBody = true)
        fun delete(@Body body: UserBehaviorInput):Observable<BaseModel<Long>>

        /**
         *
         *
         * @param userBehaviorDto UserBehaviorDto
         *
         * @return BaseModel<List<UserBehaviorResult></UserBehaviorResult>>
         */
        @POST("platform-behavior/[api_version]/pt/user-behavior/action/simple")
        fun simple(@Body userBehaviorDto: UserBehaviorDto): Observable<BaseModel<List<UserBehaviorResult>>>
    }

    /**
     * 模块：commentInfo名称：comment_post用于评论，类型：POST路径：/comment-info()
     */
    interface CommentInfoServer {
        /**
         *
         *
         * @param inputDTO CommentInputDTO
         * @return BaseModel<Long>
         */
        @POST("platform-behavior/[api_version]/pt/comment-info")
        fun post(@Body inputDTO: CommentInputDTO): Observable<BaseModel<Long>>

        /**
         *  查询用户评论
         *
         * @param dto CommentQueryDTO
         * @return BaseModel<PageList<CommentContentDTO></CommentContentDTO>>
         */
        @POST("platform-behavior/[api_version]/pt/comment-info/action/search-user")
        fun searchUser(@Body dto: CommentQueryDTO): Observable<BaseModel<PageList<CommentContentDTO>>>

        /**
         *
         *
         * @param dto CommentQueryDTO
         * @return BaseModel<PageList<CommentContentDTO></CommentContentDTO>>
         */
        @POST("platform-behavior/[api_version]/pt/comment-info/action/search-author")
        fun searchAuthor(@Body dto: CommentQueryDTO): Observable<BaseModel<PageList<CommentContentDTO>>>

        /**
         * 子查询接口
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<CommentContentDTO></CommentContentDTO>>
         */
        @GET("platform-behavior/[api_version]/pb/comment-info/action/search-child")
        fun searchChild(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommentContentDTO>>>

        /**
         * 根查询接口
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<CommentContentDTO></CommentContentDTO>>
         */
        @GET("platform-behavior/[api_version]/pb/comment-info/action/search-root")
        fun searchRoot(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<CommentContentDTO>>>

        /**
         * 预览数据查询
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<Map></Map><String></String>, PageList<CommentContentDTO>>
         */
        @GET("platform-behavior/[api_version]/pb/comment-info/action/search-preview")
        fun searchPreview(@QueryMap params: Map<String, Any>): Observable<BaseModel<Map<String, PageList<CommentContentDTO>>>>

        /**
         *
         *
         * @param commentKid String
         * @return BaseModel<Long>
         */
        @HTTP(method = "DELETE", path = "platform-behavior/[api_version]/pt/comment-info/{commentKid}", hasBody = true)
        fun delete(@Path(value = "commentKid") commentKid: String):Observable<BaseModel<Long>>
    }

    /**
     * 模块：userScoreS名称：score_get类型：GET路径：/user-scores/action/score-bind
     */
    interface UserScoreSServer {
        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<BindCountDTO>
         */
        @GET("platform-behavior/[api_version]/pb/user-scores/action/score-bind")
        fun scoreBind(@QueryMap params: Map<String, Any>): Observable<BaseModel<BindCountDTO>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<GroupScoreDTO>
         */
        @GET("platform-behavior/[api_version]/pb/user-scores/action/score")
        fun score(@QueryMap params: Map<String, Any>): Observable<BaseModel<GroupScoreDTO>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<UserScoreDTO></UserScoreDTO>>
         */
        @GET("platform-behavior/[api_version]/pb/user-scores/action/list")
        fun list(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<UserScoreDTO>>>

        /**
         *
         *
         * @param pageRequest PageRequest<UserScoreFrom>
         * @return BaseModel<PageList<ScoreInfoDTO></ScoreInfoDTO>>
         */
        @POST("platform-behavior/[api_version]/pt/user-scores/action/list-page")
        fun listPage(@Body pageRequest: PageRequest<UserScoreFrom>): Observable<BaseModel<PageList<ScoreInfoDTO>>>

        /**
         *
         *
         * @param replayDTO ReplayDTO
         * @return BaseModel<Boolean>
         */
        @POST("platform-behavior/[api_version]/pt/user-scores/action/replay")
        fun replay(@Body replayDTO: ReplayDTO): Observable<BaseModel<Boolean>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<UserScore></UserScore>>
         */
        @GET("platform-behavior/[api_version]/pb/user-scores/action/list-bind")
        fun listBind(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<UserScore>>>
    }

    /**
     * 模块：statistic名称： 统计，类型：GET路径：/statistic
     */
    interface StatisticServer {
        /**
         * 统计
         *
         * @return BaseModel<List></List><StatisticResult>>
         */
        @GET("platform-behavior/[api_version]/pb/statistic/action/multiple")
        fun multiple(@QueryMap params:Map<String, Any>): Observable<BaseModel<List<StatisticResult>>>

        /**
         * 统计
         *
         * @return BaseModel<StatisticResult>
         */
        @GET("platform-behavior/[api_version]/pb/statistic/action/simple")
        fun simple(@QueryMap params:Map<String, Any>): Observable<BaseModel<StatisticResult>>

        /**
         *
         *
         * @param  params Map<String></String>, Any>
         * @return BaseModel<Long>
         */
        @GET("platform-behavior/[api_version]/pb/statistic/action/custom-args")
        fun customArgs(@QueryMap params:Map<String, Any>): Observable<BaseModel<Long>>
    }

    /**
     * 模块：platformInformInfos名称：create类型：POST路径：/platform-inform-infos/action/create
     */
    interface PlatformInformInfosServer {
        /**
         *
         *
         * @param platformInformInfo PlatformInformInfo
         * @return BaseModel<Boolean>
         */
        @POST("platform-behavior/[api_version]/pt/platform-inform-infos/action/create")
        fun create(@Body platformInformInfo: PlatformInformInfo): Observable<BaseModel<Boolean>>

        /**
         *
         *
         * @param params Map<String,Object></String,Object>
         * @return BaseModel<PageList<PlatformInformInfo></PlatformInformInfo>>
         */
        @GET("platform-behavior/[api_version]/pt/platform-inform-infos/action/list-page")
        fun listPage(@QueryMap params: Map<String, Any>): Observable<BaseModel<PageList<PlatformInformInfo>>>
    }

    interface ExcelImportsServer {
        /**
         * excel导入
         *
         * @return BaseModel<Boolean>
         */
        @Multipart
        @POST("platform-behavior/[api_version]/pt/excel-imports/action/import")
        fun import(@Part file: MultipartBody.Part): Observable<BaseModel<Boolean>>
    }

    /**
     * Posts an ExcelExportRecord as the request body, serialized by whatever converter the
     * Retrofit instance is built with. The declared response is a Boolean inside BaseModel, not a
     * file or byte stream, so this call returns no exported spreadsheet content to the client; any
     * file has to be fetched some other way.
     */
    interface ExcelExportsServer {
        /**
         * excel导出记录
         *
         * @param excelExportRecord ExcelExportRecord
         * @return BaseModel<Boolean>
         */
        @POST("platform-behavior/[api_version]/pt/excel-exports/action/export")
        fun export(@Body excelExportRecord: ExcelExportRecord): Observable<BaseModel<Boolean>>
    }
}
