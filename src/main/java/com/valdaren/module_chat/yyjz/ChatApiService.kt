/*
 * Declares the Retrofit endpoints for nutrition consultation chat history, consultation detail,
 * disease-send marking, evaluation submission and daily records. Each call returns an RxJava
 * Observable of a BaseModel wrapper. GET calls take their query from a HashMap, and PUT/POST calls
 * send a body model.
 */
package com.valdaren.module_chat.yyjz

import com.valdaren.module_chat.model.none_chat.CounsellingDetailModel
import com.valdaren.module_chat.model.none_chat.CounsellingEvaluateModel
import com.valdaren.module_chat.model.none_chat.CounsellingHistoryModelWrap
import com.valdaren.module_chat.model.none_chat.DietRecordModel
import com.valdaren.module_chat.model.none_chat.MarkDiseaseBody
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface ChatApiService {

    /**
     * Query keys come from the caller's map unchanged, so paging parameters must match what the
     * server expects.
     */
    @GET("evaluate/[api_version]/pt/nutrition-consultation-msgs/action/page-record-msg")
    fun getChatHistories(
        @QueryMap parameter: HashMap<String, Any>
    ) : Observable<BaseModel<CounsellingHistoryModelWrap>>


    @GET("evaluate/[api_version]/pt/nutrition-consultation-records/action/detail")
    fun getDetail(
        @QueryMap parameter: HashMap<String, Any>
    ) : Observable<BaseModel<CounsellingDetailModel>>


    /**
     * Sends MarkDiseaseBody as the request body. The Boolean result reports whether the mark was
     * applied.
     */
    @PUT("evaluate/[api_version]/pt/nutrition-consultation-records/action/mark-send-disease")
    fun markDiseaseSendStatus(
        @Body needle: MarkDiseaseBody
    ): Observable<BaseModel<Boolean>>

    @POST("evaluate/[api_version]/pt/nutrition-consultation-records/action/submit-evaluate")
    fun counsellingEvaluate(
        @Body needle: CounsellingEvaluateModel
    ): Observable<BaseModel<Boolean>>

    /**
     * CalendarDietPopup sends beforeDate, afterDate and a numeric type (1 daily, 2 sport, 3 food).
     * It reads recordDate and data from each returned record.
     */
    @GET("evaluate/[api_version]/pt/daily/action/get-record")
    fun getClockInRecord(
        @QueryMap parameter: HashMap<String, Any>
    ) : Observable<BaseModel<List<DietRecordModel>>>


}
