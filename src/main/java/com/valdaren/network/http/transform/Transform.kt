/*
 * Provides the one Gson used both here and by HttpClient's Retrofit converter, plus Rx extensions
 * that turn a raw body Observable into BaseModel and move work off the main thread. fromJsonObject
 * and fromJsonArray build the generic type by hand so Gson knows the class of data.
 */
package com.valdaren.network.http.transform

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.lang.reflect.Type

/**
 * Reads backend replies into BaseModel; JSON nulls in String and primitive fields come out as
 * ""/0/false.
 */
object Transform {
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(NullTypeAdapterFactory()).create()

    @JvmStatic
    fun <T> fromJsonObject(json: String, clazz: Class<T>): BaseModel<T> =
            gson.fromJson(json, ParameterizedTypeImpl(BaseModel::class.java, arrayOf<Type>(clazz)))

    @JvmStatic
    fun <T> fromJsonArray(json: String, clazz: Class<T>): BaseModel<List<T>> =
            gson.fromJson(json, ParameterizedTypeImpl(BaseModel::class.java,
                    arrayOf<Type>(ParameterizedTypeImpl(List::class.java, arrayOf<Type>(clazz)))))

    /**
     * Gson gets only the raw BaseModel class here, so data is read without knowing T.
     */
    @JvmStatic
    fun <T> transFormToBaseModel(json: String): BaseModel<T> =
            gson.fromJson<BaseModel<T>>(json, BaseModel::class.java)
}

/**
 * Put composeMain after this so the parsing in the map runs on the io scheduler.
 */
fun <T> Observable<ResponseBody>.asObject(clazz: Class<T>): Observable<BaseModel<T>> = map(TransFormFunction1(clazz))

inline fun <reified T> Observable<ResponseBody>.asObject(): Observable<BaseModel<T>> = asObject(T::class.java)

fun <T> Observable<ResponseBody>.asList(clazz: Class<T>): Observable<BaseModel<List<T>>> = map(TransFormFunction2(clazz))

inline fun <reified T> Observable<ResponseBody>.asList(): Observable<BaseModel<List<T>>> = asList(T::class.java)

fun Observable<ResponseBody>.asBoolean(): Observable<BaseModel<Boolean>> = asObject(Boolean::class.java)

/** Work on the io scheduler, results on the main thread. */
fun <T> Observable<T>.composeMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.composeMain2(): Observable<T> = composeMain()

/**
 * For use with compose(); schedules exactly as composeMain does.
 */
fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { it.composeMain() }
