package com.valdaren.module_core.rx

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * A view-event stream that first emits the view's current value (getInitialValue), then each
 * change; skipInitialValue() leaves the first one out.
 */
abstract class InitialValueObservable<T> : Observable<T>() {

    protected abstract fun getInitialValue(): T

    protected abstract fun subscribeListener(observer: Observer<in T>)

    override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        observer.onNext(getInitialValue())
    }

    fun skipInitialValue(): Observable<T> = Skipped()

    private inner class Skipped : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            subscribeListener(observer)
        }
    }
}
