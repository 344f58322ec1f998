package com.valdaren.module_ui.api

import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.retrofit.RetrofitManage
import com.valdaren.network.http.transform.asList
import com.valdaren.network.http.transform.asObject
import com.valdaren.network.http.transform.composeMain
import io.reactivex.Observable

/**
 * http请求的地方
 */
object HttpApi {

    /**
     * 获取首页推荐banner
     */
    fun fetchRecommendBanner(): Observable<BaseModel<List<CommonBannerInfo>>> = RetrofitManage.get(HttpClient.client, "/nutrition/[api_version]/pb/banner-infos/action/getbyposition?position=7")
            .asList(CommonBannerInfo::class.java).composeMain()

    /**
     *获取首页瀑布流数据
     */
    fun fetchFirstPageInfos(lastKid: Long): Observable<BaseModel<FirstPageItem>> = RetrofitManage.get(HttpClient.client, "/nutrition/[api_version]/pb/main-waterfalls/action/list-page?lastKid=$lastKid&pageSize=20")
            .asObject(FirstPageItem::class.java).composeMain()

    /**
     * http请求聊天信息
     */
    fun fetchChattingInfo(chattingUserId: String): Observable<BaseModel<ChattingInfo>> = RetrofitManage.get(HttpClient.client, "/evaluate/[api_version]/pt/nutrition-consultation-records/action/get-session?otherUserId=$chattingUserId")
            .asObject(ChattingInfo::class.java).composeMain()
}
