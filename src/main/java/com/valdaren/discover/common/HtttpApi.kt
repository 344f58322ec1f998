/*
 * Wraps three GET requests for the discover module. Each request goes through HttpClient.client,
 * is parsed by asObject into a BaseModel holding the given model type, and is then routed by
 * composeMain before the Observable is returned. Nothing runs until the caller subscribes.
 */
package com.valdaren.discover.common

import com.valdaren.discover.model.AdInfo
import com.valdaren.discover.model.EvaluateReportCollectInfo
import com.valdaren.discover.model.UserQuestionnaireVOInfo
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.asObject
import com.valdaren.network.http.transform.composeMain

import io.reactivex.Observable

/**
 * The paths keep the literal [api_version] segment, and the questionnaire check fixes
 * classifyCode=001-03 in its query string, so callers cannot change either value.
 */
object HtttpApi {
    /**
     * 获取广告
     */
    fun getAdInfo(): Observable<BaseModel<AdInfo>> = HttpClient.client.get("/nutrition/[api_version]/pb/on-screen-ads/action/getOnScreenAds")
            .asObject(AdInfo::class.java)
            .composeMain()
    /**
     * 获取当前用户引导问卷
     */
    fun getDemandGuide(): Observable<BaseModel<UserQuestionnaireVOInfo>> = HttpClient.client.get("/platform-user/[api_version]/pb/questionnaires/action/getDemandGuideQuestionnaire")
            .asObject(UserQuestionnaireVOInfo::class.java)
            .composeMain()

    /**
     * 获取问卷是否填写
     */
    fun getFinishQuestionnare(): Observable<BaseModel<EvaluateReportCollectInfo>> = HttpClient.client.get("/evaluate/[api_version]/pt/evaluate-report-collects/action/has-reported?classifyCode=001-03")
            .asObject(EvaluateReportCollectInfo::class.java)
            .composeMain()


}
