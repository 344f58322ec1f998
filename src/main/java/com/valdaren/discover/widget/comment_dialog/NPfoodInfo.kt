/*
 * Works as a React Native module that opens a nutrition dialog for a food id sent from JavaScript.
 * showAction reads the optional "kid" entry and returns to the caller at once. showDialog starts
 * one shared HTTP request and posts creation of the dialog to the main thread. When the response
 * arrives, its data goes into that dialog.
 */
package com.valdaren.discover.widget.comment_dialog

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.valdaren.discover.model.NutritionalInfo
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.asObject
import com.valdaren.network.http.transform.composeMain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NPfoodInfo(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Holds the most recently created dialog, and each call replaces it.
     */
    var ingredientsDialog: IngredientsDialog? = null

    @ReactMethod
    fun showAction(data: ReadableMap, promise: Promise) {
        var kid = ""
        if (data.hasKey("kid")) {
            kid = data.getString("kid").toString()
        }
        showDialog(kid)
        // Resolves with null at once, so the caller does not learn whether the dialog opened or
        // the data loaded.
        promise.resolve(null)
    }

    private fun showDialog(kid: String) {
        // Because of cache(), the request runs only once and its result or error is replayed to
        // both subscriptions below.
        val nutritions = fetchNutritionsInfo(kid).cache()
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val dialog = IngredientsDialog(currentActivity as Context)
                    ingredientsDialog = dialog
                    dialog.show()
                    // The data goes into this dialog once it shows. Errors are
                    // ignored, so the dialog stays without nutrition data.
                    nutritions.subscribe({ response ->
                        LogUtils.e(Thread.currentThread().name + "--------------------")
                        //拿數據処理
                        dialog.setNutritions(response.data)
                    }, { })
                }
        LogUtils.e(Thread.currentThread().name + "-=================-------------------")
        // The fetch starts right after the dialog is posted, not after it shows.
        nutritions.subscribe({ }, { })
    }

    fun fetchNutritionsInfo(kid: String): Observable<BaseModel<NutritionalInfo>> {
        // Puts kid into the query exactly as given, so a missing key sends an empty foodKid.
        return HttpClient.client.get("/nutrition/v1.0/pb/food-comps/action/compPartByFoodKid?foodKid=$kid")
                .asObject(NutritionalInfo::class.java)
                .composeMain()
    }

    /**
     * JavaScript looks up this module under the name returned here.
     */
    override fun getName(): String {
        return "NPfoodInfo"
    }
}
