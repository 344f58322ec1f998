/*
 * Turns a view's clicks into an RxJava stream: each subscription installs its own click listener,
 * and that listener is also the Disposable handed to the observer.
 */
package com.valdaren.module_core.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/** Emits Unit on each click of the view until disposed (the click listener is then removed). */
internal class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        val listener = Listener(view, observer)
        // onSubscribe comes first, so the observer holds the Disposable before any click can reach
        // it.
        observer.onSubscribe(listener)
        // A view keeps one click listener, so a later subscriber or setOnClickListener call
        // replaces this one.
        view.setOnClickListener(listener)
    }

    private class Listener(private val view: View, private val observer: Observer<in Unit>) :
            MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            if (!isDisposed) observer.onNext(Unit)
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
