/*
 * Builds the upgrade-check URL from the registered NetworkConfig and sends it through the
 * UpdateServer Retrofit interface. The result comes back as an Observable of BaseModel wrapping
 * UpgradeInfoVO.
 */
package com.melmedor.update

import com.blankj.utilcode.util.LogUtils
import com.valdaren.network.NetworkConfig
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.composeMain

import io.reactivex.Observable

import ydk.core.YdkConfigManager

object Api {
    /**
     * 检查更新
     */
    fun checkUpdate(dataVersion: String): Observable<BaseModel<UpgradeInfoVO>> {
        LogUtils.e( "--------------dataVersion$dataVersion")
        val config = YdkConfigManager.getConfig(NetworkConfig::class.java)
        // dataVersion is appended without encoding, so passing "3" ends the URL with
        // "/pb/upgrades/action/check?dataVersion=3".
        val url = config.getHttpBaseUrl() + "/platform-support/" + config.getApiVersion() + "/pb/upgrades/action/check?dataVersion="+ dataVersion
        // The full URL goes through @Url, so Retrofit uses it as given instead of the client's
        // base URL.
        return HttpClient.client.createService(UpdateServer::class.java)
            .checkUpdate(url)
            .composeMain()
    }

}
