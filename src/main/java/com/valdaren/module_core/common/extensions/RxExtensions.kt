package com.valdaren.module_core.common.extensions

import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.model.Optional
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Success code of the backend's BaseModel envelope. */
private const val CODE_SUCCESS = "200"

/**
 * Unwraps the backend envelope: code "200" gives Optional(data) (empty when data is null), any
 * other code fails the stream with a BaseException carrying the code and message.
 */
fun <T> transformData(): ObservableTransformer<BaseModel<T>, Optional<T>> = ObservableTransformer { upstream ->
    upstream.map { model ->
        if (model.code != CODE_SUCCESS) throw BaseException(model.code, model.msg)
        Optional(model.data)
    }
}

/** transformData with the work on io, results on the main thread, ended with the view's lifecycle. */
fun <T> IBaseView.transformData(): ObservableTransformer<BaseModel<T>, Optional<T>> = ObservableTransformer { upstream ->
    upstream.compose(com.valdaren.module_core.common.extensions.transformData<T>()).compose(applySchedulersWithLifecycle<Optional<T>>())
}

fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> applyMainSchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
    it.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> applyIOSchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
}

fun <T> IBaseView.applySchedulersWithLifecycle(): ObservableTransformer<T, T> = ObservableTransformer {
    it.compose(applySchedulers<T>()).compose(bindToLife<T>())
}

@JvmName("applySchedulersWithLifecycleOf")
fun <T> applySchedulersWithLifecycle(view: IBaseView): ObservableTransformer<T, T> = view.applySchedulersWithLifecycle()

/** Subscribes with only an onNext; errors are dropped. */
fun <T> Observable<T>.rxSubscribe(onNext: (T) -> Unit): Disposable = subscribe({ onNext(it) }, { })
