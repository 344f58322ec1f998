/*
 * Exposes an observable of a TextView's after-text-change events, both as a Kotlin extension and
 * as a static RxTextView method for Java callers; CheckResult flags unused results.
 */
@file:JvmName("RxTextViewKt")
@file:JvmMultifileClass

package com.valdaren.module_core.rx

import android.widget.TextView

import androidx.annotation.CheckResult

@CheckResult
fun TextView.afterTextChangeEvents(): InitialValueObservable<TextViewAfterTextChangeEvent> {
    return TextViewAfterTextChangeEventObservable(this)
}

/** The call form `RxTextView.afterTextChangeEvents(textView)`. */
object RxTextView {
    @JvmStatic
    fun afterTextChangeEvents(view: TextView): InitialValueObservable<TextViewAfterTextChangeEvent> = view.afterTextChangeEvents()
}
