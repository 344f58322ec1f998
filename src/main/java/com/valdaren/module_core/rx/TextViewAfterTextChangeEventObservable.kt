/*
 * Adapts TextWatcher.afterTextChanged on one TextView into a stream of events. The initial value
 * is built from the view's current editable text. Each subscriber then gets its own Listener,
 * which is both the TextWatcher that emits events and the Disposable handed to the observer, so
 * disposing it unregisters the watcher.
 */
package com.valdaren.module_core.rx

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TextViewAfterTextChangeEventObservable(private val view: TextView) : InitialValueObservable<TextViewAfterTextChangeEvent>() {

    override fun getInitialValue(): TextViewAfterTextChangeEvent {
        return TextViewAfterTextChangeEvent(view, view.editableText)
    }

    override fun subscribeListener(observer: Observer<in TextViewAfterTextChangeEvent>) {
        val listener = Listener(view, observer)
        // The disposable is handed over before the watcher is registered, keeping the Observer
        // contract that onSubscribe comes before any onNext.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    private class Listener(private val view: TextView,
                           private val observer: Observer<in TextViewAfterTextChangeEvent>) : MainThreadDisposable(),
                                                                                              TextWatcher {

        /**
         * MainThreadDisposable runs this once on dispose, on the main thread.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
            observer.onNext(TextViewAfterTextChangeEvent(view, s))
        }

        override fun beforeTextChanged(charSequence: CharSequence,
                                       start: Int,
                                       count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence,
                                   start: Int,
                                   before: Int,
                                   count: Int) {
        }

    }

}
